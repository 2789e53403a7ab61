// Stand-in for Minecraft's TextureSheetParticle: only what witcherworld calls; not the real class.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends SingleQuadParticle {
    protected TextureAtlasSprite f_108321_;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    // pickSprite
    public void m_108335_(SpriteSet sprites) {
        // This stub draws from the level's random, while Minecraft's pickSprite uses the
        // particle's own random.
        this.f_108321_ = sprites.m_213979_(this.f_107208_.f_46441_);
    }

    // setSpriteFromAge
    public void m_108339_(SpriteSet sprites) {
        if (!this.f_107220_)
            this.f_108321_ = sprites.m_5819_(this.f_107224_, this.f_107225_);
    }
}
