/*
 * Contract menu with no slots and no state: it stays valid for any player, drops one kind of click
 * and takes no data from the opening buffer.
 */
package pelvitix.gui;

import pelvitix.init.ModContainer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;

public class ContainerContract extends AbstractContainerMenu {

    public ContainerContract(int id, Container items, Inventory playerInventory) {
        super(ModContainer.CONTRACT_CONTAINER.get(), id);
    }
    @Override
    public boolean m_6875_(Player playerIn) {
    	return true;
    }
    
    public ContainerContract(int id, Inventory playerInventory, FriendlyByteBuf buf) {
    	 // The buffer is not read; the menu is built exactly as the three-argument constructor
    	 // builds it.
    	 this(id, null, playerInventory);
    }
    
    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Same filter as the bounty board: with hotbar index 2 selected, clicks on slot 3 are
        // dropped and every other click is passed on.
        int i = player.m_150109_().f_35977_ + 1;
        if (i != slotId) {
        	super.m_150399_(slotId, button, clickType, player);
        }
      }
    
    @Override
    public void m_6877_(Player playerIn) {
        super.m_6877_(playerIn);
    }
    
	public ItemStack m_7648_(Player player, int index) {
		return null;
	}

}
