/*
 * Draws the magic shield model around its entity at full light. The texture scrolls over time.
 * Each frame the pose is pushed, flipped by 180 degrees, turned to the entity's m_146908_() angle
 * and lowered by 1.5. The shield is then drawn and the pose is popped before the base renderer
 * runs.
 */
package pelvitix.entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import pelvitix.entities.projectiles.spells.MagicShieldEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class RenderMagicShield extends EntityRenderer<MagicShieldEntity> {
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("witcherworld", "textures/entity/quen_shield.png");
    private final MagicShieldModel<MagicShieldEntity> model;


    public RenderMagicShield(EntityRendererProvider.Context context) {
        super(context);
        this.model = new MagicShieldModel<>(context.m_174023_(MagicShieldModel.LAYER_LOCATION));
    }


    @Override
    protected int m_6086_(MagicShieldEntity entity, BlockPos pos) {
        // Returns 15 wherever the entity stands, so the shield never dims in dark places.
        return 15;
    }

    @Override
    public ResourceLocation m_5478_(MagicShieldEntity entity) {
        return TEXTURE_LOCATION;
    }

    @Override
    public void m_7392_(MagicShieldEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // The push here must be matched by the pop below. Without it, the rotation and offset
        // would leak into the base renderer and into later entities.
        poseStack.m_85836_();

        poseStack.m_252781_(Axis.f_252403_.m_252977_(180));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(entity.m_146908_()));
        poseStack.m_85837_(0, -1.5d, 0);

        // Adding partialTick to the tick count makes the scroll move smoothly between ticks rather
        // than in whole-tick steps.
        float time = entity.f_19797_ + partialTick;

        // time * 0.008 % 1 wraps every 125 ticks. For example, time 50 gives 0.4 and time 125
        // gives 0.0. This texture path is the one drawn here, not TEXTURE_LOCATION.
        VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110436_(new ResourceLocation("witcherworld", "textures/entity/spells/magic_shield.png"), 1.0F, time * 0.008F % 1.0F));
        model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        // The pose is popped before super is called, so the base renderer works in the entity's
        // untransformed space.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    private float xOffset(float value) { return value * 0.01F; }
}
