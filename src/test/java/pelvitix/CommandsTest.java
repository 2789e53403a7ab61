/*
 * Runs the mod's "WitcherWorld" command tree on a started host with the player Dev. Each test then
 * checks the result in the server-side capabilities, the client player's copies, Dev's inventory,
 * the scoreboard or the loaded weapon names. Most commands go through host.runCommand as the
 * console, whose returned text the tests search for messages and translation keys. asDev instead
 * runs them with Dev's own command source to test permissions. Tests that change Dev's level,
 * class, race, ears, team or the weapon-name file save the old value first and restore it in a
 * finally block, so a failed assertion still leaves Dev as found.
 */
package pelvitix;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.pelvitix.bjornlib.ability.Ability;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.Team;
import net.minecraftforge.standin.Launcher;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.gui.abilities.PlaceAbilityOnSlotPacket;
import pelvitix.gui.abilities.UnlockUpgradeAbilityPacket;
import pelvitix.init.ModItems;
import pelvitix.json.WeaponNamesJsonReader;
import pelvitix.network.Networking;

/** The console commands of WitcherWorldCommand ("WitcherWorld ..."), run as the console or as Dev. */
class CommandsTest {

    // ---- giveContract ----

    @Test
    void giveContractGivesTheContractOfTheDataWithItsDifficulty() {
        Launcher host = Launcher.start(true);
        Inventory inv = host.player.m_150109_();
        // Contracts already in the inventory are taken out first, so the count after the command
        // sees only what this command gave.
        takeContracts(inv);

        // The id is quoted so that the colon is read inside one string argument; the id below has
        // no colon and goes unquoted.
        host.runCommand("WitcherWorld giveContract Dev \"witcherworld:kill_zombies\"");

        // takeContracts also empties the slots it reads, so a size of one means the command added
        // exactly one contract stack.
        List<CompoundTag> given = takeContracts(inv);
        assertEquals(1, given.size());
        assertEquals("witcherworld:kill_zombies", given.get(0).m_128461_("QuestId"));
        assertEquals(1, given.get(0).m_128451_("Difficulty")); // kill_zombies.json is difficulty 1
    }

    @Test
    void giveContractWithoutDataHasNoDifficultyAndIsDroppedWhenTheInventoryIsFull() {
        Launcher host = Launcher.start(true);
        ServerPlayer dev = host.player;
        Inventory inv = dev.m_150109_();
        takeContracts(inv);

        // An id with no matching data still produces a contract: QuestId is copied from the
        // argument, but the tag gets no Difficulty entry.
        host.runCommand("WitcherWorld giveContract Dev unknown_contract");
        List<CompoundTag> given = takeContracts(inv);
        assertEquals(1, given.size());
        assertEquals("unknown_contract", given.get(0).m_128461_("QuestId"));
        assertFalse(given.get(0).m_128441_("Difficulty"));

        // Every slot of the main inventory that is still free is filled, and its index is
        // recorded, so the next contract has nowhere to go and must be dropped. The finally block
        // clears only these indices, leaving Dev's own items alone.
        List<Integer> filled = new ArrayList<>();
        for (int i = 0; i < inv.f_35974_.size(); i++) {
            if (inv.f_35974_.get(i).m_41619_()) {
                inv.f_35974_.set(i, new ItemStack(Items.f_42000_));
                filled.add(i);
            }
        }
        try {
            // Contract entities already lying near Dev are noted here, so the removeAll below
            // leaves only the one this command drops.
            List<ItemEntity> there = droppedContracts(host);
            host.runCommand("WitcherWorld giveContract Dev \"witcherworld:kill_zombies\"");
            // Copied into an ArrayList because the helper's list comes from Stream.toList, which
            // is unmodifiable, and removeAll on it would throw.
            List<ItemEntity> dropped = new ArrayList<>(droppedContracts(host));
            dropped.removeAll(there);
            assertEquals(1, dropped.size());
            assertEquals("witcherworld:kill_zombies", dropped.get(0).m_32055_().m_41783_().m_128461_("QuestId"));
            assertSame(dev, dropped.get(0).m_19749_());
            dropped.forEach(ItemEntity::m_146870_);
        } finally {
            // Only the slots filled above are reset, so items Dev held before the test stay where
            // they were.
            for (int i : filled) inv.f_35974_.set(i, ItemStack.f_41583_);
        }
    }

