// Stand-in for Minecraft's Container: only what witcherworld calls; not the real class.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();

    boolean m_7983_();

    ItemStack m_8020_(int slot);

    // takes up to count items out of a slot
    ItemStack m_7407_(int slot, int count);

    void m_6836_(int slot, ItemStack stack);

    void m_6596_();

    default int m_6893_() {
        return 64;
    }

    /**
     * Here this defaults to true. Minecraft leaves it abstract.
     */
    default boolean m_6542_(Player player) {
        return true;
    }

    default void m_5856_(Player player) {
    }

    default void m_5785_(Player player) {
    }

    // how many of the item the container holds
    default int m_18947_(Item item) {
        int count = 0;
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack stack = m_8020_(i);
            if (stack.m_41720_().equals(item)) count += stack.m_41613_();
        }
        return count;
    }
}
