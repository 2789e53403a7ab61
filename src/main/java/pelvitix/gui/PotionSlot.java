/*
 * Declares a slot type that adds nothing to Slot and only forwards its four constructor arguments.
 */
package pelvitix.gui;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;

public class PotionSlot extends Slot {
	   public PotionSlot(Container container, int slotIndex, int xPosition, int yPosition) {
	      super(container, slotIndex, xPosition, yPosition);
	   }
}
