/*
 * Declares the particle type for RedSculkChargeParticleOptions, taking both its deserializer and
 * its codec from that record, so the string, network and codec forms live in one place. The
 * provider record holds the sprite set, builds a RedSculkChargeParticle from it and passes on the
 * spawn speeds and the options' roll. It also passes a random integer offset by 8 to m_107257_.
 */
package pelvitix.particles;

import com.mojang.serialization.Codec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleType;

public class RedSculkChargeParticleType extends ParticleType<RedSculkChargeParticleOptions> {

    public RedSculkChargeParticleType() {
        super(true, RedSculkChargeParticleOptions.DESERIALIZER);
    }

    @Override
    public Codec<RedSculkChargeParticleOptions> m_7652_() {
        return RedSculkChargeParticleOptions.CODEC;
    }

    public record Provider(SpriteSet sprite) implements ParticleProvider<RedSculkChargeParticleOptions> {
        @Override
        public Particle m_6966_(RedSculkChargeParticleOptions particleOptions, ClientLevel clientLevel, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            RedSculkChargeParticle particle = new RedSculkChargeParticle(clientLevel, x, y, z, xSpeed, ySpeed, zSpeed, sprite);
            particle.m_107271_(1.0F);
            // The spawn speeds are passed again after construction, on top of the values the
            // constructor already received.
            particle.m_172260_(xSpeed, ySpeed, zSpeed);
            // setORoll is the call that stores the roll on the particle.
            particle.setORoll(particleOptions.roll());
            particle.setRoll(particleOptions.roll());
            // Adds 8 to a draw from the level's random source bounded by 12; a draw of 5 gives 13.
            particle.m_107257_(clientLevel.f_46441_.m_188503_(12) + 8);
            return particle;
        }
    }
}
