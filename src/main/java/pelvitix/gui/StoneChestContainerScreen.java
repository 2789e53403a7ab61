/*
 * Draws a chest screen whose height follows the menu's row count, over a stone chest background.
 */
package pelvitix.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;

public class StoneChestContainerScreen extends ContainerScreen {
	
	  private static final ResourceLocation CONTAINER_BACKGROUND = new ResourceLocation("witcherworld","textures/gui/stone_chest.png");
	   private final int containerRows;

	   public StoneChestContainerScreen(ChestMenu menu, Inventory playerInventory, Component title) {
	      super(menu, playerInventory, title);
	      int i = 222;
	      int j = 114;
	      this.containerRows = menu.m_39265_();
	      // Each row adds 18 pixels to a base of 114, so two rows give 150, and f_97731_ is set 94
	      // above the bottom, at 56.
	      this.f_97727_ = 114 + this.containerRows * 18;
	      this.f_97731_ = this.f_97727_ - 94;
	   }

	   protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
	      int i = (this.f_96543_ - this.f_97726_) / 2;
	      int j = (this.f_96544_ - this.f_97727_) / 2;
	      // The background is drawn in two pieces: the top slice covers the rows plus 17 pixels,
	      // 53 tall for two rows, and the 96-pixel bottom slice taken from v 126 is placed right
	      // below it.
	      guiGraphics.m_280218_(CONTAINER_BACKGROUND, i, j, 0, 0, this.f_97726_, this.containerRows * 18 + 17);
	      guiGraphics.m_280218_(CONTAINER_BACKGROUND, i, j + this.containerRows * 18 + 17, 0, 126, this.f_97726_, 96);
	   }

}
