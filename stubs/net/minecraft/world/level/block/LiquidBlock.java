// Stand-in for Minecraft's LiquidBlock: only what witcherworld calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    private final FlowingFluid fluid;

    public LiquidBlock(FlowingFluid fluid, BlockBehaviour.Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    /**
     * Source fluid for any state; the game's reads the level.
     */
    @Override
    public FluidState m_5888_(BlockState state) {
        return fluid.m_76068_(false);
    }
}
