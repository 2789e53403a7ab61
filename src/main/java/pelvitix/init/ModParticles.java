/*
 * Registers the mod's particle types under "witcherworld". Most are plain SimpleParticleType
 * instances, and three come from the mod's own particle type classes through constructor
 * references. The boolean passed to SimpleParticleType is its override-limiter flag, and only
 * RED_SCULK_CHARGE_POP passes true.
 */
package pelvitix.init;

import pelvitix.particles.RainParticleType;
import pelvitix.particles.RedSculkChargeParticleType;
import pelvitix.particles.SensesParticleType;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "witcherworld");

    /**
     * These fields are not final, so assigning a new value to one would separate the field from
     * the entry that PARTICLES holds.
     */
    public static RegistryObject<SimpleParticleType> IGNI_PARTICLE =
            PARTICLES.register("igni_particle", () -> new SimpleParticleType(false));

    public static RegistryObject<SimpleParticleType> AARD_PARTICLE =
            PARTICLES.register("aard_particle", () -> new SimpleParticleType(false));

    /**
     * The field name and the registry name differ, so this entry's ID is
     * "witcherworld:fire_explosion".
     */
    public static RegistryObject<SimpleParticleType> FIRE_EXPLOOSION_PARTICLE =
            PARTICLES.register("fire_explosion", () -> new SimpleParticleType(false));

    /**
     * This is a particle type, separate from ModMobEffect.POISON despite sharing its field name.
     */
    public static RegistryObject<SimpleParticleType> POISON =
            PARTICLES.register("poison_particle", () -> new SimpleParticleType(false));

    public static RegistryObject<SimpleParticleType> SIGN =
            PARTICLES.register("sign_particle", () -> new SimpleParticleType(false));

    public static RegistryObject<SimpleParticleType> PENITENCE_PARTICLE =
            PARTICLES.register("penitence_particle", () -> new SimpleParticleType(false));

    public static RegistryObject<SimpleParticleType> DIMENSIONAL_BOMB_PARTICLE =
            PARTICLES.register("dimensional_bomb_particle", () -> new SimpleParticleType(false));

    /**
     * The registry calls RainParticleType's no-argument constructor only when the registry event
     * fires, and the two entries below work the same way.
     */
    public static RegistryObject<RainParticleType> RAIN_PARTICLE =
            PARTICLES.register("rain_particle", RainParticleType::new);

    public static RegistryObject<SensesParticleType> SENSES_PARTICLE =
            PARTICLES.register("senses_particle", SensesParticleType::new);

    public static RegistryObject<RedSculkChargeParticleType> RED_SCULK_CHARGE =
            PARTICLES.register("red_sculk_charge", RedSculkChargeParticleType::new);
    public static RegistryObject<SimpleParticleType> RED_SCULK_CHARGE_POP =
            PARTICLES.register("red_sculk_charge_pop", () -> new SimpleParticleType(true));
}
