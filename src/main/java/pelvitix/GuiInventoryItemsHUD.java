/*
 * Draws the player's potion slot on the HUD. When the signs capability holds a non-empty potion
 * item, it draws a slot background left of the hotbar, then the item, then the item's potionUses
 * count.
 */
package pelvitix;

import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GuiInventoryItemsHUD {

    @OnlyIn(Dist.CLIENT)
    private static final Minecraft minecraft = Minecraft.m_91087_();

    @OnlyIn(Dist.CLIENT)
    public void drawHUD(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        IPlayerSigns signs = PlayerSignsCapability.getSigns(minecraft.f_91074_).orElse(null);
        if (signs == null) {
            return;
        }
        if (signs.getPotionSlot() == null) {
            return;
        }
        // The stack is rebuilt from entry 0 of the potion slot list, so only that first entry is
        // ever shown.
        ItemStack itemStack = ItemStack.m_41712_(signs.getPotionSlot().m_128728_(0));
        if (itemStack.m_41619_()) {
            return;
        }
        // The x offsets are measured from the screen centre: 91 plus 53, 50 and 38 for the
        // background, item and count. On a 427-wide screen, for example, the item sits at 213 - 91
        // - 50 = 72.
        int xPos = screenWidth / 2;
        int yPos = screenHeight - 57;
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(0.0F, 0.0F, -90f);
        guiGraphics.m_280218_(AbstractWidget.f_93617_, xPos - 91 - 53, screenHeight - 23, 24, 22, 29, 24);
        guiGraphics.m_280168_().m_85849_();
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280203_(itemStack, xPos - 91 - 50, screenHeight - 19);
        int count = itemStack.m_41784_().m_128451_("potionUses");
        guiGraphics.m_280168_().m_252880_(0.0F, 0.0F, 1000f);
        guiGraphics.m_280488_(minecraft.f_91062_, String.valueOf(count), xPos - 91 - 38, screenHeight - 9, 16777215);
        guiGraphics.m_280168_().m_85849_();
    }
}
