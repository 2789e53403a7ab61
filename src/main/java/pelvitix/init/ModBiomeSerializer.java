/*
 * Registers two Forge biome modifier codecs under witcherworld, so biome modifier JSON of type
 * witcher_ore or witcher_vegetal_decoration decodes into ModOreBiomeModifier or
 * ModVegetalDecorationBiomeModifier. Both codecs read the same two keys, biomes and feature, and
 * pass them in that order to the modifier's constructor. Encoding reads the values back through
 * the biomes() and feature() accessors.
 */
package pelvitix.init;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.ModOreBiomeModifier;
import pelvitix.ModVegetalDecorationBiomeModifier;

import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBiomeSerializer {
    /**
     * The name passed to each register call becomes the type id expected in JSON, for example
     * witcherworld:witcher_ore.
     */
    public static DeferredRegister<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS = DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, "witcherworld");

    /**
     * apply hands the decoded values to the constructor by position, so the group order (biomes
     * first, feature second) must match the constructor's parameter order.
     */
    public static RegistryObject<Codec<ModOreBiomeModifier>> ORE_MODIFIER = BIOME_MODIFIER_SERIALIZERS.register(
            "witcher_ore",
            () -> RecordCodecBuilder.create(
                    builder -> builder.group(
                            Biome.f_47432_.fieldOf("biomes").forGetter(ModOreBiomeModifier::biomes),
                            PlacedFeature.f_191773_.fieldOf("feature").forGetter(ModOreBiomeModifier::feature)
                    ).apply(builder, ModOreBiomeModifier::new)
            )
    );

    /**
     * This codec has the same shape as ORE_MODIFIER. Because fieldOf makes both keys required,
     * JSON missing either biomes or feature fails to decode.
     */
    public static RegistryObject<Codec<ModVegetalDecorationBiomeModifier>> VEGETAL_DECORATION_MODIFIER = BIOME_MODIFIER_SERIALIZERS.register(
            "witcher_vegetal_decoration",
            () -> RecordCodecBuilder.create(
                    builder -> builder.group(
                            Biome.f_47432_.fieldOf("biomes").forGetter(ModVegetalDecorationBiomeModifier::biomes),
                            PlacedFeature.f_191773_.fieldOf("feature").forGetter(ModVegetalDecorationBiomeModifier::feature)
                    ).apply(builder, ModVegetalDecorationBiomeModifier::new)
            )
    );
}
