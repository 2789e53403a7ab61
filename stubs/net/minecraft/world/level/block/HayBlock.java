// Stand-in for Minecraft's HayBlock: only what witcherworld calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class HayBlock extends RotatedPillarBlock {
    public HayBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
