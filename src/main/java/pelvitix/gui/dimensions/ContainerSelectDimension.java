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

/**
 * Menu with no slots, used only to open the dimension selection screen.
 */
public class ContainerSelectDimension extends AbstractContainerMenu {
    public ContainerSelectDimension(int id, Container items,Inventory playerInventory ) {
        super((MenuType) ModContainer.SELECT_DIMENSION.get(), id);
    }

    /**
     * Always valid, so distance or state never closes this menu.
     */
    public boolean m_6875_(Player p_75145_1_) {
        return true;
    }




    /**
     * Client-side constructor from the open packet; the buffer carries no data read here.
     */
    public ContainerSelectDimension (int id, Inventory inv, FriendlyByteBuf ditto) {
        this(id, null, inv);
    }
    @Override
    public void m_150399_(int p_150473_, int p_150474_, ClickType p_150475_, Player p_150476_) {
        // Clicks whose slot number equals the selected hotbar index plus one are dropped, other
        // clicks go through.
        int slot=p_150476_.m_150109_().f_35977_+1;

        if(slot!=p_150473_)
            super.m_150399_(p_150473_,p_150474_,p_150475_,p_150476_);
    }
    @Override
    public void m_6877_(Player p_38940_) {
        super.m_6877_(p_38940_);
    }
    /**
     * Shift-click returns null rather than an empty stack; with no slots there is nothing to move.
     */
    @Override
    public ItemStack m_7648_(Player p_38941_, int p_38942_) {
        return null;
    }
}
