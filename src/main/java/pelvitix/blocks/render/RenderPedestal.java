/*
 * Shows the item in a pedestal's single slot as a ground-style item, horizontally centered and
 * 15/16 of a block up, spinning about the vertical axis. Nothing is drawn while the inventory is
 * empty.
 */
package pelvitix.blocks.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import pelvitix.blocks.tile.PedestalBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class RenderPedestal implements BlockEntityRenderer<PedestalBlockEntity> {
    public RenderPedestal(BlockEntityRendererProvider.Context rendererDispatcherIn) {
    }

    @Override
    public void m_6922_(PedestalBlockEntity tile, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int light, int overlay) {
        if (tile.getInventory().m_7983_())
            return;

        Minecraft mc = Minecraft.m_91087_();
        ItemRenderer ir = mc.m_91291_();
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.9375, 0.5);
        // The angle is (game time mod 360 + partial tick) × 3 degrees; at game time 1000 and
        // partial 0.5 that is 280.5 × 3 = 841.5°. Since 360 ticks make exactly three turns, the
        // wrap causes no jump.
        poseStack.m_252781_(Axis.f_252436_.m_252977_((mc.f_91073_.m_46467_() % 360 + partialTicks) * 3));
        ItemStack stack = tile.getInventory().m_8020_(0);
        ir.m_269128_(stack, ItemDisplayContext.GROUND, light, overlay, poseStack, bufferIn, tile.m_58904_(), 0);
        poseStack.m_85849_();
    }
}
