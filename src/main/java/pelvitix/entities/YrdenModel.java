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

/**
 * The Yrden glyph: one flat 16x16 square lying on the ground, drawn with the sign's icon.
 */
public class YrdenModel<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("witcherworld", "yrden"), "main");
	/**
	 * The only part; the constructor and createBodyLayer must both use the name bb_main.
	 */
	private final ModelPart bb_main;

	public YrdenModel(ModelPart root) {
		// Found by the name given in createBodyLayer; renaming one without the other breaks this
		// lookup.
		this.bb_main = root.m_171324_("bb_main");
	}

	/**
	 * A cube of height 0 is a plane. Its pivot sits at y=24, so RenderYrden's lift of 0.76 and
	 * Y scale of -0.5 bring it to 0.01 above the ground. The negative scale turns the bottom face
	 * up; with box UV the bottom face of a 16x0x16 cube starts 16 pixels right of the offset, so
	 * the offset -16,0 maps the whole 16x16 icon onto it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		partdefinition.m_171599_("bb_main", CubeListBuilder.m_171558_().m_171514_(-16, 0).m_171488_(-8.0F, 0.0F, -8.0F, 16.0F, 0.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		// The 16x16 texture size matches the icon, so the -16,0 offset covers it exactly.
		return LayerDefinition.m_171565_(meshdefinition, 16, 16);
	}

	/**
	 * Left empty, so the glyph keeps one fixed pose.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Colour and alpha pass straight through, so only the renderer sets the glyph's tint and
		// transparency.
		bb_main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
