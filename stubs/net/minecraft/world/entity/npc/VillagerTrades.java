// Stand-in for Minecraft's VillagerTrades: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.npc;

import java.util.HashMap;
import java.util.Map;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
    // TRADES: each profession's trades by villager level; the game's own listings are not kept here, so its
    // professions start with none
    public static final Map<VillagerProfession, Int2ObjectMap<ItemListing[]>> f_35627_ = new HashMap<>(Map.of(
            VillagerProfession.f_35588_, new Int2ObjectOpenHashMap<>(), VillagerProfession.f_35590_, new Int2ObjectOpenHashMap<>()));

    public interface ItemListing {
        MerchantOffer m_213663_(Entity trader, RandomSource random);
    }
}
