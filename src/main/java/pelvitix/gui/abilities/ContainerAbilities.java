/*
 * A menu for the abilities screen with no slots of its own. It stays valid for any player. It
 * ignores clicks on one slot index, computed from the player's selected hotbar slot.
 */
package pelvitix.gui.abilities;

import pelvitix.init.ModContainer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class ContainerAbilities extends AbstractContainerMenu {

    /**
     * The container argument is not stored.
     */
    public ContainerAbilities(int id, Container items, Inventory playerInventory) {
        super((MenuType) ModContainer.ABILITIES.get(), id);
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return true;
    }

    /**
     * The network constructor ignores the buffer.
     */
    public ContainerAbilities(int pContainerId, Inventory inv, FriendlyByteBuf data) {
        this(pContainerId, null, inv);
    }

    @Override
    public void m_150399_(int pSlotId, int pButton, ClickType pClickType, Player pPlayer) {
        // Selected hotbar index plus one; with slot 3 selected, clicks on index 4 are dropped.
        int slot = pPlayer.m_150109_().f_35977_ + 1;
        if (slot != pSlotId) {super.m_150399_(pSlotId, pButton, pClickType, pPlayer);}
    }

    @Override
    public void m_6877_(Player pPlayer) {
        super.m_6877_(pPlayer);
    }

    public ItemStack m_7648_(Player player, int index) {return null;}
}
