/*
 * Builds a four-part curved wall for the magic shield and draws it. createBodyLayer defines the
 * parts as a chain, bone4 to bone to bone2 to bone3, on a 128 by 128 texture. The constructor gets
 * the baked root of that layer and keeps only the bone4 part. Drawing bone4 therefore draws the
 * whole chain. There is no animation, so the shape stays as createBodyLayer set it.
 */
package pelvitix.entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class MagicShieldModel<T extends Entity> extends EntityModel<T> {
    // This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into
    // this model's constructor
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("witcherworld", "magic_shield"), "main");
    /**
     * Holds the top part of the chain, so every draw goes through it and its children.
     */
    private final ModelPart root;

    public MagicShieldModel(ModelPart root) {
        // The name passed here must match the name createBodyLayer gives the outer part, "bone4".
        // If the two differ, the lookup cannot find the part.
        this.root = root.m_171324_("bone4");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The outer part carries a 3.1416F rotation, which is π radians or 180 degrees, so the
        // whole wall faces the other way. All other parts hang from it.
        PartDefinition bone4 = partdefinition.m_171599_("bone4", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-24.0F, 8.0F, -24.0F, 48.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 3.1416F, 0.0F));

        // Each child is posed relative to its parent, so the tilts add up along the chain. This
        // part tilts by -0.1309 rad (about -7.5°), bone2 by -0.4363 (about -25°) and bone3 by
        // -0.3491 (about -20°), which gives about -52.5° at the top panel and bends the wall over.
        PartDefinition bone = bone4.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-24.0F, -16.0F, -1.0F, 48.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 8.0F, -23.0F, -0.1309F, 0.0F, 0.0F));

        PartDefinition bone2 = bone.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(0, 51).m_171488_(-24.0F, -2.25F, -1.0F, 48.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -15.75F, 0.0F, -0.4363F, 0.0F, 0.0F));

        bone2.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171488_(-24.0F, -13.5F, -1.0F, 48.0F, 13.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.75F, 0.0F, -0.3491F, 0.0F, 0.0F));

        // The 128 by 128 texture size has to match the image the renderer binds, because the 0,18
        // / 0,0 / 0,51 / 0,36 texture offsets above are read against it.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Left empty, so the entity's movement never changes the part poses.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only the stored part is drawn here; its children are drawn with it.
        root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
