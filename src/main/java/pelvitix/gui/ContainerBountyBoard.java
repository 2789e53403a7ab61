/*
 * Bounty board menu that stays valid for any player, drops one kind of click, and keeps a
 * reference to the board's block entity.
 */
package pelvitix.gui;

import pelvitix.blocks.TileBountyBoard;
import pelvitix.init.ModContainer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;

/**
 * Menu with no slots added. tile is set by the buffer constructor on the client and by
 * TileBountyBoard on the server.
 */
public class ContainerBountyBoard extends AbstractContainerMenu {
	public TileBountyBoard tile;

    public ContainerBountyBoard(int id, Container items, Inventory playerInventory) {
        super(ModContainer.BOUNTY_BOARD_CONTAINER.get(), id);
    }
    /**
     * Stays valid for any player, with no distance check.
     */
    @Override
    public boolean m_6875_(Player playerIn) {
    	return true;
    }
    
    public ContainerBountyBoard(int id, Inventory playerInventory, FriendlyByteBuf buf) {
    	 this(id, null, playerInventory);
    	 // The buffer must start with the board's block position; the block entity at that
    	 // position in the player's level is cast to TileBountyBoard.
    	 tile = (TileBountyBoard) playerInventory.f_35978_.m_9236_().m_7702_(buf.m_130135_());
    }
    
    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Ignores clicks on the slot id one past the selected hotbar index, e.g. with index 3
        // selected, clicks on slot 4 are dropped; all other clicks take the default path.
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
