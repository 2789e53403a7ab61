/*
 * Declares a block with no behaviour of its own beyond what the given properties set up.
 */
package pelvitix.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TreasureBlock extends Block {
    public TreasureBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
