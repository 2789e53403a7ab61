// Stand-in for Minecraft's Slot: only what witcherworld calls; not the real class.
package net.minecraft.world.inventory;

import com.mojang.datafixers.util.Pair;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container f_40218_;
    // the slot's place in its menu
    public int f_40219_;
    public final int f_40220_;
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public int getSlotIndex() {
        return slot;
    }

    public boolean isSameInventory(Slot other) {
        return other.f_40218_ == f_40218_;
    }

    public ItemStack m_7993_() {
        return f_40218_.m_8020_(slot);
    }

    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public boolean m_8010_(Player player) {
        return true;
    }

    public boolean m_150651_(Player player) {
        return m_8010_(player) && m_5857_(m_7993_());
    }

    public boolean m_6659_() {
        return true;
    }

    public boolean m_280329_() {
        return true;
    }

    public Pair<ResourceLocation, ResourceLocation> m_7543_() {
        return null;
    }

    public void m_269060_(ItemStack stack) {
        m_5852_(stack);
    }

    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    public void m_6654_() {
        f_40218_.m_6596_();
    }

    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }

    public int m_6641_() {
        return f_40218_.m_6893_();
    }

    public int m_5866_(ItemStack stack) {
        return Math.min(m_6641_(), stack.m_41741_());
    }

    public ItemStack m_6201_(int amount) {
        return f_40218_.m_7407_(slot, amount);
    }

    // takes up to count (at most max) if the player may; empty when nothing can be taken
    public Optional<ItemStack> m_150641_(int count, int max, Player player) {
        // Lacks the allowModification check. Minecraft's tryRemove also gives empty when the
        // player may not modify the slot and max is below the stack's count.
        if (!m_8010_(player)) return Optional.empty();
        int n = Math.min(Math.min(count, max), m_7993_().m_41613_());
        if (n <= 0) return Optional.empty();
        ItemStack taken = m_6201_(n);
        if (m_7993_().m_41619_()) m_269060_(ItemStack.f_41583_);
        return taken.m_41619_() ? Optional.empty() : Optional.of(taken);
    }

    public ItemStack m_150647_(int count, int max, Player player) {
        Optional<ItemStack> taken = m_150641_(count, max, player);
        taken.ifPresent(s -> m_142406_(player, s));
        return taken.orElse(ItemStack.f_41583_);
    }

    // puts up to amount of the stack in; returns what is left of it
    public ItemStack m_150656_(ItemStack stack, int amount) {
        if (stack.m_41619_() || !m_5857_(stack)) return stack;
        ItemStack current = m_7993_();
        int n = Math.min(Math.min(amount, stack.m_41613_()), m_5866_(stack) - current.m_41613_());
        if (n <= 0) return stack;
        if (current.m_41619_()) {
            m_269060_(stack.m_41620_(n));
        } else if (ItemStack.m_150942_(current, stack)) {
            stack.m_41774_(n);
            current.m_41769_(n);
            m_269060_(current);
        }
        return stack;
    }
}