    private static List<ItemEntity> droppedContracts(Launcher host) {
        // The search is filtered to item entities whose stack is the mod's contract item; the
        // result is an unmodifiable list, so callers copy it before changing it.
        return host.level.m_6249_(null, host.player.m_20191_().m_82400_(3), e -> e instanceof ItemEntity i
                && i.m_32055_().m_41720_() == ModItems.ITEMCONTRACT.get()).stream().map(ItemEntity.class::cast).toList();
    }

    /** Removes the contract items from the main inventory and returns their tags. */
    private static List<CompoundTag> takeContracts(Inventory inv) {
        List<CompoundTag> tags = new ArrayList<>();
        for (int i = 0; i < inv.f_35974_.size(); i++) {
            ItemStack s = inv.f_35974_.get(i);
            // The empty check comes before the item comparison, so free slots are never collected.
            if (!s.m_41619_() && s.m_41720_() == ModItems.ITEMCONTRACT.get()) {
                tags.add(s.m_41784_());
                // Clearing the slot makes a second call return only contracts that arrived since
                // the first, which is how the tests isolate what one command gave.
                inv.f_35974_.set(i, ItemStack.f_41583_);
            }
        }
        return tags;
    }

    // ---- playerLevel, resetAbilities ----

    @Test
    void playerLevelSetChangesTheLevelOnServerAndClient() {
        Launcher host = Launcher.start(true);
        // orElse(null) means a missing capability shows up as a NullPointerException at its first
        // use, not as an assertion message.
        IEntityLevel server = EntityLevelCapability.getLevel(host.player).orElse(null);
        // The local player's copy is read separately to prove that the command also synchronises
        // the client.
        IEntityLevel client = EntityLevelCapability.getLevel(host.localPlayer).orElse(null);
        // The restore below uses Math.max(1, before), so a saved level of 0 is restored as 1.
        int before = server.getLevel();
        try {
            // A non-zero xp is set so that the later 0f assertion shows that setting the level
            // clears xp.
            server.setXp(100);
            host.runCommand("WitcherWorld playerLevel set Dev 7");

            assertEquals(7, server.getLevel());
            // After a set, points equal the new level and nothing counts as spent: level 7 gives 7
            // points and 0 spent.
            assertEquals(7, server.getPoints());
            assertEquals(0, server.getSpendPoints());
            assertEquals(0f, server.getXp());
            assertEquals(7, client.getLevel());
            assertEquals(7, client.getPoints());
            // Xp to the next level is compared between the sides rather than against a number, so
            // the test does not fix its formula.
            assertEquals(server.getXpToLvlUp(), client.getXpToLvlUp());
        } finally {
            host.runCommand("WitcherWorld playerLevel set Dev " + Math.max(1, before));
        }
    }

    @Test
    void resetAbilitiesTakesTheSkillsAndGivesThePointsBack() {
        Launcher host = Launcher.start(true);
        IEntityLevel level = EntityLevelCapability.getLevel(host.player).orElse(null);
        IPlayerAbilities server = PlayerAbilitiesCapabilities.getAbility(host.player).orElse(null);
        IPlayerAbilities client = PlayerAbilitiesCapabilities.getAbility(host.localPlayer).orElse(null);
        int before = level.getLevel();
        try {
            // Level 3 gives 3 unspent points, the starting budget for the counts below.
            host.runCommand("WitcherWorld playerLevel set Dev 3");
            host.runCommand("WitcherWorld resetAbilities Dev"); // a clean start: whatever skills Dev had are gone
            // Unlocking gourmet costs one point, so 3 points become the 2 asserted below.
            unlockOnSlot0(host, "gourmet");
            assertEquals(List.of("gourmet"), names(server.getRoots()));
            assertEquals("gourmet", server.getActives().get(0).type.getName());
            assertEquals(2, level.getPoints());

            host.runCommand("WitcherWorld resetAbilities Dev");

            assertTrue(server.getRoots().isEmpty());
            // The reset keeps all 12 active slots but fills each with an ability named "empty"
            // instead of shrinking the list.
            assertEquals(12, server.getActives().size());
            assertTrue(names(server.getActives()).stream().allMatch("empty"::equals), names(server.getActives()).toString());
            // All 3 points come back and the spent count returns to 0, matching level 3 with no
            // skills.
            assertEquals(3, level.getPoints());
            assertEquals(0, level.getSpendPoints());
            // The client's roots, actives and points are checked without any tick in between, so
            // the reset must reach the client within the command itself.
            assertTrue(client.getRoots().isEmpty());
            assertTrue(names(client.getActives()).stream().allMatch("empty"::equals));
            assertEquals(3, EntityLevelCapability.getLevel(host.localPlayer).orElse(null).getPoints());
        } finally {
            host.runCommand("WitcherWorld playerLevel set Dev " + Math.max(1, before));
        }
    }

