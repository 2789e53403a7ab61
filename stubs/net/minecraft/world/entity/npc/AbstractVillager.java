// Stand-in for Minecraft's AbstractVillager: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.npc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends net.minecraft.world.entity.AgeableMob {
    protected MerchantOffers offers;

    // getOffers: made the first time they are asked for, from the merchant's trades
    public MerchantOffers m_6616_() {
        if (offers == null) {
            offers = new MerchantOffers();
            updateTrades();
        }
        return offers;
    }

    // updateTrades: a merchant of its own kind adds its offers
    protected void updateTrades() {
    }

    // addOffersFromItemListings: up to count offers from the listings, picked at random, each listing once
    protected void addOffersFromItemListings(MerchantOffers offers, VillagerTrades.ItemListing[] listings, int count) {
        List<VillagerTrades.ItemListing> left = new ArrayList<>(Arrays.asList(listings));
        while (count > 0 && !left.isEmpty()) {
            MerchantOffer offer = left.remove(m_217043_().m_188503_(left.size())).m_213663_(this, m_217043_());
            // Unlike the game, a listing that gives no offer is replaced by another draw.
            if (offer != null) {
                offers.add(offer);
                count--;
            }
        }
    }

    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
    }
}
