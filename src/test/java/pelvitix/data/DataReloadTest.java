/*
 * Tests that the mod's data reload listeners fill the static maps and lists of ModRecipes,
 * ModMobTypes, CustomModMobTypes, ModCategories, ModContracts and ModBestiary; that the serialized
 * data, sent through each sync packet, rebuilds the same maps on the client; and that Forge's data
 * run writes the expected files. Every test starts a host with Launcher.start(true), and all of
 * them share these static maps. Tests that change the maps end with host.reload(), so later tests
 * see only the mod's own data again. Extra data comes from temporary pack folders built by pack
 * and loaded by reloadWith, which runs every registered listener against a resource manager that
 * also sees the pack.
 */
package pelvitix.data;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ClasspathResourceManager;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.standin.Launcher;
import pelvitix.CommonConfig;
import pelvitix.contracts.AbstractContract;
import pelvitix.contracts.DestroyNestContract;
import pelvitix.contracts.KillContract;
import pelvitix.data.crafting.ModRecipes;
import pelvitix.data.crafting.categories.ModCategories;
import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.data.mobTypes.customTypes.CustomModMobTypes;
import pelvitix.data.quests.contracts.ModBestiary;
import pelvitix.data.quests.contracts.ModContracts;
import pelvitix.init.ModItems;
import pelvitix.network.BestiarySyncPacket;
import pelvitix.network.CategoriesSyncPacket;
import pelvitix.network.ContractsSyncPacket;
import pelvitix.network.ModMobTypesSyncPacket;
import pelvitix.network.Networking;
import pelvitix.network.RecipeTradeSyncPacket;

/** The data reload listeners (data/witcherworld/witcher_*) and the sync packets they send to the client. */
class DataReloadTest {

    @Test
    void aReloadLoadsTheModsDataFolders() {
        Launcher host = Launcher.start(true);
        // Empties every map first, so the assertions below pass only if the reload itself refilled
        // them.
        clearAll();

        // Runs the listeners over the mod's own data folders.
        host.reload();

        // orElseThrow fails the test with NoSuchElementException when no recipe for that item was
        // loaded.
        ModRecipes recipe = ModRecipes.AllRecipes.stream().filter(r -> r.getItemId().equals("witcherworld:swallow_potion")).findFirst().orElseThrow();
        assertEquals("potions", recipe.getCategory());
        // stacks renders each ingredient as "id xN", so this one comparison checks both the items
        // and their counts, in ingredient order.
        assertEquals(List.of("witcherworld:dwarven_spirit x1", "witcherworld:celandine_herb x2"), stacks(recipe.getIngredients()));
        assertEquals(List.of("monster", "necrophage", "quen"), ModMobTypes.AllTypes.get("minecraft:zombie").getData());
        // Custom types are keyed by a bare name such as "cursed_villager", not by a namespaced
        // entity id.
        assertEquals(List.of("human", "cursed"), CustomModMobTypes.AllCustomTypes.get("cursed_villager").getData());
        assertEquals("witcherworld:swallow_potion", ModCategories.AllCategories.stream().filter(c -> c.getCategoryId().equals("potions")).findFirst().orElseThrow().getItemId());
        // The cast also checks the kind: a contract of any other class under this id in the easy
        // pool fails with ClassCastException.
        KillContract contract = (KillContract) ModContracts.registeredContractsEasy.get("witcherworld:kill_zombies");
        assertEquals("minecraft:zombie", contract.getMob());
        assertEquals(3, contract.getMobCount());
        assertEquals(List.of("minecraft:overworld"), contract.getAvailableDimensions());
        ModBestiary zombie = ModBestiary.registeredBestiary.get("minecraft:zombie");
        assertEquals("A walking corpse.", zombie.getEntryDescription());
        assertEquals(List.of("witcherworld:necrophage_oil"), zombie.getVulnerableAgainst());
    }

