/*
 * Client particle that stays at its spawn point, reports a constant light value and a fixed render
 * type, and returns an unchanging value from m_5902_. The constructor sets f_107225_ to 10. The
 * provider builds the particle, assigns a sprite from its set and applies a factor of 1.5 before
 * returning it.
 */
package pelvitix.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SignParticle extends TextureSheetParticle {

    SignParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // The 10 set here is also the divisor of the ratio computed in m_5902_.
        this.f_107225_ = 10;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    /**
     * The superclass version is never called, so the x, y and z passed in are discarded.
     */
    @Override
    public void m_6257_(double x, double y, double z) {
        // The particle stays where it was spawned.
    }

    @Override
    public float m_5902_(float partialTicks) {
        // For example, with f_107224_ at 3 and partialTicks at 0.5 this gives (3 + 0.5) / 10 =
        // 0.35.
        float f = ((float) this.f_107224_ + partialTicks) / (float) this.f_107225_;
        // The result is f_107663_ unchanged, so it does not vary with partialTicks or f_107224_.
        return this.f_107663_;
    }

    @Override
    public int m_6355_(float partialTicks) {
        // Constant 240, independent of partialTicks.
        return 240;
    }

    @OnlyIn(Dist.CLIENT)
    public static class SignProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprite;

        public SignProvider(SpriteSet sprite) {
            this.sprite = sprite;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            SignParticle part = new SignParticle(level, x, y, z, xSpeed, ySpeed, zSpeed);
            // The sprite is assigned before the factor below is applied, and the particle is
            // returned fully set up.
            part.m_108335_(this.sprite);
            part.m_6569_(1.5F);
            return part;
        }
    }

}
