package pelvitix.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A kikimore egg. Worker kikimores find it through KikimoreEggSensor, break it to carry it off
 * and set it down again elsewhere (MoveAndGrabKikimoreEgg, MoveKikimoreEgg).
 */
public class KikimoreEgg extends Block {

    /**
     * This block has no behaviour of its own; everything comes from the properties passed in.
     */
    public KikimoreEgg(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
