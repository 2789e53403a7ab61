/*
 * Menu behind the dimension selection screen, with no slots of its own. Both constructors register
 * it under ModContainer.SELECT_DIMENSION; the buffer variant ignores its buffer and passes a null
 * container.
 */
package pelvitix.gui.dimensions;

import pelvitix.init.ModContainer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class ContainerSelectDimension extends AbstractContainerMenu {
    public ContainerSelectDimension(int id, Container items,Inventory playerInventory ) {
        super((MenuType) ModContainer.SELECT_DIMENSION.get(), id);
    }

    /**
     * Returns true for every player, so this check never ends the menu.
     */
    public boolean m_6875_(Player player) {
        return true;
    }




    public ContainerSelectDimension (int id, Inventory inv, FriendlyByteBuf ditto) {
        this(id, null, inv);
    }
    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // A click on the slot whose id equals that inventory field plus one is dropped, and every
        // other click goes to the superclass.
        int slot=player.m_150109_().f_35977_+1;

        if(slot!=slotId)
            super.m_150399_(slotId,button,clickType,player);
    }
    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
    }
    @Override
    public ItemStack m_7648_(Player player, int index) {
        return null;
    }
}
