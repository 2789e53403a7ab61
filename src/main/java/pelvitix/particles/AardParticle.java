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
 * Aard's gust: flies on with the speed it was given and fades out as it goes.
 */
@OnlyIn(Dist.CLIENT)
public class AardParticle extends TextureSheetParticle {

    AardParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // Set again so the gust keeps exactly the given direction.
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        this.f_172258_ = 0.92F;
        // The alpha reaches 0 when f_107224_ equals this value, so it also sets how long the fade
        // takes.
        this.f_107225_ = 15;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        // The parent's tick runs first, and the alpha is then set from f_107224_ as it stands
        // after that.
        super.m_5989_();
        // Alpha runs from 1 down to 0 over the lifetime; at age 5 of 15 it is about 0.67.
        this.m_107271_(1.0F - (float) this.f_107224_ / (float) this.f_107225_);
    }

    @OnlyIn(Dist.CLIENT)
    public static class AardProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprite;

        public AardProvider(SpriteSet sprite) {
            this.sprite = sprite;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            AardParticle part = new AardParticle(level, x, y, z, xSpeed, ySpeed, zSpeed);
            // The sprite is picked once here. Unlike IgniParticle, it is not changed on each tick.
            part.m_108335_(this.sprite);
            part.m_6569_(2.0F);
            return part;
        }
    }
}
