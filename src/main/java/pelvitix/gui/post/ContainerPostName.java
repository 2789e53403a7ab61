/*
 * Menu that carries a block position from the code that opens it to the side that builds it, with
 * the same click filtering as ContainerPost. The buffer constructor reads the position with
 * m_130135_, so the sender must have written a BlockPos as the buffer's next value. The container
 * argument is never read.
 */
package pelvitix.gui.post;

import pelvitix.init.ModContainer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;

public class ContainerPostName extends AbstractContainerMenu {

    public BlockPos position;
    public ContainerPostName(int id, Container items, Inventory playerInventory, BlockPos pos) {
        super(ModContainer.POST_NAME.get(), id);
        position = pos;
    }

    @Override
    public boolean m_6875_(Player playerEntity) {
        return true;
    }
    public ContainerPostName(int id, Inventory inventory, FriendlyByteBuf extraData) {
        // The position read here is what ends up in the public position field on this side.
        this(id, null, inventory, extraData.m_130135_());

    }

    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Ignore clicks on the slot index matching the selected hotbar slot
        int i = (player.m_150109_().f_35977_ + 1);
        // Same rule as ContainerPost: with f_35977_ at 2, clicks on slot 3 are dropped.
        if(i != slotId)
            super.m_150399_(slotId, button, clickType, player);
    }

    @Override
    public void m_6877_(Player playerIn) {
        super.m_6877_(playerIn);
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        return null;
    }
}
