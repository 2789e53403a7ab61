// Stand-in for Minecraft's FeatureConfiguration: only what witcherworld calls; not the real class.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
    NoneFeatureConfiguration f_67737_ = NoneFeatureConfiguration.INSTANCE;
}
