/*
 * Defines the smoke particle type on the shared GenericParticleData deserializer and codec. Its
 * client provider builds a SmokeParticle for each spawn and applies the sprite set the provider
 * was created with.
 */
package pelvitix.particles;

import com.mojang.serialization.Codec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleType;

public class SmokeParticleType extends ParticleType<GenericParticleData> {
    public SmokeParticleType() {
        super(false, GenericParticleData.DESERIALIZER);
    }

    @Override
    public Codec<GenericParticleData> m_7652_() {
        // Same codec source as the other particle types here, so smoke data is encoded like
        // theirs.
        return GenericParticleData.codecFor(this);
    }

    public static class Provider implements ParticleProvider<GenericParticleData> {
        private final SpriteSet sprite;
        public Provider(SpriteSet sprite) {
            this.sprite = sprite;
        }
        @Override
        public Particle m_6966_(GenericParticleData data, ClientLevel world, double x, double y, double z, double mx, double my, double mz) {
            SmokeParticle ret = new SmokeParticle(world, data, x, y, z, mx, my, mz);
            // SmokeParticle receives its sprite only through this call; its constructor is not
            // passed the set.
            ret.m_108335_(this.sprite);
            return ret;
        }
    }
}
