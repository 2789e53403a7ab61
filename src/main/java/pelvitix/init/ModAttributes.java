/*
 * Declares seventeen custom entity attributes in the witcherworld namespace, all queued on one
 * DeferredRegister, so each RangedAttribute is built by its supplier only when the attribute
 * registry is filled. Every attribute defaults to 0.0 with a minimum of 0.0. Chance and resistance
 * stats cap at 100, while intensity, experience, chaos and stamina stats cap at 9999. The
 * RegistryObject handles resolve only after ATTRIBUTES has been registered with the mod event bus
 * and that registration has run.
 */
package pelvitix.init;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModAttributes {
    /**
     * Each registry name below becomes an id of the form witcherworld:<name>, and each translation
     * key is attribute.witcherworld. followed by that same name.
     */
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "witcherworld");

    /**
     * Chance values are bounded from 0 to 100, so RangedAttribute clamps a modifier total of 130
     * down to 100 and a negative total up to 0.
     */
    public static final RegistryObject<Attribute> CRITICAL_CHANCE = ATTRIBUTES.register(
            "critical_chance",
            () -> new RangedAttribute("attribute.witcherworld.critical_chance", 0.0, 0.0, 100).m_22084_(true)

    );
    public static final RegistryObject<Attribute> DODGE_CHANCE = ATTRIBUTES.register(
            "dodge_chance",
            () -> new RangedAttribute("attribute.witcherworld.dodge_chance", 0.0, 0.0, 100).m_22084_(true)

    );
    public static final RegistryObject<Attribute> BLEED_CHANCE = ATTRIBUTES.register(
            "bleed_chance",
            () -> new RangedAttribute("attribute.witcherworld.bleed_chance", 0.0, 0.0, 100).m_22084_(true)

    );
    public static final RegistryObject<Attribute> POISON_CHANCE = ATTRIBUTES.register(
            "poison_chance",
            () -> new RangedAttribute("attribute.witcherworld.poison_chance", 0.0, 0.0, 100).m_22084_(true)

    );
    /**
     * Sign intensities allow values up to 9999, far above the 100 ceiling used for chances. This
     * generic intensity sits beside five per-sign variants that share the same bounds.
     */
    public static final RegistryObject<Attribute> SIGN_INTENSITY = ATTRIBUTES.register(
            "sign_intensity",
            () -> new RangedAttribute("attribute.witcherworld.sign_intensity", 0.0, 0.0, 9999).m_22084_(true)

    );
    public static final RegistryObject<Attribute> IGNI_SIGN_INTENSITY = ATTRIBUTES.register(
            "igni_sign_intensity",
            () -> new RangedAttribute("attribute.witcherworld.igni_sign_intensity", 0.0, 0.0, 9999).m_22084_(true)

    );
    public static final RegistryObject<Attribute> AARD_SIGN_INTENSITY = ATTRIBUTES.register(
            "aard_sign_intensity",
            () -> new RangedAttribute("attribute.witcherworld.aard_sign_intensity", 0.0, 0.0, 9999).m_22084_(true)

    );
    public static final RegistryObject<Attribute> QUEN_SIGN_INTENSITY = ATTRIBUTES.register(
            "quen_sign_intensity",
            () -> new RangedAttribute("attribute.witcherworld.quen_sign_intensity", 0.0, 0.0, 9999).m_22084_(true)

    );
    public static final RegistryObject<Attribute> YRDEN_SIGN_INTENSITY = ATTRIBUTES.register(
            "yrden_sign_intensity",
            () -> new RangedAttribute("attribute.witcherworld.yrden_sign_intensity", 0.0, 0.0, 9999).m_22084_(true)

    );
    public static final RegistryObject<Attribute> AXII_SIGN_INTENSITY = ATTRIBUTES.register(
            "axii_sign_intensity",
            () -> new RangedAttribute("attribute.witcherworld.axii_sign_intensity", 0.0, 0.0, 9999).m_22084_(true)

    );
    /**
     * Resistances use the same 0 to 100 range as the chance attributes.
     */
    public static final RegistryObject<Attribute> MONSTER_RESISTANCE = ATTRIBUTES.register(
            "monster_resistance",
            () -> new RangedAttribute("attribute.witcherworld.monster_resistance", 0.0, 0.0, 100).m_22084_(true)

    );
    public static final RegistryObject<Attribute> ELEMENTA_RESISTANCE = ATTRIBUTES.register(
            "elementa_resistance",
            () -> new RangedAttribute("attribute.witcherworld.elementa_resistance", 0.0, 0.0, 100).m_22084_(true)

    );
    /**
     * Experience attributes share the 9999 ceiling of the intensity stats.
     */
    public static final RegistryObject<Attribute> MONSTER_EXPERIENCE = ATTRIBUTES.register(
            "monster_experience",
            () -> new RangedAttribute("attribute.witcherworld.monster_experience", 0.0, 0.0, 9999).m_22084_(true)

    );
    public static final RegistryObject<Attribute> HUMAN_EXPERIENCE = ATTRIBUTES.register(
            "human_experience",
            () -> new RangedAttribute("attribute.witcherworld.human_experience", 0.0, 0.0, 9999).m_22084_(true)

    );
    /**
     * The registry name here is extra_max_chaos rather than the field name, so data files and
     * commands must refer to witcherworld:extra_max_chaos.
     */
    public static final RegistryObject<Attribute> MAX_CHAOS = ATTRIBUTES.register(
            "extra_max_chaos",

            () -> new RangedAttribute("attribute.witcherworld.extra_max_chaos", 0.0, 0.0, 9999).m_22084_(true)
    );
    /**
     * This field is likewise registered under extra_chaos_regen, not a name derived from
     * CHAOS_REGEN.
     */
    public static final RegistryObject<Attribute> CHAOS_REGEN = ATTRIBUTES.register(
            "extra_chaos_regen",
            () -> new RangedAttribute("attribute.witcherworld.extra_chaos_regen", 0.0, 0.0, 9999).m_22084_(true)

    );
    /**
     * Unlike the two chaos attributes, this registry name matches the field name.
     */
    public static final RegistryObject<Attribute> STAMINA_REGEN = ATTRIBUTES.register(
            "stamina_regen",

            () -> new RangedAttribute("attribute.witcherworld.stamina_regen", 0.0, 0.0, 9999).m_22084_(true)

    );

}
