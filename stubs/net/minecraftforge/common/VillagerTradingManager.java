// Stand-in for Forge's VillagerTradingManager: the host's part in VillagerTradesEvent; not the real class.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class VillagerTradingManager {
    // the game's own trades, before any mod changed them
    private static final Map<VillagerProfession, Int2ObjectMap<VillagerTrades.ItemListing[]>> VANILLA = new HashMap<>(VillagerTrades.f_35627_);

    /** At server start and data reload: each profession's trades of levels 1 to 5 start from the game's own, go to the mods, and become the trades its villagers offer. */
    public static void loadTrades() {
        // Unlike Forge's loadTrades, wandering trader trades and WandererTradesEvent are not
        // handled here.
        for (VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS) {
            Int2ObjectMap<VillagerTrades.ItemListing[]> own = VANILLA.getOrDefault(profession, new Int2ObjectOpenHashMap<>());
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            for (int level = 1; level <= 5; level++) trades.put(level, new ArrayList<>(Arrays.asList(own.getOrDefault(level, new VillagerTrades.ItemListing[0]))));
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            Int2ObjectMap<VillagerTrades.ItemListing[]> result = new Int2ObjectOpenHashMap<>();
            for (Int2ObjectMap.Entry<List<VillagerTrades.ItemListing>> e : trades.int2ObjectEntrySet()) result.put(e.getIntKey(), e.getValue().toArray(new VillagerTrades.ItemListing[0]));
            VillagerTrades.f_35627_.put(profession, result);
        }
    }
}
