// Stand-in for Minecraft's MultifaceSpreader: only what witcherworld calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class MultifaceSpreader {
    public static final MultifaceSpreader.SpreadType[] f_221586_ = {SpreadType.SAME_POSITION, SpreadType.SAME_PLANE, SpreadType.WRAP_AROUND};

    /**
     * Stored but never read, as nothing spreads here.
     */
    private final SpreadConfig config;

    public MultifaceSpreader(SpreadConfig config) {
        this.config = config;
    }

    // Spreading of faces is world generation here: nothing spreads, no face is placed.
    public long m_221657_(BlockState state, LevelAccessor level, BlockPos pos, boolean markForPostprocessing) {
        return 0L;
    }

    public enum SpreadType {
        SAME_POSITION,
        SAME_PLANE,
        WRAP_AROUND
    }

    public interface SpreadConfig {
        boolean m_213938_(BlockGetter level, BlockPos pos, BlockPos spreadPos, Direction direction, BlockState state);

        MultifaceSpreader.SpreadType[] m_214109_();

        boolean m_214107_(BlockState state);
    }

    public static class DefaultSpreaderConfig implements SpreadConfig {
        protected MultifaceBlock block;

        public DefaultSpreaderConfig(MultifaceBlock block) {
            this.block = block;
        }

        // Air, the block itself, or still water may take a face.
        @Override
        public boolean m_213938_(BlockGetter level, BlockPos pos, BlockPos spreadPos, Direction direction, BlockState state) {
            return state.m_60795_() || state.m_60713_(block) || (state.m_60713_(Blocks.f_49990_) && state.m_60819_().m_192917_(Fluids.f_76193_));
        }

        @Override
        public MultifaceSpreader.SpreadType[] m_214109_() {
            return f_221586_;
        }

        @Override
        public boolean m_214107_(BlockState state) {
            return false;
        }
    }
}
