// Stand-in for Minecraft's Rarity (Forge-extensible): only what witcherworld calls; not the real class.
package net.minecraft.world.item;

import net.minecraft.ChatFormatting;

/**
 * A plain class, not the game's enum: no ordinal, values() or switch use.
 */
public final class Rarity {
    public static final Rarity COMMON = new Rarity("COMMON", ChatFormatting.WHITE);
    public static final Rarity UNCOMMON = new Rarity("UNCOMMON", ChatFormatting.YELLOW);
    public static final Rarity RARE = new Rarity("RARE", ChatFormatting.AQUA);
    public static final Rarity EPIC = new Rarity("EPIC", ChatFormatting.LIGHT_PURPLE);

    public final ChatFormatting f_43022_;
    private final String name;

    private Rarity(String name, ChatFormatting color) {
        this.name = name;
        this.f_43022_ = color;
    }

    public static Rarity create(String name, ChatFormatting color) {
        return new Rarity(name, color);
    }

    @Override
    public String toString() {
        return name;
    }
}
