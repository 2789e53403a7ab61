/*
 * A container menu with no slots that carries a mob id. The buffer constructor reads the id and
 * delegates to the plain constructor, which ignores the container and inventory.
 */
package pelvitix.gui.bestiary;

import pelvitix.init.ModContainer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class ContainerBestiary extends AbstractContainerMenu {

    /**
     * Stays empty until the buffer constructor fills it.
     */
    public String mobId = "";

    public ContainerBestiary(int i, Container container, Inventory playerInventory) {
        super((MenuType) ModContainer.BESTIARY.get(), i);
    }

    @Override
    public boolean m_6875_(Player playerIn) {
        // Reports the menu as valid for any player.
        return true;
    }

    public ContainerBestiary(int i, Inventory playerInventory, FriendlyByteBuf buf) {
        this(i, null, playerInventory);
        this.mobId = buf.m_130277_();
    }

    public ItemStack m_7648_(Player player, int i) {
        return null;
    }

    public void m_150399_(int slotId, int dragType, ClickType clickTypeIn, Player player) {
        // ignore clicks on the slot right after the selected hotbar slot
        int invSize = player.m_150109_().f_35977_ + 1;
        // With hotbar slot 3 selected, clicks on slot id 4 are dropped, and all others go to the
        // default handling.
        if (invSize != slotId) {
            super.m_150399_(slotId, dragType, clickTypeIn, player);
        }
    }

    public void m_6877_(Player playerIn) {
        super.m_6877_(playerIn);
    }
}
