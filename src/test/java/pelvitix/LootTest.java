/*
 * Checks the mod's global loot modifiers by killing mobs beside the host's player and counting
 * what they drop. kill arms Dev with an iron sword, spawns each mob two blocks away, hits it until
 * it dies, then counts and discards the item entities around its body; the tests compare those
 * counts with bands wide enough for random rolls. The second test reloads every listener from a
 * resource view with an extra modifier of an unregistered type and a shortened modifier list, then
 * restores the real data with host.reload().
 */
package pelvitix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.standin.Launcher;

import pelvitix.init.ModItems;

/** Forge's global loot modifiers (data/forge/loot_modifiers), read at the start, roll when Dev kills a mob. */
class LootTest {

    /** Dev kills n mobs of the type with an iron sword: what they dropped, counted by item. */
    private static Map<Item, Integer> kill(Launcher host, EntityType<? extends LivingEntity> type, int n) {
        // Summed over all n kills and keyed by item; an item that never drops is absent rather
        // than zero, which the cow's empty-map check relies on.
        Map<Item, Integer> drops = new HashMap<>();
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42383_));
        host.tick(1); // the sword's damage reaches the player's attributes
        try {
            for (int i = 0; i < n; i++) {
                LivingEntity mob = type.m_20615_(host.level);
                mob.m_6034_(host.player.m_20185_() + 2, host.player.m_20186_(), host.player.m_20189_());
                host.level.m_7967_(mob);
                // At most 20 hits, so a mob the sword cannot kill fails the assertion below
                // instead of looping forever.
                for (int hit = 0; hit < 20 && mob.m_6084_(); hit++) host.player.m_5706_(mob);
                assertFalse(mob.m_6084_(), "killed");
                // Each item entity in the mob's box grown by one block is counted and then
                // discarded, so the next kill at the same spot does not count it again.
                for (ItemEntity item : host.level.m_45976_(ItemEntity.class, mob.m_20191_().m_82400_(1))) {
                    drops.merge(item.m_32055_().m_41720_(), item.m_32055_().m_41613_(), Integer::sum);
                    item.m_146870_();
                }
                // The body is discarded too, so mobs do not pile up at the spawn spot between
                // kills.
                mob.m_146870_();
            }
        } finally {
            // The hand is emptied even when a kill assertion fails.
            host.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
        return drops;
    }

    @Test
    void wolvesAndDrownedDropTheModsPartsAtTheirRatesAndCowsNothing() {
        Launcher host = Launcher.start(true);
        Map<Item, Integer> wolves = kill(host, EntityType.f_20499_, 100);
        // Comparing the key sets means wolves drop exactly these two mod items and nothing else.
        assertEquals(Set.of(ModItems.DOGTALLOW.get(), ModItems.WOLFSLIVER.get()), wolves.keySet());
        int tallow = wolves.get(ModItems.DOGTALLOW.get()), liver = wolves.get(ModItems.WOLFSLIVER.get());
        // 100 kills at one in two give about 50; 25 to 75 leaves room for chance.
        assertTrue(tallow > 25 && tallow < 75, "about one tallow in two kills: " + tallow);
        assertTrue(liver > 15 && liver < 65, "a liver in about 40% of kills: " + liver);

        Map<Item, Integer> drowned = kill(host, EntityType.f_20562_, 100);
        int brains = drowned.getOrDefault(ModItems.DROWNER_BRAIN.get(), 0);
        assertTrue(brains > 3 && brains < 40, "a brain in about 20% of kills: " + brains);
        // Every item other than the brain counts as a monster part.
        int parts = drowned.entrySet().stream().filter(e -> e.getKey() != ModItems.DROWNER_BRAIN.get()).mapToInt(Map.Entry::getValue).sum();
        assertTrue(parts > 5 && parts < 50, "the drowned is a monster: a part in about a quarter of kills: " + parts + " " + drowned);

        assertEquals(Map.of(), kill(host, EntityType.f_20557_, 30), "nothing for a cow");
    }

    @Test
    void aModifierOfUnknownTypeIsSkippedAndTheOthersStillApply() {
        Launcher host = Launcher.start(true);
        // the mod's data, with a modifier file of a type nobody registered listed first
        ResourceManager withUnknown = (folder, suffix) -> {
            // A copy of the host's real listing, so the mod's other files still load; the puts
            // below add one file and overwrite one.
            Map<ResourceLocation, Supplier<InputStream>> files = new LinkedHashMap<>(host.resources.listResources(folder, suffix));
            if (folder.equals("loot_modifiers")) {
                files.put(new ResourceLocation("witcherworld", "jcmd_unknown"), json("{\"type\": \"witcherworld:no_such_modifier\", \"conditions\": []}"));
                // Same key as the real list, so this replaces it: only the unknown modifier and
                // the wolf modifier are listed, leaving the monster and drowned ones out.
                files.put(new ResourceLocation("forge", "global_loot_modifiers"), json("{\"replace\": false, \"entries\": [\"witcherworld:jcmd_unknown\", \"witcherworld:wolf_modifier\"]}"));
            }
            return files;
        };
        try {
            AddReloadListenerEvent event = new AddReloadListenerEvent();
            MinecraftForge.EVENT_BUS.post(event);
            // Every listener registered for a reload reads from the altered view, the loot
            // modifier loader among them.
            for (PreparableReloadListener l : event.getListeners()) l.reload(withUnknown);

            assertTrue(kill(host, EntityType.f_20499_, 30).containsKey(ModItems.DOGTALLOW.get()), "the wolf modifier still applies");
            assertEquals(Map.of(), kill(host, EntityType.f_20562_, 30), "the monster and drowned modifiers are not listed");
        } finally {
            // Reloads the real resources so later tests see every modifier again.
            host.reload();
        }
    }

    /**
     * A new stream on each call, since the supplier may be opened more than once.
     */
    private static Supplier<InputStream> json(String text) {
        return () -> new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }
}
