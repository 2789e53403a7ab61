/*
 * Registers the neutral mob effect "trial_of_grasses", built as a TrialOfGrassesEffect, behind the
 * same "mca" load and version check as the other init classes. Without the check it yields an
 * empty optional handle.
 */
package pelvitix.integrations.mca.init;

import pelvitix.integrations.mca.MCACompat;
import pelvitix.integrations.mca.TrialOfGrassesEffect;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MCAMobEffect {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "witcherworld");
    
    public static final RegistryObject<MobEffect> TRIAL_OF_GRASSES = registerEffect("trial_of_grasses", 
            () -> new TrialOfGrassesEffect(MobEffectCategory.NEUTRAL, 13421772));

    /**
     * The effect instance is created only when the register invokes the supplier, so
     * TrialOfGrassesEffect is not constructed at class load or when the check fails.
     */
    private static <T extends MobEffect> RegistryObject<T> registerEffect(String name, Supplier<T> effect) {
        if (ModList.get().isLoaded("mca") && MCACompat.isCorrectVersion("[7.5.5+1.20.1,)") && effect!= null) {
            RegistryObject<T> toReturn = EFFECTS.register(name, effect);
            return toReturn;
        } else {
            return RegistryObject.createOptional(new ResourceLocation("witcherworld", name), ForgeRegistries.MOB_EFFECTS.getRegistryName(), "witcherworld");
        }
    }
}
