/*
 * A slotless menu registered as ModContainer.SELECT_CLASS_RACE, backing the class and race
 * selection screen. Its Container and Inventory arguments are ignored, and the buffer constructor
 * passes null for the container. Validity always returns true, and the click and close overrides
 * simply defer to AbstractContainerMenu.
 */
package pelvitix.gui.character;

import pelvitix.init.ModContainer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;

public class SelectClassRaceContainer extends AbstractContainerMenu {

    public SelectClassRaceContainer(int id, Container items, Inventory player) {
        super(ModContainer.SELECT_CLASS_RACE.get(), id);
    }


    @Override
    public boolean m_6875_(Player pPlayer) {
        // Always true, so the menu stays open regardless of player or distance.
        return true;
    }

    public SelectClassRaceContainer(int id, Inventory playerInventory, FriendlyByteBuf friendlyByteBuf) {
        // The buffer's contents are never read.
        this(id, null, playerInventory);
    }

    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        super.m_150399_(slotId, button, clickType, player);
    }

    @Override
    public void m_6877_(Player playerIn) {
        super.m_6877_(playerIn);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return null;
    }
}