    /** What each listener sends after a reload, received by the client: the client's maps are rebuilt from it. */
    @Test
    void theSyncPacketsRebuildTheDataOnTheClientSide() {
        Launcher host = Launcher.start(true);
        // Reloads first so the server-side maps hold the mod's data before they are serialized.
        host.reload();
        // Each serialize call captures its whole map as a CompoundTag while it is still filled,
        // which is what the packets below carry.
        CompoundTag recipes = ModRecipes.serializeRecipe(), types = ModMobTypes.serializeMobTypes(), custom = CustomModMobTypes.serializeMobTypes(),
                categories = ModCategories.serializeCategory(), contracts = ModContracts.serializeContracts(), bestiary = ModBestiary.serializeBestiarty();
        // Snapshots taken as plain maps let the rebuilt maps be compared in full, not only by the
        // sampled entries.
        Map<String, List<String>> typesBefore = types(), contractsBefore = contracts();
        Map<String, String> bestiaryBefore = bestiary();
        clearAll(); // a client that has nothing yet

        // toClient addresses the packet to host.player; the packet handlers then refill the maps
        // that clearAll emptied.
        toClient(host, new RecipeTradeSyncPacket(recipes));
        // The boolean picks the target map: false fills ModMobTypes.AllTypes and true fills
        // CustomModMobTypes.AllCustomTypes, as the assertions below check.
        toClient(host, new ModMobTypesSyncPacket(types, false));
        toClient(host, new ModMobTypesSyncPacket(custom, true));
        toClient(host, new CategoriesSyncPacket(categories));
        toClient(host, new ContractsSyncPacket(contracts));
        toClient(host, new BestiarySyncPacket(bestiary));

        ModRecipes recipe = ModRecipes.AllRecipes.stream().filter(r -> r.getItemId().equals("witcherworld:swallow_potion")).findFirst().orElseThrow();
        assertEquals(List.of("witcherworld:dwarven_spirit x1", "witcherworld:celandine_herb x2"), stacks(recipe.getIngredients()));
        assertEquals(typesBefore, types());
        assertEquals(List.of("monster", "necrophage", "quen"), ModMobTypes.AllTypes.get("minecraft:zombie").getData());
        assertFalse(ModMobTypes.AllTypes.containsKey("cursed_villager")); // the custom types went to their own map
        assertEquals(List.of("human", "cursed"), CustomModMobTypes.AllCustomTypes.get("cursed_villager").getData());
        ModCategories category = ModCategories.AllCategories.stream().filter(c -> c.getCategoryId().equals("potions")).findFirst().orElseThrow();
        // The empty linked profession must come back as "", not be dropped or turned into another
        // value.
        assertEquals(List.of("potions", "", "witcherworld:swallow_potion", "Potions", "crafting"),
                List.of(category.getCategoryId(), category.getLinkedProfession(), category.getItemId(), category.getHoverTxt(), category.getCraftingOrTrade()));
        KillContract contract = (KillContract) ModContracts.registeredContractsEasy.get("witcherworld:kill_zombies");
        assertEquals(List.of("minecraft:zombie", "{}", "minecraft:villager", "witcherworld:itemcoin", "minecraft:zombie"),
                List.of(contract.getMob(), contract.getMobNbt(), contract.getDeliverTo(), contract.getReward(), contract.getBestiaryEntry()));
        // In order: difficulty, mob count, render scale, max reward and min reward, all of which
        // must survive the packet unchanged.
        assertEquals(List.of(1, 3, 30, 10, 5), List.of(contract.getDifficulty(), contract.getMobCount(), contract.getMobRenderScale(), contract.getMaxReward(), contract.getMinReward()));
        assertEquals(List.of("minecraft:overworld"), contract.getAvailableDimensions());
        // contracts() holds sorted id lists per pool, so the comparison does not depend on map
        // iteration order.
        assertEquals(contractsBefore, contracts());
        // bestiary() joins every field of each entry, so any field lost on the way changes its
        // string.
        assertEquals(bestiaryBefore, bestiary());
        ModBestiary zombie = ModBestiary.registeredBestiary.get("minecraft:zombie");
        assertEquals(List.of("minecraft:zombie", "{}", "A walking corpse."), List.of(zombie.getMobId(), zombie.getMobNbt(), zombie.getEntryDescription()));
        assertEquals(30, zombie.getMobRenderScale());
        assertEquals(List.of("witcherworld:necrophage_oil"), zombie.getVulnerableAgainst());
        // Reloads again so later tests see the server's data rather than what the packets left
        // behind.
        host.reload();
    }

