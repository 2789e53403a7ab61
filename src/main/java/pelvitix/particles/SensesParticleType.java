/*
 * Declares a particle type whose data is GenericParticleData and turns each piece of data into a
 * SensesParticle with a sprite from the provider's set. Parsing and encoding go to the library:
 * the deserializer is handed to the ParticleType constructor, and the codec is built for this
 * exact type instance.
 */
package pelvitix.particles;

import com.pelvitix.bjornlib.client.particle.GenericParticleData;
import com.mojang.serialization.Codec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleType;

public class SensesParticleType extends ParticleType<GenericParticleData> {

    public SensesParticleType() {
        super(false, GenericParticleData.DESERIALIZER);
    }

    @Override
    public Codec<GenericParticleData> m_7652_() {
        // A codec tied to this instance is built on every call.
        return GenericParticleData.codecFor(this);
    }

    public static class Provider implements ParticleProvider<GenericParticleData> {
        private final SpriteSet sprite;

        public Provider(SpriteSet sprites) {
            this.sprite = sprites;
        }

        @Override
        public Particle m_6966_(GenericParticleData data, ClientLevel world, double x, double y, double z, double mx, double my, double mz) {
            // Unlike the rain provider, nothing is read from the data here beyond what the
            // particle constructor takes, so no id parsing can fail.
            SensesParticle ret = new SensesParticle(world, data, x, y, z, mx, my, mz);
            ret.m_108335_(sprite);
            return ret;
        }
    }
}
