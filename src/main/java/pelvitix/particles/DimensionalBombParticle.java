/*
 * Defines a client-only textured particle that draws with additive blending and without depth
 * writes, plus a provider that builds it. The provider constructs the particle, assigns a sprite
 * from its set, then applies an alpha of 1, a colour unpacked from a packed integer and a factor
 * of 7 before handing it back. The render type the particle returns brackets each batch. Its first
 * hook turns off depth writes, enables blending, binds the atlas and shader and starts a quad
 * buffer. Its second hook draws what was buffered and then restores blending and depth writes, so
 * the two hooks must run as a pair.
 */
package pelvitix.particles;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DimensionalBombParticle extends TextureSheetParticle {

    DimensionalBombParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        f_107225_ = 1;
    }

    @Override
    public ParticleRenderType m_7556_() {
        // A new anonymous render type is created on every call, so each call yields a distinct
        // instance rather than a shared constant.
        return new ParticleRenderType() {
            @Override
            public void m_6505_(BufferBuilder bufferBuilder, TextureManager textureManager) {
                // Depth writes are turned off so overlapping particles do not hide each other.
                RenderSystem.depthMask(false);
                RenderSystem.enableBlend();
                // SRC_ALPHA with ONE is additive: each fragment's colour, scaled by its alpha, is
                // added to what is already on screen, so overlapping particles brighten instead of
                // covering one another.
                RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
                RenderSystem.setShaderTexture(0, TextureAtlas.f_118260_);
                RenderSystem.setShader(GameRenderer::m_172829_);
                // Starts the buffer in quad mode, so the vertices particles write during the batch
                // are grouped four at a time.
                bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
            }

            @Override
            public void m_6294_(Tesselator tesselator) {
                (tesselator).m_85914_();
                // The tesselator is flushed first because its draw still depends on the blend and
                // depth settings above. Only after that is the atlas's last blur and mipmap
                // setting restored.
                Minecraft.m_91087_().f_90987_.m_118506_(TextureAtlas.f_118260_).restoreLastBlurMipmap();
                RenderSystem.disableBlend();
                // Depth writes are switched back on so rendering after this batch is not affected.
                RenderSystem.depthMask(true);

            }
        };

    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprite;

        public Provider(SpriteSet sprite) {
            this.sprite = sprite;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            DimensionalBombParticle DimensionalBombParticle = new DimensionalBombParticle(level, x, y, z, xSpeed, ySpeed, zSpeed);
            DimensionalBombParticle.m_108335_(this.sprite);
            DimensionalBombParticle.m_107271_(1F);
            int rgb = 0x647819;
            // Each channel is one byte of 0x647819 divided by 255: 0x64 = 100 gives about 0.39,
            // 0x78 = 120 about 0.47 and 0x19 = 25 about 0.10.
            DimensionalBombParticle.m_107253_(((rgb >> 16) & 0xFF) / 255F, ((rgb >> 8) & 0xFF) / 255F, (rgb & 0xFF) / 255F);
            DimensionalBombParticle.m_6569_(7F);
            return DimensionalBombParticle;
        }
    }

    /**
     * This override and the two after it only delegate to the superclass and change no behaviour.
     */
    @Override
    public void m_6257_(double x, double y, double z) {
        super.m_6257_(x, y, z);
    }

    @Override
    public float m_5902_(float partialTicks) {
        return super.m_5902_(partialTicks);
    }

    @Override
    protected int m_6355_(float partialTicks) {
        return super.m_6355_(partialTicks);
    }
}