    /** A data pack with contracts of each kind: each lands in its pool (or nowhere) and giveContract names that pool. */
    @Test
    void contractsGoToTheirDifficultyPoolAndFaultyOnesAreSkipped() throws IOException {
        Launcher host = Launcher.start(true);
        // base holds the fields every contract file shares, and kill adds the kill-contract
        // fields. jcmd_no_count removes "maxReward": 4, from base by string replacement, so that
        // file lacks that field.
        String base = "\"questDescription\": \"q\", \"reward\": \"witcherworld:itemcoin\", \"maxReward\": 4, \"minReward\": 2,"
                + " \"deliverTo\": \"minecraft:villager\", \"deliverToNbt\": \"{}\", \"deliverToTxt\": \"V\"";
        String kill = ", \"mob\": \"witcherworld:drowner\", \"mobNbt\": \"{}\", \"mobCount\": 2, \"mobRenderScale\": 20, \"bestiaryEntry\": \"witcherworld:drowner\"";
        // Expected outcome per file: nest (difficulty 2) goes to medium and hard (3) to hard.
        // default goes to easy only while LoadWitcherWorldQuests is on. too_hard (4), needs_mod
        // (absent required mod), escort (unknown type), no_count (no maxReward), the empty object
        // and the array all end up in no pool.
        Path pack = pack(Map.of(
                "witcher_contracts/jcmd_nest.json", "{\"contractType\": \"destroy_nest\", \"difficulty\": 2, \"nestCount\": 4, \"availableDimensions\": [\"minecraft:the_nether\"], " + base + "}",
                "witcher_contracts/jcmd_hard.json", "{\"difficulty\": 3, " + base + kill + "}",
                "witcher_contracts/jcmd_too_hard.json", "{\"difficulty\": 4, " + base + kill + "}",
                "witcher_contracts/jcmd_needs_mod.json", "{\"requieredMod\": \"jcmd_absent_mod\", \"difficulty\": 1, " + base + kill + "}",
                "witcher_contracts/jcmd_escort.json", "{\"contractType\": \"escort\", \"difficulty\": 1, " + base + "}",
                "witcher_contracts/jcmd_no_count.json", "{\"difficulty\": 1, " + base.replace("\"maxReward\": 4,", "") + kill + "}",
                "witcher_contracts/jcmd_off.json", "{}",
                "witcher_contracts/jcmd_list.json", "[]",
                "witcher_contracts/jcmd_default.json", "{\"defaultContract\": true, \"difficulty\": 1, " + base + kill + "}"));
        // The config value is shared across tests, so it is saved here and restored in finally.
        boolean loadDefaults = CommonConfig.LoadWitcherWorldQuests.get();
        try {
            CommonConfig.LoadWitcherWorldQuests.set(true);
            // A plain reload with the flag on records the ids the mod's own data gives, so they
            // can be subtracted below.
            host.reload();
            Map<String, List<String>> before = contracts();
            reloadWith(pack);

            // contractType "destroy_nest" yields a DestroyNestContract, and difficulty 2 puts it
            // in the medium pool.
            DestroyNestContract nest = (DestroyNestContract) ModContracts.registeredContractsMedium.get("witcherworld:jcmd_nest");
            assertEquals(4, nest.getNestCount());
            assertEquals(List.of("minecraft:the_nether"), nest.getAvailableDimensions());
            // getDimensionPool narrows a pool to the contracts available in one dimension; the
            // nest lists only the_nether, so it is absent from the overworld pool.
            assertTrue(ModContracts.getDimensionPool(ModContracts.registeredContractsMedium, "minecraft:the_nether").containsKey("witcherworld:jcmd_nest"));
            assertFalse(ModContracts.getDimensionPool(ModContracts.registeredContractsMedium, "minecraft:overworld").containsKey("witcherworld:jcmd_nest"));
            assertInstanceOf(KillContract.class, ModContracts.registeredContractsHard.get("witcherworld:jcmd_hard"));
            Map<String, List<String>> added = contracts();
            // Removing the ids the mod already had leaves, in each pool, only the ids the pack
            // added.
            before.forEach((pool, ids) -> added.get(pool).removeAll(ids));
            // Exactly three files made it in; every other file in the pack was skipped without
            // stopping the reload.
            assertEquals(Map.of("easy", List.of("witcherworld:jcmd_default"), "medium", List.of("witcherworld:jcmd_nest"), "hard", List.of("witcherworld:jcmd_hard")), added);

            // difficultyGiven reads the Difficulty on the item giveContract hands out, so 2 and 3
            // show the command found each contract in its own pool. For an id in no pool, the item
            // carries 0.
            assertEquals(2, difficultyGiven(host, "witcherworld:jcmd_nest"));
            assertEquals(3, difficultyGiven(host, "witcherworld:jcmd_hard"));
            assertEquals(0, difficultyGiven(host, "witcherworld:jcmd_too_hard"));

            // With the flag off, the pack's defaultContract file is skipped while its ordinary
            // contracts still load.
            CommonConfig.LoadWitcherWorldQuests.set(false);
            reloadWith(pack);
            assertFalse(ModContracts.registeredContractsEasy.containsKey("witcherworld:jcmd_default"));
            assertTrue(ModContracts.registeredContractsHard.containsKey("witcherworld:jcmd_hard"));
        } finally {
            // Restores the config, deletes the pack folder and reloads, so later tests see only
            // the mod's data.
            CommonConfig.LoadWitcherWorldQuests.set(loadDefaults);
            FileUtils.deleteDirectory(pack.toFile());
            host.reload();
        }
    }

