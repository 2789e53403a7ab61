// Stand-in for Minecraft's NoneFeatureConfiguration: only what witcherworld calls; not the real class.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

// The configuration of a feature that needs none.
public class NoneFeatureConfiguration implements FeatureConfiguration {
    public static final NoneFeatureConfiguration INSTANCE = new NoneFeatureConfiguration();
    public static final Codec<NoneFeatureConfiguration> f_67815_ = Codec.unit(INSTANCE);
}