    /** What the skill screen sends: unlock the skill, then put it on slot 0. */
    private static void unlockOnSlot0(Launcher host, String id) {
        // The assertions after this helper run with no ticks in between, so both packets must be
        // handled by the time sendToServer returns.
        Networking.INSTANCE.sendToServer(new UnlockUpgradeAbilityPacket(id));
        Networking.INSTANCE.sendToServer(new PlaceAbilityOnSlotPacket(id, 0, 1, 1));
    }

    private static List<String> names(List<Ability> abilities) {
        // Each ability is reduced to its type name, so slot contents compare as plain strings such
        // as "gourmet" or "empty".
        return abilities.stream().map(a -> a.type.getName()).toList();
    }

    // ---- setRaceAndClass, setElveEars ----

    @Test
    void setRaceAndClassAndEarsReachServerAndClient() {
        Launcher host = Launcher.start(true);
        IPlayerClass server = PlayerClassCapability.getPlayerClass(host.player).orElse(null);
        IPlayerClass client = PlayerClassCapability.getPlayerClass(host.localPlayer).orElse(null);
        // The current class, race and ears are saved so the finally block can set them back by
        // enum name.
        IPlayerClass.Classes cl = server.getclass();
        IPlayerClass.Races race = server.getRace();
        IPlayerClass.ElveEars ears = server.getEars();
        try {
            // Arguments are enum constant names of IPlayerClass, given as race first, then class.
            host.runCommand("WitcherWorld setRaceAndClass Dev ELVE SORCERER");
            host.runCommand("WitcherWorld setElveEars Dev BLACK_TYPE_2");

            assertEquals(IPlayerClass.Classes.SORCERER, server.getclass());
            assertEquals(IPlayerClass.Races.ELVE, server.getRace());
            assertEquals(IPlayerClass.ElveEars.BLACK_TYPE_2, server.getEars());
            // The client values are read right after the commands, so the command must send the
            // new class, race and ears to the client at once.
            assertEquals(IPlayerClass.Classes.SORCERER, client.getclass());
            assertEquals(IPlayerClass.Races.ELVE, client.getRace());
            assertEquals(IPlayerClass.ElveEars.BLACK_TYPE_2, client.getEars());
        } finally {
            host.runCommand("WitcherWorld setRaceAndClass Dev " + race.name() + " " + cl.name());
            host.runCommand("WitcherWorld setElveEars Dev " + ears.name());
        }
    }

    @Test
    void aNewClassResetsTheSkillsButANewRaceAlone() {
        Launcher host = Launcher.start(true);
        IPlayerClass pc = PlayerClassCapability.getPlayerClass(host.player).orElse(null);
        IPlayerAbilities abilities = PlayerAbilitiesCapabilities.getAbility(host.player).orElse(null);
        IEntityLevel level = EntityLevelCapability.getLevel(host.player).orElse(null);
        IPlayerClass.Classes cl = pc.getclass();
        IPlayerClass.Races race = pc.getRace();
        int before = level.getLevel();
        try {
            // A known start, human witcher at level 2 with no skills, makes the point counts
            // exact: gourmet leaves 1 of 2 points.
            host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN WITCHER");
            host.runCommand("WitcherWorld playerLevel set Dev 2");
            host.runCommand("WitcherWorld resetAbilities Dev");
            unlockOnSlot0(host, "gourmet");

            // Changing only the race keeps the unlocked skill and the spent point: roots are still
            // gourmet and points stay 1.
            host.runCommand("WitcherWorld setRaceAndClass Dev DWARF WITCHER");
            assertEquals(IPlayerClass.Races.DWARF, pc.getRace());
            assertEquals(List.of("gourmet"), names(abilities.getRoots()));
            assertEquals(1, level.getPoints());

            // A new class clears the skills and refunds them: roots are empty and points go back
            // from 1 to 2.
            host.runCommand("WitcherWorld setRaceAndClass Dev DWARF DWARF");
            assertEquals(IPlayerClass.Classes.DWARF, pc.getclass());
            assertTrue(abilities.getRoots().isEmpty());
            assertEquals(2, level.getPoints());

            // ORC is no race constant, so the command is refused with an "Invalid enum value"
            // message and the race stays DWARF.
            String out = host.runCommand("WitcherWorld setRaceAndClass Dev ORC WITCHER");
            assertTrue(out.contains("Invalid enum value: ORC"), out);
            assertEquals(IPlayerClass.Races.DWARF, pc.getRace());
        } finally {
            host.runCommand("WitcherWorld setRaceAndClass Dev " + race.name() + " " + cl.name());
            host.runCommand("WitcherWorld playerLevel set Dev " + Math.max(1, before));
        }
    }

