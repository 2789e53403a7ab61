/*
 * Draws the magma meteorite model at double size with a fixed full light level. The model is built
 * from its baked layer in the constructor. Each frame the pose is pushed and scaled, the model is
 * drawn with the meteorite texture, and the pose is popped. The base renderer runs last.
 */
package pelvitix.entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import pelvitix.entities.projectiles.spells.MagmaMeteoriteEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class RenderMagmaMeteorite extends EntityRenderer<MagmaMeteoriteEntity> {
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("witcherworld", "textures/entity/spells/magma_meteorite.png");
    private static final RenderType RENDER_TYPE = RenderType.m_110496_();
    private final MagmaMeteoriteModel<MagmaMeteoriteEntity> model;


    public RenderMagmaMeteorite(EntityRendererProvider.Context context) {
        super(context);
        this.model = new MagmaMeteoriteModel<>(context.m_174023_(MagmaMeteoriteModel.LAYER_LOCATION));
    }


    @Override
    protected int m_6086_(MagmaMeteoriteEntity entity, BlockPos pos) {
        // 15 is returned for every position, so the meteorite stays fully lit even in darkness.
        return 15;
    }

    @Override
    public ResourceLocation m_5478_(MagmaMeteoriteEntity entity) {
        return TEXTURE_LOCATION;
    }

    @Override
    public void m_7392_(MagmaMeteoriteEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        // Scaling by 2 on each axis makes the 16-unit cube draw as 32 units.
        poseStack.m_85841_(2.0F, 2.0F, 2.0F);

        // The render type comes from the model's m_103119_ with a newly built location. That
        // location names the same path as TEXTURE_LOCATION.
        VertexConsumer vertexconsumer = bufferSource.m_6299_(model.m_103119_(new ResourceLocation("witcherworld", "textures/entity/spells/magma_meteorite.png")));
        model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        // The scale is undone before super, so the base renderer is not doubled in size.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
