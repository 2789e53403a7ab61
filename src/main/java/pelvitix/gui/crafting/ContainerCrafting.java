/*
 * Menu for the crafting screen that adds no slots of its own. The buffer constructor reads the
 * profession string, which the screen uses to decide whether trading is offered; the other
 * constructor leaves it null. Validity checks always pass, and clicks go to the base menu except
 * for one slot id.
 */
package pelvitix.gui.crafting;

import pelvitix.init.ModContainer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class ContainerCrafting extends AbstractContainerMenu {
    public String proffesion;
    private Container itms;

    public ContainerCrafting(int id, Container items, Inventory playerInventory) {
        super(ModContainer.CRAFTING.get(), id);
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return true;
    }

    public ContainerCrafting(int id, Inventory playerInventory, FriendlyByteBuf buf) {
        this(id,null, playerInventory);
        this.proffesion = buf.m_130277_();
    }

    @Override
    public void m_150399_(int pSlotId, int pButton, ClickType pClickType, Player pPlayer) {
        // Ignore clicks on the slot of the currently selected hotbar item
        int slot = pPlayer.m_150109_().f_35977_ + 1;
        if (slot != pSlotId) {
            super.m_150399_(pSlotId, pButton, pClickType, pPlayer);
        }
    }

    @Override
    public void m_6877_(Player playerIn) {
        super.m_6877_(playerIn);
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        return null;
    }
}
