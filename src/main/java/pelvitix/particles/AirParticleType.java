/*
 * Defines the air particle type and the client provider that turns its GenericParticleData into
 * AirParticle instances. The type reuses the shared GenericParticleData deserializer and codec.
 * The provider attaches the sprite set it was built with to each new particle.
 */
package pelvitix.particles;

import com.mojang.serialization.Codec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleType;

public class AirParticleType extends ParticleType<GenericParticleData> {
    public AirParticleType() {
        super(false, GenericParticleData.DESERIALIZER);
    }

    @Override
    public Codec<GenericParticleData> m_7652_() {
        // Delegates to GenericParticleData, so every particle type in this package reads and
        // writes its data the same way.
        return GenericParticleData.codecFor(this);
    }

    public static class Provider implements ParticleProvider<GenericParticleData> {
        private final SpriteSet sprite;
        public Provider(SpriteSet sprite) {
            this.sprite = sprite;
        }
        @Override
        public Particle m_6966_(GenericParticleData data, ClientLevel world, double x, double y, double z, double mx, double my, double mz) {
            AirParticle ret = new AirParticle(world, data, x, y, z, mx, my, mz);
            // The sprite set is applied once here, after construction, because AirParticle is not
            // given the set itself.
            ret.m_108335_(this.sprite);
            return ret;
        }
    }
}
