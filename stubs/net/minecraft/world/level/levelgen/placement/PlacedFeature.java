// Stand-in for Minecraft's PlacedFeature: only what witcherworld calls; not the real class.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFixedCodec;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

// A configured feature with the rules of where it is placed (the rules are world generation and are not kept).
public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature) {
    // CODEC: a placed feature of the server's registry, by id
    public static final Codec<Holder<PlacedFeature>> f_191773_ = RegistryFixedCodec.create(Registries.f_256988_);
}
