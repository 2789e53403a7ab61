// Stand-in for Minecraft's SimpleBlockFeature: only what the data's features use; not the real class.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

// Sets its block at the origin, where the block can stand.
public class SimpleBlockFeature extends Feature<SimpleBlockConfiguration> {
    public SimpleBlockFeature(Codec<SimpleBlockConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<SimpleBlockConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos pos = context.m_159777_();
        BlockState state = context.m_159778_().toPlace();
        if (!state.m_60710_(level, pos)) return false;
        // Minecraft places both halves of a double plant. This stub sets one block only.
        level.m_7731_(pos, state, 2);
        return true;
    }
}
