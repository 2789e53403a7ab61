/*
 * Provides a client-only base layer for drawing a scrolling-texture overlay on a humanoid model.
 * Subclasses supply the texture and the horizontal scroll through the two abstract methods.
 * renderPart poses the given model with the entity and draws it with a render type built from that
 * texture and two time-based offsets. The m_6494_ here draws nothing, so any visible output
 * depends on a subclass overriding it.
 */
package pelvitix;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public abstract class PlayerSwirlLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation QUEN_LOCATION = new ResourceLocation("witcherworld", "textures/entity/quen_shield.png");



    /**
     * Both models are picked from modelSet, with slim choosing between two pairs of ModelLayers.
     */
    private final HumanoidModel<AbstractClientPlayer> model_inner;
    private final HumanoidModel<AbstractClientPlayer> model_outer;
    public PlayerSwirlLayer(RenderLayerParent<T, M> parent, EntityModelSet modelSet, boolean slim) {
        super(parent);
        this.model_inner = new HumanoidModel(modelSet.m_171103_(slim ? ModelLayers.f_171167_ : ModelLayers.f_171164_));
        this.model_outer = new HumanoidModel(modelSet.m_171103_(slim ? ModelLayers.f_171168_ : ModelLayers.f_171165_));

    }

    protected abstract float xOffset(float tickCount);

    protected abstract ResourceLocation getTextureLocation();

    /**
     * The body is empty, so a subclass that does not override this draws nothing for the layer.
     */
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

    }
    void renderPart(PoseStack poseStack, MultiBufferSource buffer, HumanoidModel model, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // f combines whole ticks with partialTick, so the offsets move smoothly between ticks.
        float f = (float)entity.f_19797_ + partialTick;
        EntityModel<T> entitymodel =  (EntityModel) model;
        entitymodel.m_6839_( entity,  limbSwing,  limbSwingAmount,  partialTick);
        ( this.m_117386_()).m_102624_(entitymodel);
        // Each offset is taken % 1.0F so it wraps around instead of growing. For example, f =
        // 150.5 gives a second offset of 1.505 % 1 = 0.505.
        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110436_(this.getTextureLocation(), this.xOffset(f) % 1.0F, f * 0.01F % 1.0F));
        entitymodel.m_6973_( entity,  limbSwing,  limbSwingAmount,  ageInTicks,  netHeadYaw,  headPitch);
        entitymodel.m_7695_(poseStack, vertexconsumer,  packedLight, OverlayTexture.f_118083_, 0.5F, 0.5F, 0.5F, 1.0F);
    }
}
