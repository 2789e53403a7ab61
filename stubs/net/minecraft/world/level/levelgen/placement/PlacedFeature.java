// Stand-in for Minecraft's PlacedFeature: only what witcherworld calls; not the real class.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

// A configured feature with the rules of where it is placed.
public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature) {
    // Placed features are data of world generation, which is not simulated: there is no registry to read them from.
    public static final Codec<Holder<PlacedFeature>> f_191773_ = new Codec<>() {
        @Override
        public <T> DataResult<Holder<PlacedFeature>> parse(DynamicOps<T> ops, T input) {
            return DataResult.error("No placed feature registry: world generation is not simulated");
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Holder<PlacedFeature> value) {
            return DataResult.error("No placed feature registry: world generation is not simulated");
        }
    };
}
