// Stand-in for Minecraft's EnchantmentHelper: only what witcherworld calls; not the real class.
package net.minecraft.world.item.enchantment;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    // the stand-in has no enchantments: the stack comes back as it is
    public static ItemStack m_220292_(RandomSource random, ItemStack stack, int level, boolean allowTreasure) {
        return stack;
    }
}
