/*
 * Client particle drawn from a sprite set. It keeps that set so it can re-apply it on every tick
 * after the superclass tick runs. It reports a constant light value and a fixed render type, and
 * it lets callers write a roll value into the inherited f_107204_ field.
 */
package pelvitix.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

public class RedSculkChargeParticle extends TextureSheetParticle {

    private final SpriteSet sprites;

    RedSculkChargeParticle(ClientLevel world, double posX, double posY, double posZ, double xd, double yd, double zd, SpriteSet sprite) {
        super(world, posX, posY, posZ, xd, yd, zd);
        this.f_172258_ = 0.96F;
        this.sprites = sprite;
        this.m_6569_(1.5F);
        this.f_107219_ = false;
        // The sprite set is applied once here so the particle has a sprite before its first tick.
        this.m_108339_(sprite);
    }

    @Override
    public int m_6355_(float partialTick) {
        // Constant 240, independent of partialTick.
        return 240;
    }

    @Override
    public void m_107271_(float alpha) {
        super.m_107271_(alpha);
    }

    public void setORoll(float roll) {
        // Stores the roll straight into the inherited field with no conversion.
        this.f_107204_ = roll;
    }

    public void setRoll(float roll) {
    }

    @Override
    public void m_107264_(double x, double y, double z) {
        super.m_107264_(x, y, z);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Re-applied after each superclass tick so the selected sprite follows the particle's
        // updated state.
        this.m_108339_(sprites);
    }
}
