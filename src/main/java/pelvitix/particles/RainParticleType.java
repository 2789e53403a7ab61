/*
 * Declares the particle type whose data is GenericParticleData and turns that data into
 * RainParticle instances. Decoding is left to the library: the shared deserializer goes to the
 * ParticleType constructor and the codec is built for this type. The provider parses the owner id
 * string from the data, builds the particle and assigns a sprite from its set.
 */
package pelvitix.particles;

import com.pelvitix.bjornlib.client.particle.GenericParticleData;
import com.mojang.serialization.Codec;

import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleType;

public class RainParticleType extends ParticleType<GenericParticleData> {

    public RainParticleType() {
        super(false, GenericParticleData.DESERIALIZER);
    }

    @Override
    public Codec<GenericParticleData> m_7652_() {
        return GenericParticleData.codecFor(this);
    }

    public static class Provider implements ParticleProvider<GenericParticleData> {
        private final SpriteSet sprite;

        public Provider(SpriteSet sprites) {
            this.sprite = sprites;
        }

        @Override
        public Particle m_6966_(GenericParticleData data, ClientLevel world, double x, double y, double z, double mx, double my, double mz) {
            // UUID.fromString throws on a malformed string and on null. Every GenericParticleData
            // used with this type must therefore carry a valid owner id, and particles made here
            // always start with a non-null owner.
            RainParticle ret = new RainParticle(world, data, x, y, z, mx, my, mz, UUID.fromString(data.ownerUUID));
            ret.m_108335_(sprite);
            return ret;
        }
    }
}
