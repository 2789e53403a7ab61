// Stand-in for Minecraft's FoodData: only what the stand-in host needs to let a player eat; not the real class.
package net.minecraft.world.food;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** A player's food level: full (20) at the start; eating raises it by the food's nutrition, up to 20; hunger and saturation are not modelled. */
public class FoodData {
    private int foodLevel = 20;

    // needsFood: below full
    public boolean m_38721_() {
        return foodLevel < 20;
    }

    // eat(item, stack): an edible item adds its nutrition, capped at 20
    public void m_38712_(Item item, ItemStack stack) {
        if (item.m_41472_()) foodLevel = Math.min(foodLevel + item.m_41473_().m_38744_(), 20);
    }
}
