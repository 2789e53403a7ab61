// Stand-in for Minecraft's FeaturePlaceContext: only what witcherworld calls; not the real class.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

// Where a feature is placed, with which random source and configuration.
public class FeaturePlaceContext<FC extends FeatureConfiguration> {
    private final WorldGenLevel level;
    private final RandomSource random;
    private final BlockPos origin;
    private final FC config;

    public FeaturePlaceContext(WorldGenLevel level, RandomSource random, BlockPos origin, FC config) {
        this.level = level;
        this.random = random;
        this.origin = origin;
        this.config = config;
    }

    public WorldGenLevel m_159774_() {
        return level;
    }

    public BlockPos m_159777_() {
        return origin;
    }

    public RandomSource m_225041_() {
        return random;
    }

    // config
    public FC m_159778_() {
        return config;
    }
}
