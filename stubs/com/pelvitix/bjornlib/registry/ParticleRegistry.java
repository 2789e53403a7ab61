// Stand-in for BjornLib's ParticleRegistry: only what witcherworld calls; not the real class.
package com.pelvitix.bjornlib.registry;

import com.mojang.serialization.Codec;
import com.pelvitix.bjornlib.client.particle.GenericParticleData;

import net.minecraft.core.particles.ParticleType;

/**
 * BjornLib's own particle types, used through ParticleBuilder.
 */
public class ParticleRegistry {
    public static final ParticleType<GenericParticleData> WISP_PARTICLE = create();
    public static final ParticleType<GenericParticleData> SMOKE_PARTICLE = create();
    public static final ParticleType<GenericParticleData> SPARK_PARTICLE = create();
    public static final ParticleType<GenericParticleData> FLAME_PARTICLE = create();
    public static final ParticleType<GenericParticleData> AIR_PARTICLE = create();
    public static final ParticleType<GenericParticleData> CLOUD_PARTICLE = create();
    public static final ParticleType<GenericParticleData> HEART_PARTICLE = create();
    public static final ParticleType<GenericParticleData> EXPLOSION_PARTICLE = create();

    private static ParticleType<GenericParticleData> create() {
        return new ParticleType<GenericParticleData>(false, GenericParticleData.DESERIALIZER) {
            @Override
            public Codec<GenericParticleData> m_7652_() {
                return GenericParticleData.codecFor(this);
            }
        };
    }
}
