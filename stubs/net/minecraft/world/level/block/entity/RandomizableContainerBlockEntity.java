// Stand-in for Minecraft's RandomizableContainerBlockEntity: only what witcherworld calls; not the real class.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

// A block entity holding a list of stacks; a loot table, when set, is saved in place of the stacks.
public abstract class RandomizableContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    @Nullable
    protected ResourceLocation lootTable;
    protected long lootTableSeed;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    protected abstract NonNullList<ItemStack> m_7086_();

    protected abstract void m_6520_(NonNullList<ItemStack> items);

    protected abstract Component m_6820_();

    protected abstract AbstractContainerMenu m_6555_(int containerId, Inventory inventory);

    protected boolean m_59631_(CompoundTag tag) {
        if (tag.m_128425_("LootTable", 8)) {
            this.lootTable = new ResourceLocation(tag.m_128461_("LootTable"));
            this.lootTableSeed = tag.m_128454_("LootTableSeed");
            return true;
        }
        return false;
    }

    protected boolean m_59634_(CompoundTag tag) {
        if (this.lootTable == null) return false;
        tag.m_128359_("LootTable", this.lootTable.toString());
        if (this.lootTableSeed != 0L) tag.m_128356_("LootTableSeed", this.lootTableSeed);
        return true;
    }

    @Override
    public Component m_5446_() {
        return m_6820_();
    }

    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        return m_6555_(containerId, inventory);
    }

    /**
     * The game's rolls a set loot table before this check and the reads below; here none is
     * rolled.
     */
    @Override
    public boolean m_7983_() {
        for (ItemStack stack : m_7086_()) {
            if (!stack.m_41619_()) return false;
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return m_7086_().get(slot);
    }

    /**
     * A slot outside the list throws here, where the game's gives the empty stack.
     */
    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack stack = m_7086_().get(slot);
        if (stack.m_41619_() || amount <= 0) return ItemStack.f_41583_;
        ItemStack taken = stack.m_41620_(amount);
        m_6596_();
        return taken;
    }

    /**
     * The game's also cuts a stack above the container's limit; this one stores it as given.
     */
    @Override
    public void m_6836_(int slot, ItemStack stack) {
        m_7086_().set(slot, stack);
        m_6596_();
    }

    // A player may use it from within 8 blocks of its centre, while the block entity is in place.
    @Override
    public boolean m_6542_(Player player) {
        if (f_58859_) return false;
        return player.m_20275_(f_58858_.m_123341_() + 0.5D, f_58858_.m_123342_() + 0.5D, f_58858_.m_123343_() + 0.5D) <= 64.0D;
    }
}
