// Stand-in for Minecraft's EntityRenderer: only what witcherworld calls; not the real class.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    public final EntityRenderDispatcher f_114476_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.f_114476_ = context.m_174022_();
    }

    // getTextureLocation
    public abstract ResourceLocation m_5478_(T entity);

    // render: nothing is drawn here
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
    }

    // getBlockLightLevel: no light is computed here
    protected int m_6086_(T entity, BlockPos pos) {
        // Always 0; the real one reads the world's block light.
        return 0;
    }
}
