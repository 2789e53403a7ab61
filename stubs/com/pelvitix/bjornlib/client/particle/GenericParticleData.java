// Stand-in for BjornLib's GenericParticleData: only what witcherworld calls; not the real class.
package com.pelvitix.bjornlib.client.particle;

import com.mojang.brigadier.StringReader;
import com.mojang.serialization.Codec;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;

/**
 * Options of BjornLib's particles: their type and, for particles that report hits, the owner's UUID.
 * Particles are visual only, so nothing else is carried here.
 */
public class GenericParticleData implements ParticleOptions {
    public static final ParticleOptions.Deserializer<GenericParticleData> DESERIALIZER = new ParticleOptions.Deserializer<GenericParticleData>() {
        @Override
        public GenericParticleData m_5739_(ParticleType<GenericParticleData> type, StringReader reader) {
            return new GenericParticleData(type, null);
        }

        @Override
        public GenericParticleData m_6507_(ParticleType<GenericParticleData> type, FriendlyByteBuf buffer) {
            String owner = buffer.m_130277_();
            return new GenericParticleData(type, owner.isEmpty() ? null : owner);
        }
    };

    private final ParticleType<GenericParticleData> type;
    public String ownerUUID;

    public GenericParticleData(ParticleType<GenericParticleData> type, String ownerUUID) {
        this.type = type;
        this.ownerUUID = ownerUUID;
    }

    // Particle options are not written as data here (particles are neutral), so there is no codec.
    public static Codec<GenericParticleData> codecFor(ParticleType<?> type) {
        return null;
    }

    @Override
    public ParticleType<GenericParticleData> m_6012_() {
        return type;
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.m_130070_(ownerUUID == null ? "" : ownerUUID);
    }

    @Override
    public String m_5942_() {
        return ownerUUID == null ? "" : ownerUUID;
    }
}
