// Stand-in for Forge's InvWrapper: an IItemHandler over a vanilla Container (what a horse answers ITEM_HANDLER with); not the real class.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class InvWrapper implements IItemHandler {
    private final Container inv;

    public InvWrapper(Container inv) {
        this.inv = inv;
    }

    @Override
    public int getSlots() {
        return inv.m_6643_();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return inv.m_8020_(slot);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount <= 0) return ItemStack.f_41583_;
        ItemStack inSlot = inv.m_8020_(slot);
        if (inSlot.m_41619_()) return ItemStack.f_41583_;
        if (simulate) {
            ItemStack copy = inSlot.m_41777_();
            copy.m_41764_(Math.min(amount, inSlot.m_41613_()));
            return copy;
        }
        // Forge's InvWrapper marks the container changed after taking items out; this stub does
        // not.
        return inv.m_7407_(slot, Math.min(amount, inSlot.m_41613_()));
    }
}