    // ---- reloadData ----

    @Test
    void reloadDataReadsTheEditedWeaponNames() throws Exception {
        Launcher host = Launcher.start(true);
        // The weapon-name file is edited on disk, and its old text, or null if it did not exist,
        // is kept for the finally block.
        Path file = WitcherWorld.WeaponNames.toPath();
        String before = Files.exists(file) ? Files.readString(file) : null;
        try {
            Files.createDirectories(file.getParent());
            // The file is replaced with an entry for silver_sword only.
            Files.writeString(file, "{\"silver_sword\": [\"Jcmd Blade\"]}");

            host.runCommand("WitcherWorld reloadData");

            assertEquals(List.of("Jcmd Blade"), WeaponNamesJsonReader.registeredNames.get("silver_sword"));
            // steel_sword has no entry after the reload, so reloadData replaces the loaded names
            // rather than merging them into what was there.
            assertNull(WeaponNamesJsonReader.registeredNames.get("steel_sword"));
        } finally {
            if (before == null) Files.deleteIfExists(file); else Files.writeString(file, before);
            // The names are read again from the restored file, so later code sees the same names
            // as before this test.
            WeaponNamesJsonReader.init(WitcherWorld.WeaponNames);
        }
    }

    // ---- team ----

    @Test
    void teamCommandsChangeTheScoreboard() {
        Launcher host = Launcher.start(true);
        Scoreboard board = host.server.m_129896_();
        String dev = host.player.m_6302_();
        // Dev's team before the test, or null, is kept so the finally block can put him back.
        PlayerTeam old = board.m_83500_(dev);
        try {
            // The display name is given as a JSON text component; the plain string is checked
            // against the team right after.
            host.runCommand("WitcherWorld team add jcmd_a {\"text\":\"Wolves\"}");
            PlayerTeam team = board.m_83489_("jcmd_a");
            assertNotNull(team);
            assertEquals("Wolves", team.m_83364_().getString());
            assertTrue(host.runCommand("WitcherWorld team list").contains("Wolves"));

            host.runCommand("WitcherWorld team join jcmd_a Dev");
            assertSame(team, board.m_83500_(dev));
            // Listing one team prints its members by their scoreboard names, here Dev's.
            assertTrue(host.runCommand("WitcherWorld team list jcmd_a").contains(dev));

            host.runCommand("WitcherWorld team modify jcmd_a color red");
            host.runCommand("WitcherWorld team modify jcmd_a friendlyFire false");
            host.runCommand("WitcherWorld team modify jcmd_a seeFriendlyInvisibles false");
            host.runCommand("WitcherWorld team modify jcmd_a nametagVisibility hideForOtherTeams");
            host.runCommand("WitcherWorld team modify jcmd_a deathMessageVisibility never");
            host.runCommand("WitcherWorld team modify jcmd_a collisionRule pushOwnTeam");
            host.runCommand("WitcherWorld team modify jcmd_a displayName \"School of the Wolf\"");
            assertEquals(ChatFormatting.RED, team.m_7414_());
            assertFalse(team.m_6260_());
            assertFalse(team.m_6259_());
            assertEquals(Team.Visibility.HIDE_FOR_OTHER_TEAMS, team.m_7470_());
            assertEquals(Team.Visibility.NEVER, team.m_7468_());
            assertEquals(Team.CollisionRule.PUSH_OWN_TEAM, team.m_7156_());
            assertEquals("School of the Wolf", team.m_83364_().getString());

            host.runCommand("WitcherWorld team leave Dev");
            assertNull(board.m_83500_(dev));

            // The @a selector takes in every player, Dev included, so the empty below has a member
            // to remove.
            host.runCommand("WitcherWorld team join jcmd_a @a");
            host.runCommand("WitcherWorld team empty jcmd_a");
            // Emptying takes out every member and leaves Dev with no team.
            assertTrue(team.m_6809_().isEmpty());
            assertNull(board.m_83500_(dev));

            host.runCommand("WitcherWorld team remove jcmd_a");
            assertNull(board.m_83489_("jcmd_a"));
        } finally {
            // A team left over from an assertion that failed before the remove step is taken off
            // the board here.
            PlayerTeam left = board.m_83489_("jcmd_a");
            if (left != null) board.m_83475_(left);
            // Dev is put back into the old team only if that same team object is still registered
            // under its name; the else branch covers Dev having had no team or that team being
            // gone.
            if (old != null && board.m_83489_(old.m_5758_()) == old) board.m_6546_(dev, old); else board.m_83495_(dev);
        }
    }

