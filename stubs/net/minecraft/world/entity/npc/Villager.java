// Stand-in for Minecraft's Villager: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.npc;

import com.mojang.serialization.Dynamic;
import java.util.Map;
import java.util.Set;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.behavior.VillagerGoalPackages;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.sensing.VillagerHostilesSensor;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    /**
     * The game starts every villager jobless; here the profession is null until set, so the
     * villager finds no trades.
     */
    private VillagerData villagerData = new VillagerData(null, 1);
    private Player tradingPlayer;

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public VillagerData m_7141_() {
        return villagerData;
    }

    // makeBrain: the villager's sensors, and its behaviours from the goal packages for its profession
    @Override
    protected Brain<?> m_8075_(Dynamic<?> data) {
        Brain<Villager> brain = new Brain.Provider<Villager>().m_22073_(data);
        brain.addSensor(new VillagerHostilesSensor());
        registerBrainGoals(brain);
        return brain;
    }

    private void registerBrainGoals(Brain<Villager> brain) {
        // the brain is made while the entity is being built, before its data is set: a new villager is jobless
        VillagerProfession profession = villagerData == null || villagerData.m_35571_() == null ? VillagerProfession.f_35585_ : villagerData.m_35571_();
        // Only core, meet, idle and panic are added; the game also adds rest, raid and hide, and
        // work or play.
        brain.addActivity(Activity.CORE, VillagerGoalPackages.m_24585_(profession, 0.5F));
        brain.addActivityWithConditions(Activity.MEET, VillagerGoalPackages.m_24595_(profession, 0.5F), Map.of(MemoryModuleType.f_26362_, MemoryStatus.VALUE_PRESENT));
        brain.addActivity(Activity.IDLE, VillagerGoalPackages.getIdlePackage(profession, 0.5F));
        brain.addActivity(Activity.PANIC, VillagerGoalPackages.getPanicPackage(profession, 0.5F));
        brain.setCoreActivities(Set.of(Activity.CORE));
        brain.setDefaultActivity(Activity.IDLE);
        brain.useDefaultActivity();
    }

    // refreshBrain: the running behaviours stop and the brain is made again (memories kept), as when the profession changes
    @SuppressWarnings("unchecked")
    public void m_35483_(ServerLevel level) {
        Brain<Villager> brain = (Brain<Villager>) m_6274_();
        brain.m_21933_(level, this);
        this.f_20939_ = brain.m_21973_();
        registerBrainGoals((Brain<Villager>) m_6274_());
    }

    // customServerAiStep: the brain runs
    @SuppressWarnings("unchecked")
    @Override
    protected void m_8024_() {
        ((Brain<Villager>) m_6274_()).tick((ServerLevel) m_9236_(), this);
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
