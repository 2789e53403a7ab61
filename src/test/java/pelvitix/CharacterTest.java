/*
 * Tests character creation, levelling, the XP pouch, the potion slot, level-gated armour and death
 * by driving one started Launcher host. Each test starts the host, then acts on the shared player
 * Dev through commands, posted Forge events and clicks on client screens, and checks the server
 * and client capabilities afterwards. The private helpers set Dev's level, spawn and kill wolves,
 * draw a frame, find widgets by label or position, click them and count items. Dev, the config and
 * the open screen carry over between tests, so most tests put them back in a finally block. A
 * frame must be drawn before a click so that widgets have their positions.
 */
package pelvitix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.nbt.ListTag;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.standin.Launcher;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.entities.mobs.wolf.WolfEntity;
import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.capability.signs.UpdatePlayerSignsToServerPacket;
import pelvitix.network.InventoryChangedToServerPacket;
import pelvitix.network.Networking;
import pelvitix.network.UpdateEntityLevelToServerPacket;
import pelvitix.gui.XpPouchMenu;
import pelvitix.gui.party.PartyMenu;
import pelvitix.Signs;
import pelvitix.init.ModArmor;
import pelvitix.init.ModItems;
import pelvitix.gui.character.EarSelectorList;
import pelvitix.gui.character.SelectClassRaceContainer;
import pelvitix.gui.character.SelectClassRaceScreen;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModEntities;
import pelvitix.init.ModSwords;
import pelvitix.skills.witcher.signs.quen.QuenIntensity;

/** Joining and choosing a character; leveling; death keeping the character. */
class CharacterTest {

