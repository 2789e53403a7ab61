/*
 * Client particle for Penitence. The provider builds one from the spawn position and speed, picks
 * one sprite from the set and scales it by 1.5. From then on, m_5902_ shrinks it with its age and
 * m_6355_ keeps its light fixed.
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
 * Particle of the elder blood's Penitence: moves with the speed it was given, glows and shrinks
 * away.
 */
@OnlyIn(Dist.CLIENT)
public class PenitenceParticle extends TextureSheetParticle {

    PenitenceParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // The speeds are set again after super so the particle keeps exactly the given direction;
        // unlike AardParticle and IgniParticle, f_172258_ is left as the base class sets it.
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        this.f_107225_ = 20;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /**
     * The size falls from full to nothing over the lifetime.
     */
    @Override
    public float m_5902_(float partialTicks) {
        // Adding partialTicks keeps the shrink smooth between ticks: at f_107224_ 10 and
        // partialTicks 0.5, f is 10.5 / 20 = 0.525 and the size is f_107663_ times 0.475.
        float f = ((float) this.f_107224_ + partialTicks) / (float) this.f_107225_;
        return this.f_107663_ * (1.0F - f);
    }

    @Override
    public int m_6355_(float partialTicks) {
        // The same fixed 240 as IgniParticle and FireExplosion, whatever the light around it.
        return 240;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprite;

        public Provider(SpriteSet sprite) {
            this.sprite = sprite;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            PenitenceParticle part = new PenitenceParticle(level, x, y, z, xSpeed, ySpeed, zSpeed);
            // Picked once here; the particle keeps no SpriteSet, so it shows this sprite for its
            // whole life.
            part.m_108335_(this.sprite);
            part.m_6569_(1.5F);
            return part;
        }
    }
}
