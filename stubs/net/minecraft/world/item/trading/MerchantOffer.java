// Stand-in for Minecraft's MerchantOffer: only what witcherworld calls; not the real class.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

/**
 * Uses, demand and price changes are not kept here, unlike the game's offer.
 */
public class MerchantOffer {
    private final ItemStack baseCostA;
    private final ItemStack costB;
    private final ItemStack result;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;

    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = costA;
        this.costB = costB;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    public ItemStack m_45352_() {
        return baseCostA;
    }

    public ItemStack m_45368_() {
        return result;
    }

}
