// Stand-in for Minecraft's BlockGetter: only what witcherworld calls; not the real class.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);

    FluidState m_6425_(BlockPos pos);

    @Nullable
    BlockEntity m_7702_(BlockPos pos);

    /**
     * Abstract here; the game's BlockGetter gives a default ray trace.
     */
    BlockHitResult m_45547_(ClipContext context);

    int m_141937_();

    int m_141928_();

    int m_151558_();
}
