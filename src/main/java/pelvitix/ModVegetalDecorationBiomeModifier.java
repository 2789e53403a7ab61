/*
 * Adds one placed feature to the vegetal decoration step of each biome in a fixed set, acting only
 * in the ADD phase. It matches ModOreBiomeModifier except for the step, and codec() returns its
 * own registered serializer.
 */
package pelvitix;

import com.mojang.serialization.Codec;

import pelvitix.init.ModBiomeSerializer;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;

/**
 * Adds a plant feature to the vegetal decoration step of the listed biomes.
 */
public record ModVegetalDecorationBiomeModifier(HolderSet<Biome> biomes, Holder<PlacedFeature> feature) implements BiomeModifier {

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // The phase check keeps later phases from adding the same feature to a biome a second
        // time; biomes not in the set are left alone.
        if (phase == Phase.ADD && this.biomes.m_203333_(biome)) {
            builder.getGenerationSettings().addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, this.feature);
        }
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        return ModBiomeSerializer.VEGETAL_DECORATION_MODIFIER.get();
    }
}