    /** Every entity without data of its own is a creature and gets a bestiary entry; the data's own entries replace or add to those. */
    @Test
    void mobTypesAndBestiaryGiveEveryEntityAnEntry() throws IOException {
        Launcher host = Launcher.start(true);
        // horse gets its own types. The empty object, the array and cow's file without "types" are
        // all skipped, which leaves cow with the fallback every entity without data of its own
        // gets.
        Path pack = pack(Map.of(
                "witcher_mob_types/jcmd_horse.json", "{\"mobId\": \"minecraft:horse\", \"types\": [\"human\", \"smart\"]}",
                "witcher_mob_types/jcmd_off.json", "{}",
                "witcher_mob_types/jcmd_broken.json", "{\"mobId\": \"minecraft:cow\"}",
                "witcher_mob_types/jcmd_list.json", "[]",
                "witcher_bestiary/jcmd_drowner.json", "{\"mobId\": \"witcherworld:drowner\", \"customMobTag\": \"old\", \"mobNbt\": \"{}\", \"entryName\": \"Old Drowner\","
                        + " \"entryDescription\": \"d\", \"mobRenderScale\": 25, \"vulnerableAgainst\": [{\"item\": \"witcherworld:necrophage_oil\"}]}",
                "witcher_bestiary/jcmd_broken.json", "{\"mobId\": \"minecraft:cow\"}",
                "witcher_recipes_and_trades/jcmd_odd.json", "{\"itemId\": \"witcherworld:jcmd\", \"category\": \"potions\", \"classes\": [\"Witcher\"],"
                        + " \"ingredients\": [{\"item\": \"witcherworld:no_such_item\"}, {\"count\": 3}, {\"item\": \"witcherworld:dwarven_spirit\", \"count\": 5}]}",
                "witcher_recipes_and_trades/jcmd_no_category.json", "{\"itemId\": \"witcherworld:jcmd2\", \"ingredients\": []}"));
        try {
            reloadWith(pack);

            assertEquals(List.of("human", "smart"), ModMobTypes.AllTypes.get("minecraft:horse").getData());
            // Cow has only the broken file, so it falls back to the single type "creature".
            assertEquals(List.of("creature"), ModMobTypes.AllTypes.get("minecraft:cow").getData());
            // The effective items come from the types the pack gave the horse; "human" and "smart"
            // yield exactly one sword.
            assertEquals(List.of("witcherworld:wolf_steel_sword"), ModMobTypes.getEffectiveItems("minecraft:horse"));
            // The message names the first entity id with no entry.
            for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys()) assertTrue(ModMobTypes.AllTypes.containsKey(id.toString()), id.toString());

            // The horse's bestiary vulnerabilities match its effective items, while cow's
            // "creature" type yields none.
            assertEquals(List.of("witcherworld:wolf_steel_sword"), ModBestiary.registeredBestiary.get("minecraft:horse").getVulnerableAgainst());
            assertEquals(List.of(), ModBestiary.registeredBestiary.get("minecraft:cow").getVulnerableAgainst());
            // The player has a mob type entry, since every entity type does, but no bestiary
            // entry.
            assertFalse(ModBestiary.registeredBestiary.containsKey("minecraft:player"));
            // A bestiary file with an entryName is keyed by its own id (namespace witcherworld
            // plus the file name), not by its mobId.
            ModBestiary named = ModBestiary.registeredBestiary.get("witcherworld:jcmd_drowner");
            assertEquals(List.of("witcherworld:drowner", "old", "Old Drowner"), List.of(named.getMobId(), named.getCustomMobTag(), named.getEntryName()));
            assertEquals("", ModBestiary.registeredBestiary.get("witcherworld:drowner").getEntryName()); // the unnamed entry stays beside the named one
            assertEquals("", ModBestiary.registeredBestiary.get("minecraft:cow").getEntryName());

            ModRecipes odd = ModRecipes.AllRecipes.stream().filter(r -> r.getItemId().equals("witcherworld:jcmd")).findFirst().orElseThrow();
            // Of the first two ingredients, only one stack remains, as minecraft:air with count 0.
            // The third keeps its count of 5.
            assertEquals(List.of("minecraft:air x0", "witcherworld:dwarven_spirit x5"), stacks(odd.getIngredients()));
            assertEquals(List.of("Witcher"), odd.getClass_can_use());
            // A recipe file without a category is not loaded at all.
            assertTrue(ModRecipes.AllRecipes.stream().noneMatch(r -> r.getItemId().equals("witcherworld:jcmd2")));
        } finally {
            FileUtils.deleteDirectory(pack.toFile());
            host.reload();
        }
    }

    /** Forge's data run: the mod's providers write its item models and its mob types. */
    @Test
    void theDataRunWritesTheModsMobTypesAndItemModels() throws IOException {
        Launcher host = Launcher.start(true);
        // A fresh temporary folder keeps generated files apart from the project's own resources;
        // it is deleted in finally.
        Path out = Files.createTempDirectory("jcmd-generated");
        try {
            // Runs the data providers with out as their output root.
            host.generateData(out);

            JsonObject nails = JsonParser.parseString(Files.readString(out.resolve("assets/witcherworld/models/item/nails.json"))).getAsJsonObject();
            assertEquals("minecraft:item/generated", nails.get("parent").getAsString());
            assertEquals("witcherworld:item/nails", nails.getAsJsonObject("textures").get("layer0").getAsString());
            // The mob type file sits under the mob id's namespace and path, so
            // witcherworld:drowner becomes witcherworld/drowner.json.
            JsonObject drowner = JsonParser.parseString(Files.readString(out.resolve("data/witcherworld/witcher_mob_types/witcherworld/drowner.json"))).getAsJsonObject();
            assertEquals("witcherworld:drowner", drowner.get("mobId").getAsString());
            // Compared as compact JSON text, so both the spelling and the order of the types are
            // checked.
            assertEquals("[\"monster\",\"necrophage\",\"igni\"]", drowner.get("types").toString());
        } finally {
            FileUtils.deleteDirectory(out.toFile());
        }
    }

    // ---- helpers ----

    private static void clearAll() {
        // Empties each static collection that the listeners and sync packets fill: recipes, both
        // type maps, categories, the three contract pools and the bestiary.
        ModRecipes.AllRecipes.clear();
        ModMobTypes.AllTypes.clear();
        CustomModMobTypes.AllCustomTypes.clear();
        ModCategories.AllCategories.clear();
        ModContracts.registeredContractsEasy.clear();
        ModContracts.registeredContractsMedium.clear();
        ModContracts.registeredContractsHard.clear();
        ModBestiary.registeredBestiary.clear();
    }

    /**
     * The tests read the client-side maps right after each call, so they rely on the packet having
     * been handled by the time send returns.
     */
    private static void toClient(Launcher host, Object packet) {
        Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> host.player), packet);
    }

    private static List<String> stacks(List<ItemStack> stacks) {
        // Each stack becomes the registry key of m_41720_, then " x", then m_41613_, for example
        // "witcherworld:dwarven_spirit x1".
        return stacks.stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()) + " x" + s.m_41613_()).toList();
    }

    /** The contract ids of each pool, sorted. */
    private static Map<String, List<String>> contracts() {
        // Map.of gives an unmodifiable map, so it is copied into a HashMap; callers can then
        // change the list held under "easy", "medium" or "hard".
        return new java.util.HashMap<>(Map.of("easy", ids(ModContracts.registeredContractsEasy), "medium", ids(ModContracts.registeredContractsMedium),
                "hard", ids(ModContracts.registeredContractsHard)));
    }

    private static List<String> ids(Map<String, AbstractContract> pool) {
        // Sorting makes two snapshots equal whenever they hold the same ids, whatever the pool's
        // iteration order.
        return pool.keySet().stream().sorted().collect(Collectors.toList());
    }

    private static Map<String, List<String>> types() {
        // Maps each entity id to its type list; keys come from a map, so toMap never meets a
        // duplicate key.
        return ModMobTypes.AllTypes.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue().getData()));
    }

    private static Map<String, String> bestiary() {
        // Every field is joined with "|", and the render scale and vulnerability list are turned
        // into text by string concatenation, so the zombie's string ends in
        // "|30|[witcherworld:necrophage_oil]".
        return ModBestiary.registeredBestiary.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> String.join("|", e.getValue().getMobId(),
                e.getValue().getCustomMobTag(), e.getValue().getMobNbt(), e.getValue().getEntryName(), e.getValue().getEntryDescription(),
                "" + e.getValue().getMobRenderScale(), "" + e.getValue().getVulnerableAgainst())));
    }

    /** A data pack folder beside the mod's own: data/witcherworld/<file> for each entry. */
    private static Path pack(Map<String, String> files) throws IOException {
        // Each call makes a new temporary folder, which the caller deletes.
        Path root = Files.createTempDirectory("jcmd-pack");
        for (Map.Entry<String, String> f : files.entrySet()) {
            // A key such as "witcher_contracts/jcmd_nest.json" becomes
            // root/data/witcherworld/witcher_contracts/jcmd_nest.json.
            Path p = root.resolve("data/witcherworld").resolve(f.getKey());
            // Keys carry subfolders, so the parent folders must exist before the file is written.
            Files.createDirectories(p.getParent());
            Files.writeString(p, f.getValue());
        }
        return root;
    }

    /** What the host does on a reload, with the pack added to the mod's data. */
    private static void reloadWith(Path pack) throws IOException {
        // The loader's parent is the test's class loader, so the mod's own resources stay visible
        // beside the pack's. Closing it ends the pack's use once the listeners have run.
        try (URLClassLoader loader = new URLClassLoader(new URL[] { pack.toUri().toURL() }, DataReloadTest.class.getClassLoader())) {
            ClasspathResourceManager resources = new ClasspathResourceManager(loader);
            AddReloadListenerEvent event = new AddReloadListenerEvent();
            // Posting the event collects the listeners that subscribers add to it; each then
            // reloads from the combined resources in the order it was added.
            MinecraftForge.EVENT_BUS.post(event);
            for (PreparableReloadListener l : event.getListeners()) l.reload(resources);
        }
    }

    /** Gives the contract with the command and returns the Difficulty on the item (0: none). */
    private static int difficultyGiven(Launcher host, String id) {
        // main is the slot list searched below for the item the command gives.
        var main = host.player.m_150109_().f_35974_;
        // The id is quoted because it contains a colon.
        host.runCommand("WitcherWorld giveContract Dev \"" + id + "\"");
        for (int i = 0; i < main.size(); i++) {
            ItemStack s = main.get(i);
            // Matches a contract item whose QuestId tag equals the requested id, so the mod's
            // other contract items are ignored.
            if (s.m_41720_() == ModItems.ITEMCONTRACT.get() && id.equals(s.m_41784_().m_128461_("QuestId"))) {
                // Emptying the slot keeps a later call for the same id from finding this item
                // again.
                main.set(i, ItemStack.f_41583_);
                return s.m_41784_().m_128451_("Difficulty");
            }
        }
        // No matching item means the command gave nothing for this id.
        throw new AssertionError("no contract " + id + " given");
    }
}
