/*
 * Registers the explosion particle type with the shared GenericParticleData deserializer and
 * codec, plus a client provider that builds ExplosionParticle instances. Unlike the other
 * providers in this package, it hands the sprite set to the particle's constructor instead of
 * applying a sprite afterward. It does this because ExplosionParticle keeps the set and picks from
 * it again on each update.
 */
package pelvitix.particles;

import com.pelvitix.bjornlib.client.particle.GenericParticleData;
import com.mojang.serialization.Codec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleType;

public class ExplosionParticleType extends ParticleType<GenericParticleData> {
    public ExplosionParticleType() {
        super(false, GenericParticleData.DESERIALIZER);
    }

    @Override
    public Codec<GenericParticleData> m_7652_() {
        return GenericParticleData.codecFor(this);
    }

    public static class Provider implements ParticleProvider<GenericParticleData> {
        private final SpriteSet sprite;
        public Provider(SpriteSet sprite) {
            this.sprite = sprite;
        }
        @Override
        public Particle m_6966_(GenericParticleData data, ClientLevel world, double x, double y, double z, double mx, double my, double mz) {
            // No m_108335_ call is needed here, because the constructor has already set the sprite
            // through m_108339_.
            ExplosionParticle ret = new ExplosionParticle(world, data, x, y, z, mx, my, mz, this.sprite);
            return ret;
        }
    }
}
