// Stand-in for Minecraft's Feature: only what witcherworld calls; not the real class.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraftforge.registries.ForgeRegistries;

// Something placed into the world at a position; it places itself when asked.
public abstract class Feature<FC extends FeatureConfiguration> {
    // SIMPLE_BLOCK, the one feature of the game's that this stand-in has (in the feature registry from the start)
    public static final Feature<SimpleBlockConfiguration> SIMPLE_BLOCK = new SimpleBlockFeature(SimpleBlockConfiguration.CODEC);
    static {
        ForgeRegistries.FEATURES.register(new ResourceLocation("minecraft", "simple_block"), SIMPLE_BLOCK);
    }

    private final Codec<FC> configCodec;

    public Feature(Codec<FC> configCodec) {
        this.configCodec = configCodec;
    }

    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);

    // This feature with the configuration decoded from a configured feature's "config".
    public <T> DataResult<ConfiguredFeature<FC, Feature<FC>>> configure(DynamicOps<T> ops, T config) {
        return configCodec.parse(ops, config).map(c -> new ConfiguredFeature<>(this, c));
    }
}
