package pelvitix.skills;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.client.screen.AbilitySlot;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.standin.Launcher;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.gui.abilities.AbilitiesScreen;
import pelvitix.init.KeyRegistry;
import pelvitix.gui.abilities.PlaceAbilityOnSlotPacket;
import pelvitix.gui.abilities.UnlockUpgradeAbilityPacket;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModItems;
import pelvitix.init.ModMobEffect;
import pelvitix.network.Networking;
import pelvitix.skills.witcher.alchemy.potions.HeightenedTolerance;
import pelvitix.skills.witcher.combat.MuscleMemory;
import pelvitix.skills.witcher.general.Gourmet;
import pelvitix.skills.witcher.signs.aard.FarReachingAard;
import pelvitix.skills.witcher.signs.axii.AxiiIntensity;
import pelvitix.skills.witcher.signs.igni.Pyromaniac;
import pelvitix.skills.witcher.signs.quen.ExplodingShield;
import pelvitix.skills.witcher.signs.quen.QuenDischarge;
import pelvitix.skills.witcher.signs.quen.QuenIntensity;
import pelvitix.skills.witcher.signs.yrden.MagicTrap;
import pelvitix.skills.witcher.signs.yrden.SuperchargedGlyphs;

/** Skills: learning and upgrading on the abilities screen, slotting, the skill events, respec. */
class SkillsTest {

    /** The job "learn a skill and put it on a slot": points are spent, the skill's effect applies, an upgrade updates it. */
    @Test
    void aSkillLearnedAndSlottedOnTheAbilitiesScreenTakesEffect() {
        Launcher host = Launcher.start(true);
        ServerPlayer p = host.player;
        // Ten free points; learning one skill leaves 9 free and 1 spent.
        freshWitcher(host, 10);
        AbilitiesScreen screen = openAbilitiesScreen();
        try {
            click(screen, slot(screen, HeightenedTolerance.INSTANCE), 2); // middle click: learn
            IEntityLevel level = EntityLevelCapability.getLevel(p).orElseThrow(IllegalStateException::new);
            assertEquals(9, level.getPoints());
            assertEquals(1, level.getSpendPoints());
            IPlayerAbilities server = PlayerAbilitiesCapabilities.getAbility(p).orElseThrow(IllegalStateException::new);
            assertEquals(1, owned(server, HeightenedTolerance.INSTANCE).level);

            click(screen, slot(screen, HeightenedTolerance.INSTANCE), 0); // grab
            click(screen, screen.ActiveAbilitiesslots.get(0), 0); // drop on the first active slot
            assertEquals(HeightenedTolerance.INSTANCE.getName(), server.getActiveAbility(0).type.getName());
            IPlayerSigns signs = PlayerSignsCapability.getSigns(p).orElseThrow(IllegalStateException::new);
            // Tolerance is read after slotting. Level 1 gives 60 and level 2 gives 70, so each
            // level adds 10.
            assertEquals(60, signs.getToxicityTolerance(), 1e-6);

            // Upgrading an already slotted skill must update the slotted copy's effect too, not
            // only the learned level.
            click(screen, slot(screen, HeightenedTolerance.INSTANCE), 2); // upgrade the slotted skill
            assertEquals(2, owned(server, HeightenedTolerance.INSTANCE).level);
            assertEquals(70, signs.getToxicityTolerance(), 1e-6);
            assertEquals(8, level.getPoints());
        } finally {
            // Closing and resetting in finally leaves the player with no skills even when an
            // assert fails.
            screen.m_7379_();
            host.runCommand("WitcherWorld resetAbilities Dev");
        }
    }

