/*
 * Draws the Yrden sign model flattened and spread wide over the ground at full light. The model
 * comes from its baked layer in the constructor. Each frame the pose is lifted, scaled and drawn
 * with the yrden icon texture, then popped before the base renderer runs.
 */
package pelvitix.entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class RenderYrden extends EntityRenderer<Yrden> {
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("witcherworld", "textures/entity/signs/yrden_icon.png");
    private static final RenderType RENDER_TYPE = RenderType.m_110496_();
    private final YrdenModel<Yrden> model;

    public RenderYrden(EntityRendererProvider.Context context) {
        super(context);
        this.model = new YrdenModel<>(context.m_174023_(YrdenModel.LAYER_LOCATION));
    }

    @Override
    protected int m_6086_(Yrden entity, BlockPos pos) {
        // A constant 15 keeps the sign fully lit at any position.
        return 15;
    }

    @Override
    public ResourceLocation m_5478_(Yrden entity) {
        return TEXTURE_LOCATION;
    }

    @Override
    public void m_7392_(Yrden yrden, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        // The lift of 0.76 is applied before the scale, so it is not multiplied by the scale
        // factors below.
        poseStack.m_85837_(0, 0.76F, 0);
        // The negative y factor mirrors the model upside down and squashes it to half height. The
        // 2.5 on x and z widens it, so a 1-unit span covers 2.5 units.
        poseStack.m_85841_(2.5F, -0.5F, 2.5F);

        VertexConsumer vertexconsumer = bufferSource.m_6299_(model.m_103119_(TEXTURE_LOCATION));
        model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        // The pop restores the pose before super, so the base renderer does not inherit the scale
        // or the lift.
        poseStack.m_85849_();
        super.m_7392_(yrden, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
