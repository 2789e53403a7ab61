package pelvitix.init;

import pelvitix.world.features.DeerPostFeature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's world generation features. Their placed forms come from data files, which the biome
 * modifiers of ModBiomeSerializer add to biomes.
 */
public class ModFeatures {
    /**
     * Both registers have to be attached to the mod event bus, or none of the entries below are
     * ever created.
     */
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "witcherworld");
    public static final DeferredRegister<PlacedFeature> PLACED_FEATURES = DeferredRegister.create(Registries.f_256988_, "witcherworld");

    /**
     * deer_post is the id that the data files use to name this feature.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> DEER_POST = FEATURES.register("deer_post", () -> new DeerPostFeature(NoneFeatureConfiguration.f_67815_));
}
