// Stand-in for Minecraft's NaturalSpawner: only what witcherworld calls; not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public final class NaturalSpawner {
    private NaturalSpawner() {
    }

    // A mob fits in a block with no collision and no fluid.
    public static boolean m_47056_(BlockGetter level, BlockPos pos, BlockState state, FluidState fluid, EntityType<?> type) {
        // Unlike the game, this wants an empty collision shape, so slabs and other partial blocks
        // fail. It does not refuse redstone sources, blocks tagged against spawning inside, or
        // blocks dangerous to the type.
        return state.m_60812_(level, pos).m_83281_() && fluid.m_76178_();
    }

    // On the ground: the block and the one above fit a mob, and the block below can be stood on.
    public static boolean m_47051_(SpawnPlacements.Type placement, LevelReader level, BlockPos pos, EntityType<?> type) {
        BlockState state = level.m_8055_(pos);
        boolean fits = m_47056_(level, pos, state, state.m_60819_(), type);
        // Other placements get only the check above. The block must hold no fluid, so in-water and
        // in-lava spawns fail here, where the game requires that fluid.
        if (placement != SpawnPlacements.Type.ON_GROUND) return fits;
        BlockPos below = pos.m_7495_();
        BlockPos above = pos.m_7494_();
        BlockState aboveState = level.m_8055_(above);
        return fits && m_47056_(level, above, aboveState, aboveState.m_60819_(), type) && level.m_8055_(below).m_60783_(level, below, net.minecraft.core.Direction.UP);
    }
}
