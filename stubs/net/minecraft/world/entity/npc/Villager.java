// Stand-in for Minecraft's Villager: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    private VillagerData villagerData = new VillagerData(null, 1);
    private Player tradingPlayer;

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public VillagerData m_7141_() {
        return villagerData;
    }

    public void m_34375_(VillagerData data) {
        this.villagerData = data;
    }

    // updateTrades: two of the trades its profession has at its level
    @Override
    protected void updateTrades() {
        it.unimi.dsi.fastutil.ints.Int2ObjectMap<VillagerTrades.ItemListing[]> byLevel = VillagerTrades.f_35627_.get(villagerData.m_35571_());
        VillagerTrades.ItemListing[] listings = byLevel == null ? null : byLevel.get(villagerData.m_35576_());
        if (listings != null) addOffersFromItemListings(offers, listings, 2);
    }

    public void m_7189_(Player player) {
        this.tradingPlayer = player;
    }

    private final net.minecraft.world.entity.ai.gossip.GossipContainer gossips = new net.minecraft.world.entity.ai.gossip.GossipContainer();
    private int villagerXp;

    // getGossips
    public net.minecraft.world.entity.ai.gossip.GossipContainer m_35517_() {
        return gossips;
    }

    // setGossips: no gossip is recorded in this stand-in
    public void m_35455_(net.minecraft.nbt.Tag gossips) {
    }

    // setOffers
    public void m_35476_(net.minecraft.world.item.trading.MerchantOffers offers) {
        this.offers = offers;
    }

    // getVillagerXp
    public int m_7809_() {
        return villagerXp;
    }

    // setVillagerXp
    public void m_35546_(int xp) {
        this.villagerXp = xp;
    }
}
