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
 * Igni's flame: flies on with the speed it was given, slows down and burns through its sprites.
 */
@OnlyIn(Dist.CLIENT)
public class IgniParticle extends TextureSheetParticle {

    /**
     * Kept because the sprite is picked again on every tick.
     */
    private final SpriteSet sprites;

    IgniParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // Set again so the flame keeps exactly the given direction.
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        this.f_172258_ = 0.9F;
        this.f_107225_ = 20;
        this.sprites = sprites;
        // Picked here so the particle has a sprite from the start, before m_5989_ first runs.
        this.m_108339_(sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public int m_6355_(float partialTicks) {
        // Fire lights itself.
        return 240;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Picked again after the parent's tick, so the sprite follows the particle through its
        // lifetime.
        this.m_108339_(sprites);
    }

    @OnlyIn(Dist.CLIENT)
    public static class IgniProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprite;

        public IgniProvider(SpriteSet sprite) {
            this.sprite = sprite;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // Unlike the other providers, this one sets no sprite or scale after construction; the
            // constructor picks the sprite itself.
            return new IgniParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprite);
        }
    }
}
