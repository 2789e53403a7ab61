/*
 * Declares the mod's mob effects as deferred registry entries, each built by a supplier that the
 * registry runs later rather than when the class loads. Every entry pairs an effect class with a
 * MobEffectCategory and a colour integer. Some suppliers chain m_19472_ calls, each given an
 * attribute, a UUID string, an amount and an AttributeModifier.Operation. The RegistryObject
 * fields resolve only after EFFECTS has been registered on a mod event bus and the registry event
 * has fired, and calling get() on them before that fails.
 */
package pelvitix.init;

import pelvitix.mobeffects.AardEffect;
import pelvitix.mobeffects.AxiiEffect;
import pelvitix.mobeffects.AxiiSmartEffect;
import pelvitix.mobeffects.BlackBloodEffect;
import pelvitix.mobeffects.BleedingEffect;
import pelvitix.mobeffects.CatEffect;
import pelvitix.mobeffects.ClearanceEffect;
import pelvitix.mobeffects.ElderBloodEffect;
import pelvitix.mobeffects.FullMoonEffect;
import pelvitix.mobeffects.GourmetEffect;
import pelvitix.mobeffects.PetrisPhilterEffect;
import pelvitix.mobeffects.PoisonEffect;
import pelvitix.mobeffects.QuenEffect;
import pelvitix.mobeffects.SatietyEffect;
import pelvitix.mobeffects.SignIntensifyEffect;
import pelvitix.mobeffects.StunEffect;
import pelvitix.mobeffects.SwallowEffect;
import pelvitix.mobeffects.TawnyOwlEffect;
import pelvitix.mobeffects.WhiteHoneyEffect;
import pelvitix.mobeffects.YrdenEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMobEffect {
    /**
     * Every field below registers through this one register, so each name gets this namespace as
     * its prefix; "swallow" is stored as "witcherworld:swallow".
     */
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "witcherworld");

    public static final RegistryObject<MobEffect> SWALLOW =
            EFFECTS.register("swallow",  () -> new SwallowEffect(MobEffectCategory.BENEFICIAL, 13645840));

    /**
     * MULTIPLY_TOTAL multiplies the attribute by 1 + amount, so -1024 gives a factor of 1 - 1024 =
     * -1023 rather than a partial cut. Each chained m_19472_ call returns the effect, which is why
     * the lambda's final value is still the effect object.
     */
    public static final RegistryObject<MobEffect> AARD =
            EFFECTS.register("aard",  () -> new AardEffect(MobEffectCategory.NEUTRAL, 13645840)
                    .m_19472_(Attributes.f_22279_, "8399c0c5-46cd-4557-b77d-e3359e109d2e", -1024 , AttributeModifier.Operation.MULTIPLY_TOTAL)
                    .m_19472_(Attributes.f_22280_, "0b30bc76-6103-4542-99e9-646c9141fa35", -1024 , AttributeModifier.Operation.MULTIPLY_TOTAL));

    public static final RegistryObject<MobEffect> QUEN =
            EFFECTS.register("quen",  () -> new QuenEffect(MobEffectCategory.NEUTRAL, 13645840));

    public static final RegistryObject<MobEffect> AXII =
            EFFECTS.register("axii",  () -> new AxiiEffect(MobEffectCategory.NEUTRAL, 13645840));

    public static final RegistryObject<MobEffect> AXII_SMART =
            EFFECTS.register("axii_smart",  () -> new AxiiSmartEffect(MobEffectCategory.NEUTRAL, 13645840));

    /**
     * This uses the same two attributes as AARD but an amount of -0.2, so the factor is 1 + (-0.2)
     * = 0.8 and a value of 0.1 becomes 0.08 while the effect is active. Its UUIDs differ from
     * AARD's, so the two effects' modifiers are tracked apart on one entity.
     */
    public static final RegistryObject<MobEffect> YRDEN =
            EFFECTS.register("yrden",  () -> new YrdenEffect(MobEffectCategory.NEUTRAL, 13645840)
                    .m_19472_(Attributes.f_22279_, "25b9ed90-02c5-4794-abd0-44e2dce5bfde", -0.2F , AttributeModifier.Operation.MULTIPLY_TOTAL)
                    .m_19472_(Attributes.f_22280_, "f4472977-5c04-4535-bedd-555b0e9191bc", -0.2F , AttributeModifier.Operation.MULTIPLY_TOTAL));

    /**
     * This is the same YrdenEffect class as YRDEN, but it has its own ID and no attribute
     * modifiers, so a check for one entry does not match the other.
     */
    public static final RegistryObject<MobEffect> YRDEN_SPECTERS =
            EFFECTS.register("yrden_specters",  () -> new YrdenEffect(MobEffectCategory.NEUTRAL, 13645840));

    /**
     * The field name and the registry name differ, so the ID is "witcherworld:bleeding", not
     * "bleed".
     */
    public static final RegistryObject<MobEffect> BLEED =
            EFFECTS.register("bleeding", () -> new BleedingEffect(MobEffectCategory.HARMFUL, 13645840));

    /**
     * The five sign-intensify entries share SignIntensifyEffect, and each adds 15.0 with ADDITION
     * to its own ModAttributes value, so 10 becomes 25. The ModAttributes get() call runs only
     * when this supplier runs, so that attribute entry must be present by then.
     */
    public static final RegistryObject<MobEffect> AARD_INTENSIFY =
            EFFECTS.register("aard_intensify", () -> new SignIntensifyEffect(MobEffectCategory.NEUTRAL, 13645840)
                    .m_19472_(ModAttributes.AARD_SIGN_INTENSITY.get(), "f16154d8-9532-475d-b3ec-faf1314fe26f", 15.0F, AttributeModifier.Operation.ADDITION));

    public static final RegistryObject<MobEffect> YRDEN_INTENSIFY =
            EFFECTS.register("yrden_intensify", () -> new SignIntensifyEffect(MobEffectCategory.NEUTRAL, 13645840)
                    .m_19472_(ModAttributes.YRDEN_SIGN_INTENSITY.get(), "69723799-da20-4548-ae88-a88993918f46", 15.0F, AttributeModifier.Operation.ADDITION));

    public static final RegistryObject<MobEffect> IGNI_INTENSIFY =
            EFFECTS.register("igni_intensify", () -> new SignIntensifyEffect(MobEffectCategory.NEUTRAL, 13645840)
                    .m_19472_(ModAttributes.IGNI_SIGN_INTENSITY.get(), "35b39757-ef7d-4e6f-92c3-0ab7de41c253", 15.0F, AttributeModifier.Operation.ADDITION));

    public static final RegistryObject<MobEffect> QUEN_INTENSIFY =
            EFFECTS.register("quen_intensify", () -> new SignIntensifyEffect(MobEffectCategory.NEUTRAL, 13645840)
                    .m_19472_(ModAttributes.QUEN_SIGN_INTENSITY.get(), "61c9ec5f-012a-49cf-9380-780bec40359b", 15.0F, AttributeModifier.Operation.ADDITION));

    public static final RegistryObject<MobEffect> AXII_INTENSIFY =
            EFFECTS.register("axii_intensify", () -> new SignIntensifyEffect(MobEffectCategory.NEUTRAL, 13645840)
                    .m_19472_(ModAttributes.AXII_SIGN_INTENSITY.get(), "6ad9b887-6a07-43c7-9ed7-32bfffb14ab2", 15.0F, AttributeModifier.Operation.ADDITION));

    /**
     * The HARMFUL category here matches BLEED, and the ID is "witcherworld:poison", a separate
     * entry from any same-named effect in another namespace.
     */
    public static final RegistryObject<MobEffect> POISON =
            EFFECTS.register("poison", () -> new PoisonEffect(MobEffectCategory.HARMFUL, 6928959));

    public static final RegistryObject<MobEffect> SATIETY =
            EFFECTS.register("satiety", () ->new SatietyEffect(MobEffectCategory.BENEFICIAL, 6928959));

    public static final RegistryObject<MobEffect> GOURMET =
            EFFECTS.register("gourmet", () ->new GourmetEffect(MobEffectCategory.BENEFICIAL, 13458603));

    /**
     * The attributes, amounts and operation match AARD, but the UUIDs are different, so STUN's
     * modifiers are kept as separate entries from AARD's.
     */
    public static final RegistryObject<MobEffect> STUN =
            EFFECTS.register("stun",  () -> new StunEffect(MobEffectCategory.NEUTRAL, 13458603)
            .m_19472_(Attributes.f_22279_, "8fc2edbf-c8c1-43f2-99af-822c229b1e28", -1024 , AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22280_, "d07b8336-d8b9-4474-a7c8-72fac18bdf39", -1024 , AttributeModifier.Operation.MULTIPLY_TOTAL));

    public static final RegistryObject<MobEffect> ELDER_BLOOD =
            EFFECTS.register("elder_blood", () -> new ElderBloodEffect(MobEffectCategory.NEUTRAL, 13458603));

    public static final RegistryObject<MobEffect> TAWNY_OWL =
            EFFECTS.register("tawny_owl", () -> new TawnyOwlEffect(MobEffectCategory.BENEFICIAL, 8465067)
                    .m_19472_(ModAttributes.STAMINA_REGEN.get(), "705dd957-4def-4c84-8e06-1b5188aac888", 1.5F, AttributeModifier.Operation.ADDITION));

    /**
     * The amount 5 is an int literal widened to double, and ADDITION raises CRITICAL_CHANCE by 5,
     * for example from 10 to 15.
     */
    public static final RegistryObject<MobEffect> CAT =
            EFFECTS.register("cat", () -> new CatEffect(MobEffectCategory.BENEFICIAL, 8465067)
                    .m_19472_(ModAttributes.CRITICAL_CHANCE.get(), "95780eb5-9b47-4a80-8c9e-bf7c3ce79c40", 5, AttributeModifier.Operation.ADDITION));

    public static final RegistryObject<MobEffect> FULL_MOON =
            EFFECTS.register("full_moon", () -> new FullMoonEffect(MobEffectCategory.BENEFICIAL, 8465067)
            .m_19472_(Attributes.f_22276_, "e8bb3b10-59ce-435d-8029-7434d2354455", 600, AttributeModifier.Operation.ADDITION));

    public static final RegistryObject<MobEffect> BLACK_BLOOD =
            EFFECTS.register("black_blood", () -> new BlackBloodEffect(MobEffectCategory.BENEFICIAL, 8465067));

    /**
     * Unlike the five sign-intensify entries, this adds its 15.0 to the shared
     * ModAttributes.SIGN_INTENSITY rather than to one sign's own attribute.
     */
    public static final RegistryObject<MobEffect> PETRIS_PHILTER =
            EFFECTS.register("petris_philter", () -> new PetrisPhilterEffect(MobEffectCategory.BENEFICIAL, 8465067)
                    .m_19472_(ModAttributes.SIGN_INTENSITY.get(), "b95a2a94-e315-4ef7-942f-9408dea7695a", 15.0F, AttributeModifier.Operation.ADDITION));

    public static final RegistryObject<MobEffect> CLEARANCE =
            EFFECTS.register("clearance", () -> new ClearanceEffect(MobEffectCategory.BENEFICIAL, 8465067));

    public static final RegistryObject<MobEffect> WHITE_HONEY =
            EFFECTS.register("white_honey", () -> new WhiteHoneyEffect(MobEffectCategory.BENEFICIAL, 8465067));
}
