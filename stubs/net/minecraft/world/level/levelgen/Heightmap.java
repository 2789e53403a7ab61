// Stand-in for Minecraft's Heightmap: only what witcherworld calls; not the real class.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE(state -> !state.m_60795_()),
        WORLD_SURFACE_WG(state -> !state.m_60795_()),
        MOTION_BLOCKING(state -> state.m_280555_() || !state.m_60819_().m_76178_()),
        /**
         * Leaves are counted here, unlike Minecraft, which leaves them out of this heightmap.
         */
        MOTION_BLOCKING_NO_LEAVES(state -> state.m_280555_() || !state.m_60819_().m_76178_());

        private final Predicate<BlockState> counts;

        Types(Predicate<BlockState> counts) {
            this.counts = counts;
        }

        // Whether a block of this state is counted by the heightmap.
        public boolean counts(BlockState state) {
            return counts.test(state);
        }
    }
}
