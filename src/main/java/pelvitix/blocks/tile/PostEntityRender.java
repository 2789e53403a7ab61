/*
 * Draws the name stored in a post block entity's post_data as text on the block. The render entry
 * point pushes the pose stack, centres it on the block, turns it by the block's FACING direction
 * plus a half turn and shifts it, then hands off to renderSignText. renderSignText offsets and
 * scales the pose, draws the name and pops the pose pushed by the caller. The push and pop are
 * split across the two methods, so renderSignText has to follow such a push.
 */
package pelvitix.blocks.tile;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import pelvitix.blocks.PostBlock;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class PostEntityRender implements BlockEntityRenderer<PostBlockEntity> {
   /**
    * The font.
    */
   private final Font font;

   public PostEntityRender(BlockEntityRendererProvider.Context pContext) {
      this.font = pContext.m_173586_();
   }

   public void m_6922_(PostBlockEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBufferSource, int pPackedLight, int pPackedOverlay) {
      // When either the entity or its post_data is null, nothing is pushed or drawn, so the pop in
      // renderSignText is never reached unbalanced.
      if (pBlockEntity != null && pBlockEntity.post_data != null) {
    	  // Push Transformation Stack
          pPoseStack.m_85836_();
    	  // Store BlockState
          BlockState blockstate = pBlockEntity.m_58900_();
          // Tell the matrix to stay in the middle of the block
          pPoseStack.m_252880_(0.5F, 0.5F, 0.5F);
         float f = -((Direction)blockstate.m_61143_(PostBlock.FACING)).m_122435_();
         // Angle
         pPoseStack.m_252781_(Axis.f_252436_.m_252977_(f));
         // Rotate 180 degrees
         pPoseStack.m_252781_(Axis.f_252436_.m_252977_(180));
         // Adjust matrix to move text
         pPoseStack.m_252880_(0, -0.24f, 0.145F);
         renderSignText(pBlockEntity, pPoseStack, pBufferSource, pPackedLight, 2f/3f);
      }
   }

   void renderSignText(PostBlockEntity pBlockEntity, PoseStack pPoseStack, MultiBufferSource pBufferSource, int pPackedLight, float scale) {
      // Text scale is 0.015625 times scale; with the 2/3 passed from the render entry point this
      // is about 0.0104.
      float f = 0.015625F * scale;
      // Adjust matrix to move text
      Vec3 vec3 = getTextOffset(scale);
      pPoseStack.m_85837_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
      // Scale
      pPoseStack.m_85841_(f, -f, f);
      int i = 0;
      int j = 20;
      int k = i;
      int i1 = pPackedLight;
      // Centres the name: x is minus half the value the font returns for it, with integer
      // division, so 45 gives -22.
      float x = -font.m_92895_(pBlockEntity.post_data.getName())/2;
      // Draws at y = 10 - j, which is -10, passing k (0) and i1, the caller's packed light.
      font.m_271703_(pBlockEntity.post_data.getName(), x, 10 - j, k, false, pPoseStack.m_85850_().m_252922_(), pBufferSource, Font.DisplayMode.NORMAL, 0, i1);
      // Pop Transformation Stack
      pPoseStack.m_85849_();
   }
   
   Vec3 getTextOffset(float scale) {
	      // The offset is applied before scaling; with scale 2/3 it is (0, about 0.333, about
	      // 0.0467).
	      return new Vec3(0.0D, (double)(0.5F * scale), (double)(0.07F * scale - (float)0));
	  }
}
