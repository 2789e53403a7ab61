/*
 * Client particle for one puff of poison. The provider builds it, picks one sprite and scales it
 * by 1.5. The constructor cuts the given speed to a quarter and adds an upward drift. On each
 * tick, m_5989_ lowers the alpha with age until f_107225_ of 30 is reached.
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

/**
 * A puff of the aracha's poison cloud (PoisonAttack): drifts slowly up and thins out.
 */
@OnlyIn(Dist.CLIENT)
public class PoisonParticle extends TextureSheetParticle {

    PoisonParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // A quarter of the given drift, plus a slow rise.
        this.f_107215_ = xSpeed * 0.25D;
        // Example: a given ySpeed of 0.04 becomes 0.04 * 0.25 + 0.01 = 0.02; with zero speeds the
        // puff still rises at 0.01.
        this.f_107216_ = ySpeed * 0.25D + 0.01D;
        this.f_107217_ = zSpeed * 0.25D;
        // Higher than AardParticle's 0.92 and IgniParticle's 0.9.
        this.f_172258_ = 0.96F;
        this.f_107225_ = 30;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Alpha runs from 0.8 down to 0 over the lifetime.
        this.m_107271_(0.8F * (1.0F - (float) this.f_107224_ / (float) this.f_107225_));
    }

    @OnlyIn(Dist.CLIENT)
    public static class PoisonProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprite;

        public PoisonProvider(SpriteSet sprite) {
            this.sprite = sprite;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            PoisonParticle part = new PoisonParticle(level, x, y, z, xSpeed, ySpeed, zSpeed);
            // Picked once; no SpriteSet is kept, so the puff keeps this sprite for its whole life.
            part.m_108335_(this.sprite);
            part.m_6569_(1.5F);
            return part;
        }
    }
}
