/*
 * Client model of a pair of flat ears: two 5×4 planes with no depth, placed at x ±4 and y -28 with
 * mirrored rotations and laid out on a 16×16 texture. The constructor fetches both parts by the
 * names createBodyLayer gives them, so those names have to stay in step. Rendering draws the whole
 * root, which includes both ears.
 */
package pelvitix.entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class ElveEarModel extends Model {

	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("witcherworld", "elve_ear_model"), "main");
	private final ModelPart root;
	private final ModelPart model;
	private final ModelPart model2;
	 
	public ElveEarModel(ModelPart root) {
		super(RenderType::m_110473_);
		this.root = root;
		this.model = root.m_171324_("cube_r1");
		this.model2 = root.m_171324_("cube_r2");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Left ear: its UVs are mirrored, and the trailing call turns mirroring back off for any
		// cube added after it. Both ears read texture offset 0,0, and the 1.0472 rad yaw is about
		// 60 degrees, negated on the right ear.
		partdefinition.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-4.7309F, -3.0086F, -0.0845F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.0F, -28.0F, -0.75F, 0.2182F, 1.0472F, 0.2182F));

		partdefinition.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.2691F, -3.0086F, -0.0845F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -28.0F, -0.75F, 0.2182F, -1.0472F, -0.2182F));
		return LayerDefinition.m_171565_(meshdefinition, 16, 16);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

}
