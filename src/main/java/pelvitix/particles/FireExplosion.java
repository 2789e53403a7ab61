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
 * One burst of the dancing star's fire explosion: stays where it was spawned and plays its
 * sprites once.
 */
@OnlyIn(Dist.CLIENT)
public class FireExplosion extends TextureSheetParticle {

    /**
     * Kept because the sprite is picked again on every tick.
     */
    private final SpriteSet sprites;

    FireExplosion(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
        // The speed the server sends with each burst is ignored; the bursts only spread by place.
        super(level, x, y, z, 0.0D, 0.0D, 0.0D);
        // Zeroed again after super, so no speed the parent set survives.
        this.f_107215_ = 0.0D;
        this.f_107216_ = 0.0D;
        this.f_107217_ = 0.0D;
        this.f_107225_ = 8;
        this.sprites = sprites;
        this.m_108339_(sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    @Override
    public void m_6257_(double x, double y, double z) {
        // The burst stays where it was spawned.
    }

    @Override
    public int m_6355_(float partialTicks) {
        // Same fixed value as IgniParticle, whose comment gives the reason: fire lights itself.
        return 240;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Picked again after the parent's tick, so the shown sprite changes as the burst ages.
        this.m_108339_(sprites);
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprite;

        public Provider(SpriteSet sprite) {
            this.sprite = sprite;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // The speed arguments are not passed on; only the position reaches the burst.
            FireExplosion part = new FireExplosion(level, x, y, z, this.sprite);
            part.m_6569_(4.0F);
            return part;
        }
    }
}