    /**
     * The tree's rules on the screen: a skill stops at its max level, a child needs its parent learned and enough spent
     * points, nothing is learned without a free point; Quen Intensity's modifier follows its level and leaves with it.
     */
    @Test
    void theTreeAsksForMaxLevelParentSpentPointsAndAFreePoint() {
        Launcher host = Launcher.start(true);
        ServerPlayer p = host.player;
        // 22 points: 3 for Exploding Shield and 16 for the four roots make 19 spent, then three
        // Quen Intensity levels make 22 and leave 0 free.
        freshWitcher(host, 22);
        IEntityLevel level = EntityLevelCapability.getLevel(p).orElseThrow(IllegalStateException::new);
        IPlayerAbilities server = PlayerAbilitiesCapabilities.getAbility(p).orElseThrow(IllegalStateException::new);
        AbilitiesScreen screen = openAbilitiesScreen();
        try {
            // slot throws when no tree slot matches, so these two calls assert that the slots
            // exist.
            slot(screen, QuenDischarge.INSTANCE); // the third skills of the Quen and Yrden trees stand on the screen too
            slot(screen, SuperchargedGlyphs.INSTANCE);
            // Four clicks on a max-level-3 skill: the fourth must neither raise the level nor
            // spend a point.
            for (int i = 0; i < 4; i++) click(screen, slot(screen, ExplodingShield.INSTANCE), 2); // max level 3
            assertEquals(3, owned(server, ExplodingShield.INSTANCE).level);
            assertEquals(3, level.getSpendPoints());

            // Only 3 points are spent so far, so this click must learn nothing and keep 19 (22 -
            // 3) free.
            click(screen, slot(screen, QuenIntensity.INSTANCE), 2); // needs 18 spent points
            assertNull(owned(server, QuenIntensity.INSTANCE));
            assertEquals(19, level.getPoints());

            for (AbilityType root : new AbilityType[] { MuscleMemory.INSTANCE, Pyromaniac.INSTANCE, FarReachingAard.INSTANCE, MagicTrap.INSTANCE })
                for (int i = 0; i < root.getMaxLevel(); i++) click(screen, slot(screen, root), 2);
            // 19 spent is past the 18 that Quen Intensity needs.
            assertEquals(19, level.getSpendPoints());
            click(screen, slot(screen, AxiiIntensity.INSTANCE), 2); // its parent, Puppet, is not learned
            assertNull(owned(server, AxiiIntensity.INSTANCE));

            click(screen, slot(screen, QuenIntensity.INSTANCE), 2);
            assertEquals(1, owned(server, QuenIntensity.INSTANCE).level);
            AttributeInstance quen = p.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get());
            // The base is read after learning but before slotting, so learning alone must not
            // change the attribute.
            double base = quen.m_22135_();
            click(screen, slot(screen, QuenIntensity.INSTANCE), 0);
            click(screen, screen.ActiveAbilitiesslots.get(1), 0);
            // Each level adds 5 to the slotted attribute: level 1 gives base + 5 and level 3 gives
            // base + 15.
            assertEquals(base + 5, quen.m_22135_(), 1e-6);
            click(screen, slot(screen, QuenIntensity.INSTANCE), 2);
            click(screen, slot(screen, QuenIntensity.INSTANCE), 2);
            assertEquals(base + 15, quen.m_22135_(), 1e-6); // level 3
            assertEquals(0, level.getPoints());

            click(screen, slot(screen, QuenIntensity.INSTANCE), 2); // no free point
            // The packet skips the screen's check, so the server must refuse on its own; level
            // stays 3 and spent stays 22.
            Networking.INSTANCE.sendToServer(new UnlockUpgradeAbilityPacket(QuenIntensity.INSTANCE.getName())); // nor on the server
            assertEquals(3, owned(server, QuenIntensity.INSTANCE).level);
            assertEquals(22, level.getSpendPoints());

            click(screen, screen.ActiveAbilitiesslots.get(1), 0); // a click with nothing grabbed empties the slot
            assertEquals(AbilityType.EMPTY.getName(), server.getActiveAbility(1).type.getName());
            // Emptying the slot must remove the whole modifier and bring the value back to base.
            assertEquals(base, quen.m_22135_(), 1e-6);
        } finally {
            screen.m_7379_();
            host.runCommand("WitcherWorld resetAbilities Dev");
        }
    }

    /** What the server takes from the slot packet: only a learned skill, at its learned level; "empty" takes it off again. */
    @Test
    void theServerSlotsOnlyLearnedSkillsAtTheirLevel() {
        Launcher host = Launcher.start(true);
        ServerPlayer p = host.player;
        freshWitcher(host, 5);
        IPlayerAbilities server = PlayerAbilitiesCapabilities.getAbility(p).orElseThrow(IllegalStateException::new);
        IPlayerSigns signs = PlayerSignsCapability.getSigns(p).orElseThrow(IllegalStateException::new);
        float base = signs.getToxicityTolerance();

        // The skill is not learned yet, so the server must leave slot 0 empty whatever level is
        // asked.
        Networking.INSTANCE.sendToServer(new PlaceAbilityOnSlotPacket(HeightenedTolerance.INSTANCE.getName(), 0, 3, 3));
        assertEquals(AbilityType.EMPTY.getName(), server.getActiveAbility(0).type.getName());

        // Two unlock packets learn the skill and then upgrade it to level 2, using 2 of the 5
        // points.
        Networking.INSTANCE.sendToServer(new UnlockUpgradeAbilityPacket(HeightenedTolerance.INSTANCE.getName()));
        Networking.INSTANCE.sendToServer(new UnlockUpgradeAbilityPacket(HeightenedTolerance.INSTANCE.getName()));
        Networking.INSTANCE.sendToServer(new PlaceAbilityOnSlotPacket(HeightenedTolerance.INSTANCE.getName(), 0, 3, 3));
        assertEquals(2, server.getActiveAbility(0).level); // the learned level, not the one asked for
        assertEquals(70, signs.getToxicityTolerance(), 1e-6);

        Networking.INSTANCE.sendToServer(new PlaceAbilityOnSlotPacket(AbilityType.EMPTY.getName(), 0, 0, 0));
        assertEquals(AbilityType.EMPTY.getName(), server.getActiveAbility(0).type.getName());
        // Taking the skill off must bring tolerance back both to the base maximum and to the value
        // read before any slotting.
        assertEquals(signs.getBaseMaxToxicityTolerance(), signs.getToxicityTolerance(), 1e-6);
        assertEquals(base, signs.getToxicityTolerance(), 1e-6);
        host.runCommand("WitcherWorld resetAbilities Dev");
    }

    /** Gourmet learnt and slotted on the screen: eating the last piece of a food through the client gives its effect. */
    @Test
    void aWitcherWhoHasLearntGourmetGetsItsEffectFromTheLastPieceOfAFood() {
        Launcher host = Launcher.start(true);
        ServerPlayer p = host.player;
        freshWitcher(host, 10);
        AbilitiesScreen screen = openAbilitiesScreen();
        try {
            click(screen, slot(screen, Gourmet.INSTANCE), 2); // learn
            click(screen, slot(screen, Gourmet.INSTANCE), 0); // grab
            click(screen, screen.ActiveAbilitiesslots.get(0), 0); // slot it
            screen.m_7379_();
            // A single ration, so one use eats the last piece.
            p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.TRAILRATIONS.get()));
            Minecraft.m_91087_().f_91072_.m_233721_(host.localPlayer, InteractionHand.MAIN_HAND);
            host.tick(32); // the rations' use time
            assertTrue(p.m_21205_().m_41619_(), "the last piece is eaten");
            assertTrue(p.m_21023_(ModMobEffect.GOURMET.get()));
        } finally {
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            host.runCommand("WitcherWorld resetAbilities Dev");
            p.m_21195_(ModMobEffect.GOURMET.get()); // the day-long effect leaves with the test
            host.tick(1);
        }
    }

    /** A witcher with no skills, at the given level (its points), as the class and level commands leave one. */
    private static void freshWitcher(Launcher host, int level) {
        host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN WITCHER");
        host.runCommand("WitcherWorld resetAbilities Dev");
        host.runCommand("WitcherWorld playerLevel set Dev " + level);
    }

    /** The abilities key, as the client's key handler sees it: the server opens the menu, the client its screen. */
    private static AbilitiesScreen openAbilitiesScreen() {
        KeyRegistry.Abilities.m_7249_(true);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(KeyRegistry.Abilities.getKey().m_84873_(), 0, 1, 0)); // action 1: press
        KeyRegistry.Abilities.m_7249_(false);
        // The screen must already be open when the post returns; otherwise this assert fails.
        return assertInstanceOf(AbilitiesScreen.class, Minecraft.m_91087_().f_91080_);
    }

    /** The tree slot of the skill, as the last frame laid it out. */
    private static AbilitySlot slot(AbilitiesScreen screen, AbilityType type) {
        // Slot positions come from the last frame, so a frame is drawn before looking up a slot.
        render(screen);
        // The filter skips active slots, which can hold the same skill once it is slotted, so the
        // tree slot is always the one returned.
        return screen.slots.stream().filter(s -> !s.canHoldAbilities && s.ability.getName().equals(type.getName())).findFirst().orElseThrow();
    }

    private static void render(AbilitiesScreen screen) {
        screen.m_88315_(new GuiGraphics(Minecraft.m_91087_(), null), 0, 0, 0);
    }

    private static void click(AbilitiesScreen screen, AbilitySlot slot, int button) {
        render(screen);
        // Clicking 10 px in from the slot's x and y lands inside the slot only while x and y are
        // its top-left corner.
        screen.m_6375_(slot.x + 10, slot.y + 10, button);
    }

    private static Ability owned(IPlayerAbilities abilities, AbilityType type) {
        // Null means the skill is not learned; the tests assert on that.
        return abilities.getRoots().stream().filter(a -> a.type.getName().equals(type.getName())).findFirst().orElse(null);
    }
}
