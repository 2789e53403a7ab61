/*
 * Places a two-block deer post during world generation. m_142674_ takes the level, origin and
 * random source from the placement context and hands them to makePost. makePost checks the origin
 * and the position from pos.m_7494_() before setting DEER_POST at the origin and
 * DEER_POST_COMPONENT at the second position, each with its own random rotation.
 */
package pelvitix.world.features;

import com.mojang.serialization.Codec;

import pelvitix.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class DeerPostFeature extends Feature<NoneFeatureConfiguration> {
    public DeerPostFeature(Codec<NoneFeatureConfiguration> config) {
        super(config);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel world = context.m_159774_();
        BlockPos pos = context.m_159777_();
        RandomSource rand = context.m_225041_();
        return this.makePost(world, rand, pos);
    }

    private boolean makePost(WorldGenLevel world, RandomSource rand, BlockPos pos) {
        // Both positions must hold Blocks.f_50016_; if either fails, false is returned before any
        // block is set, so a post is never left with only one part.
        if (!world.m_8055_(pos).m_60713_(Blocks.f_50016_) || !world.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_50016_))
            return false;
        world.m_7731_(
                pos,
                ModBlocks.DEER_POST.get().m_49966_().rotate(
                        world,
                        pos,
                        Rotation.m_221990_(rand)
                ),
                3
        );

        // This rotation is drawn separately from the lower block's, so the two parts can end up
        // with different rotations.
        world.m_7731_(
                pos.m_7494_(),
                ModBlocks.DEER_POST_COMPONENT.get().m_49966_().rotate(
                        world,
                        pos,
                        Rotation.m_221990_(rand)
                ),
                3
        );
        // Returns true once both calls are made; the results of m_7731_ are not checked.
        return true;
    }
}