    @Test
    void teamCommandsRefuseWhatChangesNothingAndWhatThePlayerMayNotDo() {
        Launcher host = Launcher.start(true);
        Scoreboard board = host.server.m_129896_();
        String dev = host.player.m_6302_();
        PlayerTeam old = board.m_83500_(dev);
        IEntityLevel level = EntityLevelCapability.getLevel(host.player).orElse(null);
        IPlayerClass pc = PlayerClassCapability.getPlayerClass(host.player).orElse(null);
        IPlayerClass.ElveEars ears = pc.getEars();
        int lvl = level.getLevel();
        try {
            host.runCommand("WitcherWorld team add jcmd_b");
            PlayerTeam team = board.m_83489_("jcmd_b");
            // Adding an existing name fails with the duplicate key and keeps the first team
            // object; the output carries untranslated keys, so tests search for them.
            assertTrue(host.runCommand("WitcherWorld team add jcmd_b").contains("commands.team.add.duplicate"));
            assertSame(team, board.m_83489_("jcmd_b"));
            assertTrue(host.runCommand("WitcherWorld team empty jcmd_b").contains("commands.team.empty.unchanged"));
            // A new team starts with friendly fire on, collision rule always and its name as
            // display name, so each of these modifications reports that nothing changed.
            assertTrue(host.runCommand("WitcherWorld team modify jcmd_b friendlyFire true").contains("alreadyEnabled"));
            assertTrue(host.runCommand("WitcherWorld team modify jcmd_b collisionRule always").contains("collisionRule.unchanged"));
            assertTrue(host.runCommand("WitcherWorld team modify jcmd_b displayName \"jcmd_b\"").contains("name.unchanged"));
            host.runCommand("WitcherWorld team modify jcmd_b color blue");
            // The second identical colour change is refused as unchanged, while the first one
            // above succeeds.
            assertTrue(host.runCommand("WitcherWorld team modify jcmd_b color blue").contains("color.unchanged"));
            assertTrue(host.runCommand("WitcherWorld team join jcmd_none Dev").contains("team.notFound"));
            // the console is no entity: "join" without members needs one
            assertTrue(host.runCommand("WitcherWorld team join jcmd_b").contains("permissions.requires.entity"));
            // The refused join leaves Dev outside jcmd_b.
            assertNotSame(team, board.m_83500_(dev));

            // Dev without op (permission 0), as from the chat
            asDev(host, "WitcherWorld team join jcmd_b");
            // With Dev as the entity, join without a member list adds Dev himself, even without
            // operator rights.
            assertSame(team, board.m_83500_(dev));
            asDev(host, "WitcherWorld team remove jcmd_b");
            // The team is still there, so remove is refused at permission 0.
            assertSame(team, board.m_83489_("jcmd_b"));
            asDev(host, "WitcherWorld playerLevel set Dev 9");
            // The level is unchanged, so playerLevel set is refused without operator rights.
            assertEquals(lvl, level.getLevel());
            asDev(host, "WitcherWorld setElveEars Dev BROWN_TYPE_1");
            // setElveEars is allowed at permission 0, so Dev can change his own ears from the
            // chat.
            assertEquals(IPlayerClass.ElveEars.BROWN_TYPE_1, pc.getEars());
        } finally {
            PlayerTeam left = board.m_83489_("jcmd_b");
            if (left != null) board.m_83475_(left);
            if (old != null && board.m_83489_(old.m_5758_()) == old) board.m_6546_(dev, old); else board.m_83495_(dev);
            host.runCommand("WitcherWorld setElveEars Dev " + ears.name());
        }
    }

    private static void asDev(Launcher host, String command) {
        // Unlike host.runCommand, this returns no output, so callers check the effect on the board
        // or the capabilities instead.
        CommandSourceStack source = host.player.m_20203_();
        host.server.m_129892_().m_230957_(source, command);
    }
}
