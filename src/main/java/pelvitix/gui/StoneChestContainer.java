/*
 * Defines a chest menu bound to the STONE_CHEST menu type, with constructors that either take a
 * given container or create an empty one.
 */
package pelvitix.gui;

import pelvitix.init.ModContainer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;

public class StoneChestContainer extends ChestMenu {
	   /**
	    * Uses the given container with two rows, so it expects at least 18 slots.
	    */
	   public StoneChestContainer(int id, Container items, Inventory playerInventory) {
	      super(ModContainer.STONE_CHEST.get(), id, playerInventory, items, 2);
	   }

	  private StoneChestContainer(MenuType<?> menuType, int id, Inventory playerInventory, int rows) {
	       this(menuType, id, playerInventory, new SimpleContainer(9 * rows), rows);
	    }

	    public StoneChestContainer(MenuType<?> menuType, int id, Inventory playerInventory, Container inventory, int rows) {
	       super(menuType, id, playerInventory, inventory, rows);
	    }
	
	/**
	 * The buffer is not read, and the menu gets a fresh, empty 18-slot container laid out as two
	 * rows.
	 */
	public StoneChestContainer(int id, Inventory playerInventory, FriendlyByteBuf data) {
	       super(ModContainer.STONE_CHEST.get(), id, playerInventory, new SimpleContainer(9 * 2), 2);
	    }
}
