// Stand-in for Minecraft's ParticleRenderType: only what witcherworld calls; not the real class.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.Tesselator;
import net.minecraft.client.renderer.texture.TextureManager;

public interface ParticleRenderType {
    // the opaque and the translucent sprite sheets (set-up does nothing here)
    ParticleRenderType f_107430_ = new Sheet("PARTICLE_SHEET_OPAQUE");
    ParticleRenderType f_107431_ = new Sheet("PARTICLE_SHEET_TRANSLUCENT");

    // begin
    void m_6505_(BufferBuilder builder, TextureManager textureManager);

    // end
    void m_6294_(Tesselator tesselator);

    final class Sheet implements ParticleRenderType {
        private final String name;

        private Sheet(String name) {
            this.name = name;
        }

        /**
         * Begins nothing, unlike Minecraft, which starts a quad buffer.
         */
        @Override
        public void m_6505_(BufferBuilder builder, TextureManager textureManager) {
        }

        @Override
        public void m_6294_(Tesselator tesselator) {
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
