// Stand-in for Forge's IItemHandler: only what witcherworld calls; not the real class.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    /** Takes up to amount items out of the slot; with simulate, only says what would be taken. */
    ItemStack extractItem(int slot, int amount, boolean simulate);
}
