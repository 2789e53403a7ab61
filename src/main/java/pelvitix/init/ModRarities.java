/*
 * Creates three extra item Rarity values, each with its own name and the ChatFormatting colour
 * used for that rarity.
 */
package pelvitix.init;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Rarity;

public class ModRarities {
    public static final Rarity EPIC = Rarity.create("witcher_epic", ChatFormatting.LIGHT_PURPLE);
    public static final Rarity LEGENDARY = Rarity.create("witcher_legendary", ChatFormatting.GOLD);
    public static final Rarity MYTHIC = Rarity.create("witcher_mythic", ChatFormatting.RED);
}
