/*
 * Draws the Quen shield overlay on a client player while the ModMobEffect.QUEN effect check
 * passes. Each frame, m_6494_ builds f from the tick count, poses the parent's own model, and
 * draws it with QUEN_LOCATION. The scroll offsets come from xOffset and from f × 0.01, which makes
 * them equal. This class does the work inline and does not call the base renderPart.
 */
package pelvitix;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import pelvitix.init.ModMobEffect;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class QuenShieldLayer extends PlayerSwirlLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private static final ResourceLocation QUEN_LOCATION = new ResourceLocation("witcherworld", "textures/entity/quen_shield.png");



    private final HumanoidModel<AbstractClientPlayer> model_inner;
    private final HumanoidModel<AbstractClientPlayer> model_outer;
    public QuenShieldLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent, EntityModelSet modelSet, boolean slim) {
        super(parent, modelSet,slim);
        this.model_inner = new HumanoidModel(modelSet.m_171103_(slim ? ModelLayers.f_171167_ : ModelLayers.f_171164_));
        this.model_outer = new HumanoidModel(modelSet.m_171103_(slim ? ModelLayers.f_171168_ : ModelLayers.f_171165_));

    }

    /**
     * Moves at 0.01 per unit of f, which matches the second offset, so the pattern repeats every
     * 100 units. For example, f = 250 gives 2.5 % 1 = 0.5 for both offsets.
     */
    public float xOffset(float tickCount)
    {
        return tickCount * 0.01F;
    }

    public ResourceLocation getTextureLocation()
    {
        return QUEN_LOCATION;
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // The overlay is drawn only while this check on the QUEN effect passes. Otherwise the
        // layer adds nothing to the frame.
        if (player.m_21023_(ModMobEffect.QUEN.get())) {
            float f = (float)player.f_19797_ + partialTick;
            // Draws with the parent renderer's model, not the model_inner or model_outer fields
            // built in the constructor.
            EntityModel<AbstractClientPlayer> entitymodel = this.m_117386_();
            entitymodel.m_6839_(player, limbSwing, limbSwingAmount, partialTick);
            (this.m_117386_()).m_102624_(entitymodel);
            // Both offsets come from the same f. At f = 37.25 they are each 0.3725.
            VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110436_(this.getTextureLocation(), this.xOffset(f) % 1.0F, f * 0.01F % 1.0F));
            entitymodel.m_6973_(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            entitymodel.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_,0.5F, 0.5F, 0.5F, 1.0F);
        }
    }
}
