/*
 * Draws a post's name as flat text on the block, turned to match its FACING property. The render
 * method pushes the pose stack, centers on the block, rotates and offsets, then calls
 * renderSignText, which scales, draws the centered name and pops the stack, so the push and pop
 * sit in different methods and must stay paired. Nothing is drawn while post_data is null.
 */
package pelvitix.blocks.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import pelvitix.blocks.PostBlock;
import pelvitix.blocks.tile.PostBlockEntity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class PostEntityRender implements BlockEntityRenderer<PostBlockEntity> {
    private final Font font;

    public PostEntityRender(BlockEntityRendererProvider.Context context) {
        font = context.m_173586_();
    }

    @Override
    public void m_6922_(PostBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        if (blockEntity == null || blockEntity.post_data == null)
            return;

        // popped at the end of renderSignText
        poseStack.m_85836_();
        BlockState blockstate = blockEntity.m_58900_();
        poseStack.m_252880_(0.5F, 0.5F, 0.5F);
        float f = -((Direction) blockstate.m_61143_(PostBlock.FACING)).m_122435_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(f));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180));
        poseStack.m_252880_(0.0F, -0.24F, 0.145F);

        renderSignText(blockEntity, poseStack, buffer, packedLight, 0.6666667f);
    }

    void renderSignText(PostBlockEntity blockEntity, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int combinedLight, float height) {
        // Font units become world units at 1/64 of the height: 0.015625 × 0.6666667 ≈ 0.0104 per
        // font pixel, and the negative y scale flips the font's downward y axis upright.
        float f = 0.015625F * height;
        Vec3 textOffset = this.getTextOffset(height);
        matrixStack.m_85837_(textOffset.f_82479_, textOffset.f_82480_, textOffset.f_82481_);
        matrixStack.m_85841_(f, -f, f);
        int color = 0;
        int dy = 20;
        int color1 = color;
        int light = combinedLight;
        // Half the text width, negated, centers the name on x; a name 40 font pixels wide starts
        // at -20. The baseline y is 10 - 20 = -10.
        float alignX = -this.font.m_92895_(blockEntity.post_data.getName()) / 2;
        font.m_271703_(blockEntity.post_data.getName(), alignX, 10 - dy, color1, false, matrixStack.m_85850_().m_252922_(), renderTypeBuffer, Font.DisplayMode.NORMAL, 0, light);

        matrixStack.m_85849_();
    }

    Vec3 getTextOffset(float yRot) {
        return new Vec3( 0, (0.5f * yRot), .07f * yRot);
    }
}
