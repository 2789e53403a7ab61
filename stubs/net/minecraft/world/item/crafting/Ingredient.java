// Stand-in for Minecraft's Ingredient: only what witcherworld calls; not the real class.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

// the stacks an ingredient accepts, matched by item
public class Ingredient implements Predicate<ItemStack> {
    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) {
        this.items = items;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
    }

    public static Ingredient m_43927_(ItemStack... stacks) {
        return new Ingredient(Arrays.stream(stacks).filter(s -> !s.m_41619_()).toArray(ItemStack[]::new));
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        // An empty ingredient matches nothing here; the game's matches an empty stack.
        for (ItemStack s : items) {
            if (s.m_150930_(stack.m_41720_())) return true;
        }
        return false;
    }
}