    /** The job "first login": the select screen opens; race, ears and class picked on it reach the server; the kit is given. */
    @Test
    void firstLoginOpensTheSelectScreenAndThePickReachesTheServer() {
        Launcher host = Launcher.start(true);
        ServerPlayer p = host.player;
        // Makes Dev a human with no class, so the checks below start from a known race and class.
        host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN NONE");
        CompoundTag persisted = p.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        persisted.m_128473_("witcher_first_join");
        p.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, persisted);
        int swords = count(p, ModSwords.RUSTYSILVERSWORD.get());
        // The client copies get values the server does not hold, so the asserts after the login
        // pass only if the login pushed the server's values to the client.
        IPlayerClass clientClass = PlayerClassCapability.getPlayerClass(host.localPlayer).orElseThrow(IllegalStateException::new);
        IEntityLevel clientLevel = EntityLevelCapability.getLevel(host.localPlayer).orElseThrow(IllegalStateException::new);
        clientClass.setClass(IPlayerClass.Classes.DWARF); // stale client copies
        clientLevel.setLevel(42);

        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));

        assertEquals(IPlayerClass.Classes.NONE, clientClass.getclass()); // the login syncs the capabilities
        assertEquals(EntityLevelCapability.getLevel(p).orElseThrow(IllegalStateException::new).getLevel(), clientLevel.getLevel());
        assertTrue(p.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128471_("witcher_first_join"));
        // The first login opens the select container on the server and the matching screen on the
        // client.
        assertInstanceOf(SelectClassRaceContainer.class, p.f_36096_);
        Minecraft mc = Minecraft.m_91087_();
        SelectClassRaceScreen screen = assertInstanceOf(SelectClassRaceScreen.class, mc.f_91080_);

        click(screen, button(screen, "witcherworld.ui.elf"));
        // The ears list is looked up among the screen's children only after the elf race is
        // clicked.
        EarSelectorList ears = (EarSelectorList) screen.m_6702_().stream().filter(EarSelectorList.class::isInstance).findFirst().orElseThrow();
        click(screen, ((EarSelectorList.EarsEntry) ears.m_6702_().get(1)).entryButton); // BROWN_TYPE_1
        click(screen, button(screen, "witcherworld.ui.witcher"));

        IPlayerClass server = PlayerClassCapability.getPlayerClass(p).orElseThrow(IllegalStateException::new);
        assertEquals(IPlayerClass.Classes.WITCHER, server.getclass());
        assertEquals(IPlayerClass.Races.ELVE, server.getRace());
        assertEquals(IPlayerClass.ElveEars.BROWN_TYPE_1, server.getEars());
        assertEquals(swords + 1, count(p, ModSwords.RUSTYSILVERSWORD.get()));
        // Once the class is picked, the client screen is closed and the server player's two menu
        // fields point at the same menu again, so the select container is gone.
        assertNull(mc.f_91080_);
        assertSame(p.f_36095_, p.f_36096_);
    }

    /**
     * The select screen's rules: a later login does not open it again; a race pick drops the class picked before it;
     * a dwarf may only be of the dwarf class; with the kit option off, picking a class gives nothing.
     */
    @Test
    void theSelectScreenOpensOnceAndARaceAllowsItsClassesOnly() {
        Launcher host = Launcher.start(true);
        ServerPlayer p = host.player;
        Minecraft mc = Minecraft.m_91087_();
        host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN SORCERER");
        CompoundTag persisted = p.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        persisted.m_128473_("witcher_first_join");
        p.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, persisted);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
        Screen screen = assertInstanceOf(SelectClassRaceScreen.class, mc.f_91080_);
        AbstractContainerMenu menu = p.f_36096_;
        // A second login, with the flag now set, neither replaces the screen nor opens a new
        // container; both are compared by identity.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
        assertSame(screen, mc.f_91080_);
        assertSame(menu, p.f_36096_);

        click(screen, button(screen, "witcherworld.ui.dwarf")); // the race button comes first
        IPlayerClass server = PlayerClassCapability.getPlayerClass(p).orElseThrow(IllegalStateException::new);
        assertEquals(IPlayerClass.Races.DWARF, server.getRace());
        assertEquals(IPlayerClass.Classes.NONE, server.getclass());
        // A frame is drawn first so that the class buttons' active flags reflect the dwarf race.
        render(screen);
        assertFalse(button(screen, "witcherworld.ui.witcher").f_93623_);
        assertFalse(button(screen, "witcherworld.ui.sorcerer").f_93623_);

        int hammers = count(p, ModSwords.RUSTY_HAMMER.get());
        // The option is shared config, so the finally block turns it back on even if the click
        // fails.
        CommonConfig.GiveWitcherKitOnFirstJoin.set(false);
        try {
            // The race and class buttons share the "witcherworld.ui.dwarf" key, and the race
            // button comes first among the children, so the reduce keeps the last match, which is
            // the class button.
            Button dwarfClass = screen.m_6702_().stream().filter(c -> c instanceof Button b && b.m_6035_().getString().equals("witcherworld.ui.dwarf"))
                    .map(Button.class::cast).reduce((first, last) -> last).orElseThrow();
            click(screen, dwarfClass);
        } finally {
            CommonConfig.GiveWitcherKitOnFirstJoin.set(true);
        }
        assertEquals(IPlayerClass.Classes.DWARF, server.getclass());
        assertEquals(hammers, count(p, ModSwords.RUSTY_HAMMER.get()));
        assertNull(mc.f_91080_);
        // Puts Dev back to the human witcher that the other tests expect.
        host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN WITCHER");
    }

    /** The job "a mod mob added to the level gets a level": scaled from the nearest player's level, kept in its data. */
    @Test
    void aModMobAddedToTheLevelGetsALevel() {
        Launcher host = Launcher.start(true);
        // With Dev at level 10, the wolf's drawn level must fall between 6 and 14, four either
        // side.
        host.runCommand("WitcherWorld playerLevel set Dev 10");
        WolfEntity wolf = ModEntities.WOLF.get().m_20615_(host.level);
        wolf.m_6034_(host.player.m_20185_() + 2, host.player.m_20186_(), host.player.m_20189_());
        // The base max health is read before the wolf joins, because joining the level is what
        // scales it.
        double baseHealth = wolf.m_21051_(Attributes.f_22276_).m_22115_();
        try {
            assertTrue(host.level.m_7967_(wolf));
            int level = wolf.getPersistentData().m_128451_("entityLevel");
            assertTrue(level >= 6 && level <= 14, "wolf level " + level);
            // Max health is the base times the level raised to EntityHealthFactor; at level 1 it
            // would stay at the base, since 1 to any power is 1.
            assertEquals(baseHealth * Math.pow(level, CommonConfig.EntityHealthFactor.get()), wolf.m_21051_(Attributes.f_22276_).m_22115_(), 1e-6);
            // Current health equals the scaled maximum, so the wolf joins at full health.
            assertEquals(wolf.m_21233_(), wolf.m_21223_());
        } finally {
            wolf.m_146870_();
            host.runCommand("WitcherWorld playerLevel set Dev 1");
        }
    }

    /** The job "experience from a kill": the killer's XP, level, points and stats rise, and the client gets them. */
    @Test
    void killingAMobGivesExperienceAndLevelsUp() {
        Launcher host = Launcher.start(true);
        ServerPlayer p = host.player;
        // setLevel returns the server's live capability object, so reading it after the kill shows
        // what the kill changed.
        IEntityLevel server = setLevel(host, 1);
        float toLevelUp = server.getXpToLvlUp(); // 3900 at level 1
        kill(host, spawnWolf(host, 12));

        // With 3997 XP against 3900 needed, Dev gains one level and keeps 97 XP, and the points
        // match the new level of 2.
        float xp = (float) Math.floor(900 * Math.pow(12, CommonConfig.MonsterXpDroppedFactor.get())); // 3997 for a level 12 wolf
        assertEquals(2, server.getLevel());
        assertEquals(xp - toLevelUp, server.getXp(), 1e-3);
        assertEquals(2, server.getPoints());
        assertEquals(28, p.m_21233_(), 1e-6); // 8 * level + 12
        // The client copy is checked too, to show that the kill's result was sent to the client.
        IEntityLevel client = EntityLevelCapability.getLevel(host.localPlayer).orElseThrow(IllegalStateException::new);
        assertEquals(2, client.getLevel());
        assertEquals(xp - toLevelUp, client.getXp(), 1e-3);
        assertEquals(2, client.getPoints());
        host.runCommand("WitcherWorld playerLevel set Dev 1");
    }

    /**
     * The job "the XP pouch": with armour below the level's minimum, kill XP goes into the pouch; the pouch screen's
     * button puts it back into the player's XP, on the server too.
     */
    @Test
    void weakArmourFillsTheXpPouchAndThePouchScreenEmptiesIt() {
        Launcher host = Launcher.start(true);
        ServerPlayer p = host.player;
        IEntityLevel server = setLevel(host, 15);
        // This is the XP of a level 10 wolf, which is what both kills below are worth.
        float xp = (float) Math.floor(900 * Math.pow(10, CommonConfig.MonsterXpDroppedFactor.get()));
        Item[] armour = { Items.f_42463_, Items.f_42462_, Items.f_42408_, Items.f_42407_ };
        // Each of the four armour slots gets a piece whose itemLevel is 11.
        for (int i = 0; i < 4; i++) {
            ItemStack piece = new ItemStack(armour[i]);
            piece.m_41784_().m_128405_("itemLevel", 11); // the minimum from level 15
            p.m_150109_().f_35975_.set(i, piece);
        }
        try {
            // With a full set at the minimum, the kill's XP goes straight to Dev and the pouch
            // stays empty.
            kill(host, spawnWolf(host, 10));
            assertEquals(xp, server.getXp(), 1e-3);
            assertEquals(0, server.getXpPouch(), 1e-3);

            // With one armour slot empty, the second kill's XP goes to the pouch and Dev's own XP
            // stays where it was.
            p.m_150109_().f_35975_.set(3, ItemStack.f_41583_); // helmet off
            kill(host, spawnWolf(host, 10));
            assertEquals(xp, server.getXp(), 1e-3);
            assertEquals(xp, server.getXpPouch(), 1e-3);
            IEntityLevel client = EntityLevelCapability.getLevel(host.localPlayer).orElseThrow(IllegalStateException::new);
            assertEquals(xp, client.getXpPouch(), 1e-3);

            Minecraft.m_91087_().m_91152_(new InventoryScreen(host.localPlayer));
            // Passing false picks the first image button that is not at 3, 3.
            click(Minecraft.m_91087_().f_91080_, imageButton(Minecraft.m_91087_().f_91080_, false)); // the pouch
            Screen menu = assertInstanceOf(XpPouchMenu.class, Minecraft.m_91087_().f_91080_);
            // Extracting moves the pouch into Dev's XP: xp plus xp gives 2 * xp, the pouch drops
            // to 0, and the level stays 15.
            click(menu, button(menu, "Extract Xp"));

            assertEquals(0, server.getXpPouch(), 1e-3);
            assertEquals(2 * xp, server.getXp(), 1e-3);
            assertEquals(15, server.getLevel());
            // After a client sends level data of its own, the server keeps its own level and XP.
            Networking.sendToServer(new UpdateEntityLevelToServerPacket(100, 0, 1000, 0, 99, 0)); // numbers of the client's choosing
            assertEquals(15, server.getLevel());
            assertEquals(2 * xp, server.getXp(), 1e-3);
        } finally {
            // Empties the armour slots, closes the screen and resets the level and pouch, even
            // when an assert fails.
            for (int i = 0; i < 4; i++) p.m_150109_().f_35975_.set(i, ItemStack.f_41583_);
            Minecraft.m_91087_().m_91152_(null);
            setLevel(host, 1);
        }
    }

    /**
     * What a kill is worth: nothing unless a player made it or at the max level; spawner and structure mobs at their
     * own rates; XP for several levels at once raises them all, a point each.
     */
    @Test
    void killXpDependsOnKillerOriginAndLevel() {
        Launcher host = Launcher.start(true);
        IEntityLevel server = setLevel(host, 1);
        WolfEntity wolf = spawnWolf(host, 12);
        // Magic damage with no player behind it kills the wolf but gives Dev no XP.
        wolf.m_6469_(wolf.m_269291_().m_269425_(), 1000); // magic, no player
        assertTrue(wolf.m_21224_());
        wolf.m_146870_();
        assertEquals(0, server.getXp(), 1e-3);

        wolf = spawnWolf(host, 12);
        // A wolf flagged as coming from a spawner is worth floor(3 *
        // 12^SpawnerEntityXpDropppedFactor) rather than a monster's 900-based amount.
        wolf.getPersistentData().m_128379_("entityFromSpawner", true);
        kill(host, wolf);
        assertEquals(Math.floor(3 * Math.pow(12, CommonConfig.SpawnerEntityXpDropppedFactor.get())), server.getXp(), 1e-3);
        wolf = spawnWolf(host, 12);
        wolf.getPersistentData().m_128379_("entityFromStructure", true);
        // Measured from the XP held before, since the spawner kill's XP is still there; a
        // structure mob adds a flat 20.
        float before = server.getXp();
        kill(host, wolf);
        assertEquals(before + 20, server.getXp(), 1e-3);

        setLevel(host, 1);
        kill(host, spawnWolf(host, 100)); // floor(900 * 100^0.6) = 14264: 3900 to level 2, 9603 to level 3
        assertEquals(3, server.getLevel());
        assertEquals(3, server.getPoints());
        // 14264 - 3900 - 9603 leaves 761 XP at level 3, with three points.
        assertEquals(Math.floor(900 * Math.pow(100, CommonConfig.MonsterXpDroppedFactor.get())) - 3900 - Math.floor(3900 * Math.pow(2, CommonConfig.PlayerXpToLvlUp.get())), server.getXp(), 1e-3);

        // At the max level a kill adds nothing to XP or to the pouch, and the level stays where it
        // is.
        setLevel(host, CommonConfig.MaxLevel.get());
        kill(host, spawnWolf(host, 100));
        assertEquals(0, server.getXp(), 1e-3);
        assertEquals(0, server.getXpPouch(), 1e-3);
        assertEquals(CommonConfig.MaxLevel.get(), server.getLevel());
        setLevel(host, 1);
    }

    /** A mob's level: capped at the max level, and not drawn again when a mob that has one joins a level again. */
    @Test
    void mobLevelsAreCappedAndKept() {
        Launcher host = Launcher.start(true);
        // With Dev at the max level, the first wolf's level is drawn between 96 and 100 and never
        // goes past 100.
        setLevel(host, CommonConfig.MaxLevel.get());
        WolfEntity wolf = ModEntities.WOLF.get().m_20615_(host.level);
        WolfEntity again = ModEntities.WOLF.get().m_20615_(host.level);
        try {
            host.level.m_7967_(wolf);
            assertTrue(wolf.getPersistentData().m_128451_("entityLevel") >= 96 && wolf.getPersistentData().m_128451_("entityLevel") <= 100);
            double health = again.m_21051_(Attributes.f_22276_).m_22115_();
            // The second wolf carries a stored level of 7 before it joins; it keeps 7, and its max
            // health stays at the unscaled base, so a mob that already has a level is not scaled
            // again.
            again.getPersistentData().m_128405_("entityLevel", 7);
            host.level.m_7967_(again);
            assertEquals(7, again.getPersistentData().m_128451_("entityLevel"));
            assertEquals(health, again.m_21051_(Attributes.f_22276_).m_22115_(), 1e-9);
        } finally {
            wolf.m_146870_();
            again.m_146870_();
            setLevel(host, 1);
        }
    }

    /** Death: the respawned player (a new entity, as the server makes it) keeps class, level, stats and slotted skills. */
    @Test
    void aRespawnedPlayerKeepsClassLevelAndSkills() {
        Launcher host = Launcher.start(true);
        GameProfile profile = host.player.m_36316_();
        // Two separate players with the same profile stand for the body before death and after
        // respawn.
        ServerPlayer dead = new ServerPlayer(host.server, host.level, profile), respawned = new ServerPlayer(host.server, host.level, profile);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(dead)); // it had joined before it died
        IPlayerClass cl = PlayerClassCapability.getPlayerClass(dead).orElseThrow(IllegalStateException::new);
        cl.setRace(IPlayerClass.Races.ELVE);
        cl.setClass(IPlayerClass.Classes.WITCHER);
        IEntityLevel level = EntityLevelCapability.getLevel(dead).orElseThrow(IllegalStateException::new);
        level.setLevel(6, true);
        level.setXp(120);
        IPlayerAbilities abilities = PlayerAbilitiesCapabilities.getAbility(dead).orElseThrow(IllegalStateException::new);
        abilities.addAbility(QuenIntensity.INSTANCE, QuenIntensity.INSTANCE.getMaxLevel());
        // Quen is learned at its max level and slotted in active slot 0 at level 1.
        abilities.activeAbility(QuenIntensity.INSTANCE.createAbility(dead, QuenIntensity.INSTANCE.getMaxLevel()).setLevel(1), 0);
        dead.m_21153_(0);

        // The clone event is posted as a death copy before the respawn event, which is the order
        // in which these tests post them.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, dead, true));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned, false));

        IPlayerClass keptClass = PlayerClassCapability.getPlayerClass(respawned).orElseThrow(IllegalStateException::new);
        assertEquals(IPlayerClass.Races.ELVE, keptClass.getRace());
        assertEquals(IPlayerClass.Classes.WITCHER, keptClass.getclass());
        IEntityLevel keptLevel = EntityLevelCapability.getLevel(respawned).orElseThrow(IllegalStateException::new);
        assertEquals(6, keptLevel.getLevel());
        assertEquals(120, keptLevel.getXp(), 1e-6);
        // The points match level 6, and max health follows 8 * level + 12.
        assertEquals(6, keptLevel.getPoints());
        assertEquals(60, respawned.m_21233_(), 1e-6); // 8 * 6 + 12
        assertEquals(60, respawned.m_21223_(), 1e-6); // healed on respawn
        IPlayerAbilities keptAbilities = PlayerAbilitiesCapabilities.getAbility(respawned).orElseThrow(IllegalStateException::new);
        assertEquals(QuenIntensity.INSTANCE.getName(), keptAbilities.getActiveAbility(0).type.getName());
        // After respawn, the intensity attribute's value sits 5 above its base, so the slotted
        // Quen's effect is back on the new player.
        assertEquals(5, respawned.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get()).m_22135_() - respawned.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get()).m_22115_(), 1e-6);
    }

    /** Dev at the given level with no XP and an empty pouch, as the level command leaves a new player. */
    @Test
    void theInventoryScreensPartyButtonOpensThePartyScreenAndItsPotionSlotHoldsTheSavedPotion() {
        Launcher host = Launcher.start(true);
        Minecraft mc = Minecraft.m_91087_();
        // The saved potion is put only into the client player's signs capability, and the pickup
        // is checked on the client's menu.
        IPlayerSigns signs = PlayerSignsCapability.getSigns(host.localPlayer).orElseThrow(IllegalStateException::new);
        ListTag saved = new ListTag();
        saved.add(new ItemStack(ModItems.BASIC_SWALLOW_POTION.get()).serializeNBT());
        signs.setPotionSlot(saved);
        try {
            mc.m_91152_(new InventoryScreen(host.localPlayer));
            Screen screen = mc.f_91080_;
            render(screen);
            // a click on the potion slot (8, 169 from the screen's top left, which is centred) takes the potion up
            screen.m_6375_((screen.f_96543_ - 176) / 2 + 10, (screen.f_96544_ - 166) / 2 + 171, 0);
            // The client player's menu now carries the potion on its cursor.
            assertSame(ModItems.BASIC_SWALLOW_POTION.get(), host.localPlayer.f_36095_.m_142621_().m_41720_());
            // Clearing the cursor means the next click, on the party button, is made with nothing
            // held.
            host.localPlayer.f_36095_.m_142503_(ItemStack.f_41583_);

            // Passing true picks the image button at 3, 3.
            click(screen, imageButton(screen, true));
            assertInstanceOf(PartyMenu.class, mc.f_91080_);
        } finally {
            // Empties the slot and closes the screen, even when an assert fails.
            signs.setPotionSlot(new ListTag());
            mc.m_91152_(null);
        }
    }

    /** The potion slot: a click moves the server's own potion both ways; a client's own items, stamina or toxicity are not taken. */
    @Test
    void thePotionSlotMovesTheServersPotionAndTakesNoItemsOrStaminaFromTheClient() {
        Launcher host = Launcher.start(true);
        Minecraft mc = Minecraft.m_91087_();
        ServerPlayer p = host.player;
        IPlayerSigns server = PlayerSignsCapability.getSigns(p).orElseThrow(IllegalStateException::new);
        ListTag saved = new ListTag();
        saved.add(new ItemStack(ModItems.BASIC_SWALLOW_POTION.get()).serializeNBT());
        // Both sides hold the potion: the client gets saved.m_6426_() and the server keeps saved
        // itself.
        PlayerSignsCapability.getSigns(host.localPlayer).orElseThrow(IllegalStateException::new).setPotionSlot(saved.m_6426_());
        server.setPotionSlot(saved);
        server.setStamina(10);
        try {
            mc.m_91152_(new InventoryScreen(host.localPlayer));
            Screen screen = mc.f_91080_;
            render(screen);
            // The panel is 176 by 166 and centred; 10, 171 is two pixels inside the slot at 8,
            // 169.
            int x = (screen.f_96543_ - 176) / 2 + 10, y = (screen.f_96544_ - 166) / 2 + 171;
            screen.m_6375_(x, y, 0); // takes the potion up
            // It is the server player's menu that gets the potion on its cursor.
            assertSame(ModItems.BASIC_SWALLOW_POTION.get(), p.f_36096_.m_142621_().m_41720_());
            screen.m_6375_(x, y, 0); // puts it back
            assertTrue(p.f_36096_.m_142621_().m_41619_());
            // The second click puts the potion back at index 0 of the server's potion slot list.
            assertSame(ModItems.BASIC_SWALLOW_POTION.get(), ItemStack.m_41712_(server.getPotionSlot().m_128728_(0)).m_41720_());

            ListTag sword = new ListTag();
            sword.add(new ItemStack(Items.f_42383_).serializeNBT());
            CompoundTag slot = new CompoundTag();
            slot.m_128365_("potionSlot", sword);
            // Both packets carry a sword; afterwards the server's cursor stays empty, its slot
            // still holds the potion, and its stamina and max toxicity are unchanged.
            Networking.sendToServer(new InventoryChangedToServerPacket(new ItemStack(Items.f_42383_).serializeNBT()));
            Networking.sendToServer(new UpdatePlayerSignsToServerPacket(Signs.IGNI, 0, 100, 0, 1000, 1000, slot));
            assertTrue(p.f_36096_.m_142621_().m_41619_(), "no sword conjured onto the cursor");
            assertSame(ModItems.BASIC_SWALLOW_POTION.get(), ItemStack.m_41712_(server.getPotionSlot().m_128728_(0)).m_41720_());
            assertEquals(10, server.getStamina());
            assertEquals(100, server.getMaxToxicity());
        } finally {
            PlayerSignsCapability.getSigns(host.localPlayer).orElseThrow(IllegalStateException::new).setPotionSlot(new ListTag());
            server.setPotionSlot(new ListTag());
            server.setStamina(100);
            // The cursors on both sides are cleared so that no item is left held for the next
            // test.
            host.localPlayer.f_36095_.m_142503_(ItemStack.f_41583_);
            p.f_36096_.m_142503_(ItemStack.f_41583_);
            mc.m_91152_(null);
        }
    }

    /** Level-gated witcher armour: a piece never upgraded, above the player's level, is refused in the armour slot. */
    @Test
    void aNewPieceAboveThePlayersLevelIsRefused() {
        Launcher host = Launcher.start(true);
        ServerPlayer p = host.player;
        try {
            // Dev becomes a dwarf of the dwarf class before the level checks; the finally block
            // puts back the human witcher.
            host.runCommand("WitcherWorld setRaceAndClass Dev DWARF DWARF");
            setLevel(host, 5);
            ItemStack chestplate = new ItemStack(ModArmor.DARK_IRON_CHESTPLATE.get());
            // At level 5, slot 37 refuses a new dark iron chestplate; at level 14 it accepts the
            // same stack.
            assertFalse(p.f_36095_.m_38853_(37).m_5857_(chestplate));
            setLevel(host, 14);
            assertTrue(p.f_36095_.m_38853_(37).m_5857_(chestplate));
        } finally {
            host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN WITCHER");
            setLevel(host, 1);
        }
    }

    /**
     * A dwarf's eye height is 1.52 and a human's is 1.62; after each race change m_6210_ is called
     * before the height is read, and the finally block leaves Dev human.
     */
    @Test
    void aDwarfsEyesAreLower() {
        Launcher host = Launcher.start(true);
        ServerPlayer p = host.player;
        try {
            host.runCommand("WitcherWorld setRaceAndClass Dev DWARF WITCHER");
            p.m_6210_();
            assertEquals(1.52F, p.m_20192_());
            host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN WITCHER");
            p.m_6210_();
            assertEquals(1.62F, p.m_20192_());
        } finally {
            host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN WITCHER");
            p.m_6210_();
        }
    }

    /** The inventory screen's image buttons: the party button sits at 3, 3; the other is the XP pouch's. */
    private static ImageButton imageButton(Screen screen, boolean party) {
        // The frame gives the buttons their positions; the filter keeps a button when being at 3,
        // 3 matches the party flag.
        render(screen);
        return screen.m_6702_().stream().filter(c -> c instanceof ImageButton b && (b.m_252754_() == 3 && b.m_252907_() == 3) == party)
                .map(ImageButton.class::cast).findFirst().orElseThrow();
    }

    /**
     * Empties the server pouch, then sets Dev's level with the command, and returns the server
     * capability that the tests keep reading afterwards.
     */
    private static IEntityLevel setLevel(Launcher host, int level) {
        IEntityLevel server = EntityLevelCapability.getLevel(host.player).orElseThrow(IllegalStateException::new);
        server.setXpPouch(0);
        host.runCommand("WitcherWorld playerLevel set Dev " + level);
        return server;
    }

    /** A wolf next to Dev with the given level (as if it had spawned with it). */
    private static WolfEntity spawnWolf(Launcher host, int level) {
        WolfEntity wolf = ModEntities.WOLF.get().m_20615_(host.level);
        wolf.m_6034_(host.player.m_20185_() + 2, host.player.m_20186_(), host.player.m_20189_());
        host.level.m_7967_(wolf);
        // The level is written after the wolf joins, so it replaces the level drawn when it
        // joined.
        wolf.getPersistentData().m_128405_("entityLevel", level);
        return wolf;
    }

    /** Dev deals the killing blow. */
    private static void kill(Launcher host, WolfEntity wolf) {
        wolf.m_21153_(0.5F); // worn down; a bare-handed blow deals 0.5 here
        // A player damage source makes Dev the killer, which the kill XP depends on, as the magic
        // kill in killXpDependsOnKillerOriginAndLevel shows.
        wolf.m_6469_(wolf.m_269291_().m_269075_(host.player), 1);
        assertTrue(wolf.m_21224_());
        wolf.m_146870_();
    }

    private static void render(Screen screen) {
        // Draws one frame with the mouse at 0, 0 and partial tick 0; the click and button checks
        // depend on the layout this sets.
        screen.m_88315_(new GuiGraphics(Minecraft.m_91087_(), null), 0, 0, 0);
    }

    private static Button button(Screen screen, String key) {
        // A button's message text is compared with the key itself, such as "witcherworld.ui.elf";
        // the first match wins, so where two buttons share a key this returns the earlier one.
        return screen.m_6702_().stream().filter(c -> c instanceof Button b && b.m_6035_().getString().equals(key))
                .map(Button.class::cast).findFirst().orElseThrow();
    }

    /** A frame lays the screen out, then the mouse clicks the middle of the widget. */
    private static void click(Screen screen, AbstractWidget widget) {
        render(screen);
        // The widget must be both active and visible, or the click would do nothing and the test
        // would fail later and less clearly.
        assertTrue(widget.f_93623_ && widget.f_93624_, widget.m_6035_().getString() + " is not active");
        // The click lands at the centre using integer halves: a widget at x 100 with width 150 is
        // clicked at 175.
        screen.m_6375_(widget.m_252754_() + widget.m_5711_() / 2, widget.m_252907_() + widget.m_93694_() / 2, 0);
    }

    private static int count(Player p, Item item) {
        int n = 0;
        // Adds up the stack sizes over every inventory slot holding the item, so two stacks of 1
        // give 2.
        for (int i = 0; i < p.m_150109_().m_6643_(); i++) if (p.m_150109_().m_8020_(i).m_150930_(item)) n += p.m_150109_().m_8020_(i).m_41613_();
        return n;
    }
}
