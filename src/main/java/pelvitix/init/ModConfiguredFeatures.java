/*
 * Registers one configured feature, deer_post, in witcherworld; its supplier calls
 * ModFeatures.DEER_POST.get() with the FeatureConfiguration.f_67737_ config, so that feature entry
 * must already exist when this supplier runs.
 */
package pelvitix.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModConfiguredFeatures {
   public static final DeferredRegister<ConfiguredFeature<?, ?>> CONFIGURED_FEATURES = DeferredRegister.create(Registries.f_256911_, "witcherworld");
   public static final RegistryObject<ConfiguredFeature<?, ?>> DEER_POST = CONFIGURED_FEATURES.register("deer_post", () -> new ConfiguredFeature((Feature) ModFeatures.DEER_POST.get(), FeatureConfiguration.f_67737_));
}
