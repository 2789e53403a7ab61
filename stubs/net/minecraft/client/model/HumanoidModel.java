// Stand-in for Minecraft's HumanoidModel: only what witcherworld calls; not the real class.
package net.minecraft.client.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.IArmPoseTransformer;

/** A head, body and arms; posing by animation does nothing here. */
public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart f_102808_;
    public final ModelPart f_102810_;
    public final ModelPart f_102811_;
    public final ModelPart f_102812_;

    public HumanoidModel(ModelPart root) {
        this(root, RenderType::m_110473_);
    }

    public HumanoidModel(ModelPart root, Function<ResourceLocation, RenderType> renderType) {
        super(renderType);
        this.f_102808_ = root.m_171324_("head");
        this.f_102810_ = root.m_171324_("body");
        this.f_102811_ = root.m_171324_("right_arm");
        this.f_102812_ = root.m_171324_("left_arm");
    }

    // getHead
    public ModelPart m_5585_() {
        return this.f_102808_;
    }

    /**
     * Minecraft turns the head, arms and legs here from these arguments, but this stub leaves
     * every part where it is.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    /**
     * This stub draws nothing, where Minecraft renders the head, body, arms and legs.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }

    /** How the arms are held; mods add their own with create. */
    public static final class ArmPose {
        private final String name;
        private final boolean twoHanded;
        private final IArmPoseTransformer forgeArmPose;

        private ArmPose(String name, boolean twoHanded, IArmPoseTransformer forgeArmPose) {
            this.name = name;
            this.twoHanded = twoHanded;
            this.forgeArmPose = forgeArmPose;
        }

        public static ArmPose create(String name, boolean twoHanded, IArmPoseTransformer forgeArmPose) {
            return new ArmPose(name, twoHanded, forgeArmPose);
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
