/*
 * Draws a 16 by 16 star texture on a quad floating above a non-player entity. RenderStars is the
 * entry point. It filters out players and entities beyond the squared-distance limit, moves and
 * scales the pose stack above the entity, sets blend and depth state, and calls render. render
 * doubles the size and hands off to renderIcon, which builds and uploads one textured quad. Each
 * of the three methods brackets its own transforms between m_85836_ and m_85849_ calls on the same
 * pose stack.
 */
package pelvitix;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;

public class AardManager {
    public static void RenderStars(EntityRenderer<?> renderer, Entity entity, PoseStack poseStack) {
        if (entity instanceof Player) {
            return;
        }

        // The value is compared against the square of maxDistance, so no square root is needed;
        // with 30.0 the limit is 900, and an entity at a squared distance of 901 is skipped.
        double squareDistance = renderer.f_114476_.m_114471_(entity);

        double maxDistance = 30.0;  // Adjust this according to how far you want the hovering icon to be visible

        if (squareDistance > maxDistance * maxDistance) {
            return;
        }

        float entityHeight = entity.m_20206_();
        float y_Offset = 0.5f;  // Adjust this value to change how far above the entity the icon hovers
        float heightTotal = entityHeight + y_Offset;
        // This is used as the quad's top y. With height 16 and the later scales of 2 and -0.025,
        // local y runs from -18 to -2, then -36 to -4, then 0.9 to 0.1 above the point at
        // heightTotal, because the negative y scale flips it upward.
        int textureSize = -18;  // Vertical offset of the icon

        // Every early return comes before this call, so none of them leaves it without its
        // matching m_85849_ at the end.
        poseStack.m_85836_();

        poseStack.m_85837_(0.0D, (double) heightTotal, 0.0D); // placing the poseStack above the entity
        poseStack.m_252781_(renderer.f_114476_.m_253208_());
        poseStack.m_85841_(-0.025F, -0.025F, 0.025F); // Adjust scale as needed

        // Save the current depth test state so we can restore it later
        boolean depthTestEnabled = GL11.glIsEnabled(GL11.GL_DEPTH_TEST);

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();

        // Rendering the icon
        render(poseStack, -8, textureSize, 1f);

        // Restore the previous depth test state
        if (depthTestEnabled) {
            RenderSystem.enableDepthTest();
        } else {
            RenderSystem.disableDepthTest();
        }

        poseStack.m_85849_();
    }

    public static final ResourceLocation STARS = new ResourceLocation("witcherworld", "textures/icon/stars.png");

    private static void render(PoseStack poseStack, int posX, int posY, float alpha) {
        float scale = 2F;
        poseStack.m_85836_();
        poseStack.m_85841_(scale, scale, 1);
        renderIcon(STARS, poseStack, posX, posY, 16, 16, 0, 1, 0, 1, alpha);
        poseStack.m_85849_();
    }

    private static void renderIcon(ResourceLocation icon, PoseStack poseStack, int x, int y, int width, int height, float uMin, float uMax, float vMin, float vMax, float alpha) {
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Minecraft.m_91087_().m_91097_().m_118506_(icon).m_117960_(false, false);
        RenderSystem.setShaderTexture(0, icon);
        RenderSystem.setShader(GameRenderer::m_172820_);
        BufferBuilder bufferbuilder = Tesselator.m_85913_().m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
        // Corners go left-bottom, right-bottom, right-top, left-top in local coordinates, with
        // vMax paired to y + height, so the texture's top row lands at y.
        bufferbuilder.m_252986_(matrix, x, y + height, 0).m_7421_(uMin, vMax).m_85950_(1f, 1f, 1f, alpha).m_5752_();
        bufferbuilder.m_252986_(matrix, x + width, y + height, 0).m_7421_(uMax, vMax).m_85950_(1f, 1f, 1f, alpha).m_5752_();
        bufferbuilder.m_252986_(matrix, x + width, y, 0).m_7421_(uMax, vMin).m_85950_(1f, 1f, 1f, alpha).m_5752_();
        bufferbuilder.m_252986_(matrix, x, y, 0).m_7421_(uMin, vMin).m_85950_(1f, 1f, 1f, alpha).m_5752_();
        BufferUploader.m_231202_(bufferbuilder.m_231175_());
    }
}
