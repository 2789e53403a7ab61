/*
 * Defines the heart particle type, which uses the shared GenericParticleData deserializer and
 * codec. Its client provider creates a HeartParticle from the spawn position, motion and data,
 * then gives it the provider's sprite set.
 */
package pelvitix.particles;

import com.mojang.serialization.Codec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleType;

public class HeartParticleType extends ParticleType<GenericParticleData> {
    public HeartParticleType() {
        super(false, GenericParticleData.DESERIALIZER);
    }

    @Override
    public Codec<GenericParticleData> m_7652_() {
        // Every type in this package obtains its codec the same way, from
        // GenericParticleData.codecFor with itself as the argument.
        return GenericParticleData.codecFor(this);
    }

    public static class Provider implements ParticleProvider<GenericParticleData> {
        private final SpriteSet sprite;
        public Provider(SpriteSet sprite) {
            this.sprite = sprite;
        }
        @Override
        public Particle m_6966_(GenericParticleData data, ClientLevel world, double x, double y, double z, double mx, double my, double mz) {
            HeartParticle ret = new HeartParticle(world, data, x, y, z, mx, my, mz);
            // Applied after construction, because HeartParticle's constructor takes no sprite set.
            ret.m_108335_(this.sprite);
            return ret;
        }
    }
}
