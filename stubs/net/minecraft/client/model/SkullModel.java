// Stand-in for Minecraft's SkullModel: only what witcherworld calls; not the real class.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;

public class SkullModel extends Model {
    private final ModelPart root;
    protected final ModelPart f_103804_;

    public SkullModel(ModelPart root) {
        super(RenderType::m_110473_);
        this.root = root;
        this.f_103804_ = root.m_171324_("head");
    }

    /**
     * This stub draws nothing, where Minecraft renders the root part.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }
}
