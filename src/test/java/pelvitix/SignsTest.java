/*
 * Tests the witcher signs Igni, Aard, Yrden, Quen and Axii, and a place of power, with Dev made a
 * level-30 witcher at 2000.5, 1, 2000.5 and facing +z. witcher() records a snapshot first. putBack
 * removes the spawned mobs and any non-player entity within 40 blocks, runs the snapshot and
 * ticks. Signs are cast two ways. press() drives the client's key handlers and so goes through its
 * aiming and stamina check. cast() sends a UseSignPacket with a target UUID straight to the
 * server. learn() unlocks and slots a skill both locally and by packet. The static helpers
 * snapshot, signs, press and learn are reused by the other host test classes.
 */
package pelvitix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.pelvitix.bjornlib.ability.AbilityType;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.standin.Launcher;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModAttributes;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.InteractionHand;
import net.minecraft.core.BlockPos;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.entities.Yrden;
import pelvitix.entities.projectiles.Igni;
import pelvitix.events.ClientEvents;
import pelvitix.gui.WheelMenu;
import pelvitix.gui.abilities.PlaceAbilityOnSlotPacket;
import pelvitix.gui.abilities.UnlockUpgradeAbilityPacket;
import pelvitix.init.KeyRegistry;
import pelvitix.init.ModEntities;
import pelvitix.init.ModMobEffect;
import pelvitix.network.Networking;
import pelvitix.network.UseSignPacket;

/** Witcher signs: chosen on the wheel or with the change key, cast with the use key, paid with stamina. */
class SignsTest {
    /**
     * Set only by witcher(). If it is still null, putBack has nothing to undo.
     */
    private Launcher host;
    /**
     * Every mob spawn() makes, removed in putBack even if it has moved out of the 40-block sweep.
     */
    private final List<Entity> spawned = new ArrayList<>();
    private Runnable restore;

    /** Dev becomes a witcher at a quiet spot, looking south (+z); what it was is put back afterwards. */
    private Launcher witcher() {
        host = Launcher.start(true);
        restore = snapshot(host);
        // A class change clears the skills, so a later learn() starts from none.
        host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN NONE"); // a class change clears the skills
        host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN WITCHER");
        host.runCommand("WitcherWorld playerLevel set Dev 30");
        // Server and client players are put at the same spot, with yaw 0 and pitch 0 and no
        // motion, so what the client aims at matches the server.
        for (Player p : List.of(host.player, host.localPlayer)) {
            p.m_6034_(2000.5, 1, 2000.5);
            p.m_146922_(0);
            p.m_146926_(0);
            p.m_20256_(Vec3.f_82478_);
        }
        // Effects left from earlier casts are cleared and health filled, so a test's first
        // assertions see a clean Dev.
        host.player.m_21219_();
        host.player.m_21153_(host.player.m_21233_());
        signs(host.player).setStamina(100);
        return host;
    }

    @AfterEach
    void putBack() {
        if (host == null) return;
        spawned.forEach(Entity::m_146870_);
        // A 40-block sweep around Dev also removes entities that casts created, such as Igni or
        // Yrden, which are not in spawned.
        host.level.m_45976_(Entity.class, host.player.m_20191_().m_82400_(40)).stream().filter(e -> !(e instanceof Player)).forEach(Entity::m_146870_);
        restore.run();
        host.tick(1);
    }

    /** Puts Dev back as it was: class and race (skills are cleared by the change), level and points, place, look, health. */
    static Runnable snapshot(Launcher host) {
        IPlayerClass pc = PlayerClassCapability.getPlayerClass(host.player).orElseThrow(IllegalStateException::new);
        IPlayerClass.Races race = pc.getRace();
        IPlayerClass.Classes cls = pc.getclass();
        IEntityLevel lvl = EntityLevelCapability.getLevel(host.player).orElseThrow(IllegalStateException::new);
        int level = lvl.getLevel(), points = lvl.getPoints(), spent = lvl.getSpendPoints();
        float xp = lvl.getXp();
        Vec3 pos = host.player.m_20182_();
        float yaw = host.player.m_146908_(), pitch = host.player.m_146909_();
        // The values above are read now, while the runnable reads host.player only when it runs,
        // so it also works after a respawn.
        return () -> {
            host.player.m_21219_();
            // Going through NONE clears the skills learned during the test before the recorded
            // class is set again.
            host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN NONE");
            host.runCommand("WitcherWorld setRaceAndClass Dev " + race.name() + " " + cls.name());
            // The command gets at least 1, and the exact recorded level is then written directly.
            // For example, a stored level 0 is sent as 1 and written back as 0.
            host.runCommand("WitcherWorld playerLevel set Dev " + Math.max(1, level));
            // Level, xp and points are written after the commands, so these are the values that
            // remain.
            lvl.setLevel(level);
            lvl.setXp(xp);
            lvl.setPoints(points);
            lvl.setSpendPoints(spent);
            // Both sides' players are put back, as witcher() moved both.
            for (Player p : List.of(host.player, host.localPlayer)) {
                p.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
                p.m_146922_(yaw);
                p.m_146926_(pitch);
                p.m_20256_(Vec3.f_82478_);
            }
            host.player.m_21153_(host.player.m_21233_());
        };
    }

    static IPlayerSigns signs(Player p) {
        // Throws IllegalStateException when the player has no signs capability.
        return PlayerSignsCapability.getSigns(p).orElseThrow(IllegalStateException::new);
    }

    /** What the abilities screen does: unlock the skill (middle click), then put it in a slot; locally and on the server. */
    static void learn(Launcher host, String id, int slot) {
        AbilityType type = null;
        // A linear search by name in which a later match overwrites an earlier one. An id that
        // matches nothing leaves type null, and the next line then throws.
        for (AbilityType t : com.pelvitix.bjornlib.BjornLibImpl.INSTANCE.getAbilityRegistry()) if (t.getName().equals(id)) type = t;
        pelvitix.capability.abilities.IPlayerAbilities local = PlayerAbilitiesCapabilities.getAbility(host.localPlayer).orElseThrow(IllegalStateException::new);
        // The local copy gets the skill at its maximum level. The slot then holds an instance at
        // level 1, and the packets repeat both steps on the server.
        local.addAbility(type, type.getMaxLevel());
        Networking.INSTANCE.sendToServer(new UnlockUpgradeAbilityPacket(id));
        local.activeAbility(type.createAbility(host.localPlayer, type.getMaxLevel()).setLevel(1), slot);
        Networking.INSTANCE.sendToServer(new PlaceAbilityOnSlotPacket(id, slot, 1, type.getMaxLevel()));
    }

    private <T extends Mob> T spawn(EntityType<T> type, double dx, double dy, double dz) {
        T mob = type.m_20615_(host.level);
        // The mob is placed relative to Dev's current position, so the offsets are along the axes
        // from where witcher() put him: dz is straight ahead.
        mob.m_21557_(true); // stands still: its own AI is not part of these jobs
        mob.m_6034_(host.player.m_20185_() + dx, host.player.m_20186_() + dy, host.player.m_20189_() + dz);
        host.level.m_7967_(mob);
        spawned.add(mob);
        return mob;
    }

    static void press(KeyMapping key) {
        // The key is held down only while the input event is posted, so handlers that check
        // whether it is down see it pressed, and it is up again afterwards. Action 1 is GLFW's
        // press.
        key.m_7249_(true);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key.getKey().m_84873_(), 0, 1, 0));
        key.m_7249_(false);
    }

    private void cast(Signs sign, Entity target) {
        // Sent with the target's UUID. Casting at host.player aims at the caster himself, which is
        // how the Aard, Yrden and Quen tests fire without a target.
        Networking.INSTANCE.sendToServer(new UseSignPacket(sign, target.m_20148_()));
    }

    @Test
    void wheelAndKeysChooseTheSignAndIgniBurnsAMobThenStaminaComesBack() {
        witcher();
        // the wheel key opens the wheel; on release the sign under the cursor is chosen (the cursor rests top left: Yrden)
        press(KeyRegistry.spell_wheel);
        assertInstanceOf(WheelMenu.class, Minecraft.m_91087_().f_91080_);
        // Releasing the wheel key on the wheel screen picks the sign under the cursor and closes
        // the screen.
        Minecraft.m_91087_().f_91080_.m_7920_(KeyRegistry.spell_wheel.getKey().m_84873_(), 0, 0);
        assertNull(Minecraft.m_91087_().f_91080_);
        assertEquals(Signs.YRDEN, signs(host.player).getCurrentSign());
        assertEquals(Signs.YRDEN, signs(host.localPlayer).getCurrentSign());
        // the change key goes on to the next sign, from the last back to the first
        press(KeyRegistry.changeSign);
        assertEquals(Signs.IGNI, signs(host.player).getCurrentSign());
        assertEquals(Signs.IGNI, signs(host.localPlayer).getCurrentSign());

        // A drowner three blocks straight ahead, inside the flames' reach.
        Mob mob = spawn(ModEntities.DROWNED.get(), 0, 0, 3);
        float hp = mob.m_21223_();
        host.localPlayer.m_6853_(true);
        press(KeyRegistry.useSign);
        // The client records the cast sign for its icon, and stamina drops to 0 on both sides.
        assertEquals(Signs.IGNI, ClientEvents.castSignIcon);
        assertEquals(0F, signs(host.player).getStamina());
        assertEquals(0F, signs(host.localPlayer).getStamina());
        // Exactly one Igni entity appears within 5 blocks.
        assertEquals(1, host.level.m_45976_(Igni.class, host.player.m_20191_().m_82400_(5)).size());
        host.tick(9); // waitTime + duration
        assertTrue(mob.m_21223_() < hp, "the flames hurt the mob: " + mob.m_21223_());
        // The burn damage is credited to Dev through a LastAttacker UUID in the mob's persistent
        // data.
        assertEquals(host.player.m_20148_(), mob.getPersistentData().m_128342_("LastAttacker"));
        assertTrue(host.level.m_45976_(Igni.class, host.player.m_20191_().m_82400_(20)).isEmpty(), "the flames are gone");
        // a second press with stamina below full is ignored by the client
        press(KeyRegistry.useSign);
        assertTrue(host.level.m_45976_(Igni.class, host.player.m_20191_().m_82400_(20)).isEmpty());

        // 300 ticks bring stamina from 0 back to the full 100 on both sides.
        host.tick(300);
        assertEquals(100F, signs(host.player).getStamina());
        assertEquals(100F, signs(host.localPlayer).getStamina());
    }

    @Test
    void aardPushesGroundMobsAndSlamsFlyersWhoseStunTheClientSees() {
        witcher();
        learn(host, "shock_wave", 0);
        // A walker 0.8 blocks to one side and a flyer 0.8 blocks to the other, both 2 blocks
        // ahead.
        Mob walker = spawn(ModEntities.DROWNED.get(), -0.8, 0, 2);
        Mob flyer = spawn(ModEntities.HARPY.get(), 0.8, 0, 2);
        host.tick(1); // the harpy is tracked to the client: its copy there has the same id
        // The client's copy of the harpy, used below to check that the stun flag reaches the
        // client and is cleared there.
        Entity flyerOnClient = host.clientLevel.m_6815_(flyer.m_19879_());
        float walkerHp = walker.m_21223_(), flyerHp = flyer.m_21223_();

        cast(Signs.AARD, host.player);
        assertEquals(0F, signs(host.player).getStamina());
        host.tick(2);
        // The walker is pushed along +z, the cast direction, faster than one block per tick.
        assertTrue(walker.m_20184_().f_82481_ > 1, "pushed along the cast: " + walker.m_20184_());
        assertTrue(walker.m_21223_() < walkerHp, "shock wave damage");
        // The flyer is thrown downward at 10 or more per tick.
        assertTrue(flyer.m_20184_().f_82480_ <= -10, "slammed down: " + flyer.m_20184_());
        assertTrue(flyer.m_21223_() < flyerHp);
        assertTrue(flyer.m_21023_(ModMobEffect.AARD.get()));
        // The stun sets movement speed to exactly 0.
        assertEquals(0.0, flyer.m_21133_(Attributes.f_22279_), "a stunned mob cannot move");
        assertTrue(flyerOnClient.getPersistentData().m_128471_("witcher_onAard"));
        host.tick(101); // the harpy is weak to Aard: 100 ticks
        assertFalse(flyer.m_21023_(ModMobEffect.AARD.get()));
        assertFalse(flyerOnClient.getPersistentData().m_128471_("witcher_onAard"));
    }

    @Test
    void yrdenSlowsWhatStandsInItMarksSpectersAndSuperchargedGlyphsHurtOncePerSecond() {
        witcher();
        learn(host, "magic_trap", 0);
        learn(host, "supercharged_glyphs", 1);
        // Two mobs inside the glyph at 1.5 blocks on either side, and one six blocks ahead, which
        // must stay untouched.
        Mob drowner = spawn(ModEntities.DROWNED.get(), 1.5, 0, 1.5);
        Mob banshee = spawn(ModEntities.BANSHEE.get(), -1.5, 0, 1.5);
        Mob outside = spawn(ModEntities.DROWNED.get(), 0, 0, 6);
        // Base movement speed before the glyph, compared again once the glyph has faded.
        double speed = drowner.m_21133_(Attributes.f_22279_);

        cast(Signs.YRDEN, host.player);
        // The only glyph within 3 blocks, kept so its removal can be checked later.
        Yrden glyph = host.level.m_45976_(Yrden.class, host.player.m_20191_().m_82400_(3)).get(0);
        host.tick(1);
        assertTrue(drowner.m_21023_(ModMobEffect.YRDEN.get()));
        assertTrue(drowner.m_21133_(Attributes.f_22279_) < speed, "slowed");
        assertTrue(banshee.m_21023_(ModMobEffect.YRDEN_SPECTERS.get()), "a specter is caught");
        assertFalse(drowner.m_21023_(ModMobEffect.YRDEN_SPECTERS.get()));
        assertFalse(outside.m_21023_(ModMobEffect.YRDEN.get()));
        assertFalse(host.player.m_21023_(ModMobEffect.YRDEN.get()), "not its caster");
        // Health after the first glyph tick. It must stay the same for 19 more ticks and drop on
        // the 20th, so the supercharged damage comes once per 20 ticks.
        float hp = drowner.m_21223_();
        assertTrue(hp < drowner.m_21233_(), "the glyph hurts on its first tick");
        host.tick(19);
        assertEquals(hp, drowner.m_21223_(), "and not again within the second");
        host.tick(1);
        assertTrue(drowner.m_21223_() < hp);

        // The glyph is gone within 240 more ticks. Five ticks after that, the slow has worn off
        // and the speed is back to the baseline.
        host.tick(240);
        assertTrue(glyph.m_213877_(), "the glyph fades");
        host.tick(5);
        assertFalse(drowner.m_21023_(ModMobEffect.YRDEN.get()));
        assertEquals(speed, drowner.m_21133_(Attributes.f_22279_), 1e-6);
    }

    @Test
    void quenTakesTheHitAndDischargesIntoTheAttacker() {
        witcher();
        learn(host, "quen_discharge", 0);
        Mob mob = spawn(ModEntities.DROWNED.get(), 0, 0, 1);
        mob.getPersistentData().m_128405_("entityLevel", 1); // well below the player's, so its hits are not scaled by level
        cast(Signs.QUEN, host.player);
        assertTrue(host.player.m_21023_(ModMobEffect.QUEN.get()));
        // The shield lasts 200 ticks.
        assertEquals(200, host.player.m_21124_(ModMobEffect.QUEN.get()).m_19557_());
        float playerHp = host.player.m_21223_(), mobHp = mob.m_21223_();

        // 6 damage from the mob's attack: the shield takes all of it, and part is passed back to
        // the mob.
        host.player.m_6469_(host.player.m_269291_().m_269333_(mob), 6F);
        assertEquals(playerHp, host.player.m_21223_(), "the shield took it");
        assertTrue(mob.m_21223_() < mobHp, "part of it went back");

        // With the effect removed, the same hit must lower Dev's health.
        host.player.m_21195_(ModMobEffect.QUEN.get());
        host.player.m_6469_(host.player.m_269291_().m_269333_(mob), 6F);
        assertTrue(host.player.m_21223_() < playerHp, "without the shield the hit lands");
    }

    @Test
    void axiiCalmsItsTargetAPuppetTurnsOnAnotherMobAndSignsNeedFullStamina() {
        witcher();
        Mob calm = spawn(ModEntities.DROWNED.get(), 0, 0, 3);
        calm.m_6710_(host.player);
        cast(Signs.AXII, calm);
        assertTrue(calm.m_21023_(ModMobEffect.AXII.get()));
        // Axii lasts 160 ticks, and one tick later the mob has dropped its target.
        assertEquals(160, calm.m_21124_(ModMobEffect.AXII.get()).m_19557_());
        host.tick(1);
        assertNull(calm.m_5448_(), "it forgets its target");

        // aimed at nothing but the caster, Axii costs nothing
        signs(host.player).setStamina(100);
        // Stamina stays at 100, so the cast spent nothing.
        cast(Signs.AXII, host.player);
        assertEquals(100F, signs(host.player).getStamina());
        // below full stamina nothing is cast
        signs(host.player).setStamina(99);
        // At 99 the cast does nothing: no glyph appears and the stamina is unchanged.
        cast(Signs.YRDEN, host.player);
        assertTrue(host.level.m_45976_(Yrden.class, host.player.m_20191_().m_82400_(3)).isEmpty());
        assertEquals(99F, signs(host.player).getStamina());

        // with Puppet a smart mob (a bandit, as the shipped mob-type data says) is turned on its neighbours
        learn(host, "puppet", 0);
        // The calmed drowner is removed, so the only neighbour the bandit can turn on is the new
        // drowner 2 blocks to its side.
        calm.m_146870_();
        Mob bandit = spawn(ModEntities.BANDIT.get(), 0, 0, 3);
        Mob other = spawn(ModEntities.DROWNED.get(), 2, 0, 3);
        bandit.m_6710_(host.player);
        signs(host.player).setStamina(100);
        cast(Signs.AXII, bandit);
        // With Puppet learned, the bandit gets the smart Axii effect instead of the plain one, and
        // a tick later it targets the other mob.
        assertTrue(bandit.m_21023_(ModMobEffect.AXII_SMART.get()));
        assertFalse(bandit.m_21023_(ModMobEffect.AXII.get()));
        host.tick(1);
        assertSame(other, bandit.m_5448_());

        // a mob beyond the 25 blocks the client aims in is not reached
        signs(host.player).setStamina(100);
        // Forty blocks ahead, beyond the 25-block range, so the cast does not reach it.
        Mob far = spawn(ModEntities.DROWNED.get(), 0, 0, 40);
        cast(Signs.AXII, far);
        assertFalse(far.m_21023_(ModMobEffect.AXII.get()));
    }

    @Test
    void aPlaceOfPowerIntensifiesItsOwnSignForAWitcherOnly() {
        Launcher host = witcher();
        // The place of power is 3 blocks along +x from Dev, at his height.
        BlockPos pos = new BlockPos(2003, 1, 2000);
        BlockState place = ModBlocks.AXII_PLACE.get().m_49966_();
        host.level.m_46597_(pos, place);
        try {
            double yrden = host.player.m_21051_(ModAttributes.YRDEN_SIGN_INTENSITY.get()).m_22135_();
            double axii = host.player.m_21051_(ModAttributes.AXII_SIGN_INTENSITY.get()).m_22135_();
            // The block's use method is called directly with a null hit result.
            place.m_60734_().m_6227_(place, host.level, pos, host.player, InteractionHand.MAIN_HAND, null);
            assertTrue(host.player.m_21023_(ModMobEffect.AXII_INTENSIFY.get()));
            // Axii intensity rises by exactly 15, and Yrden's stays as it was.
            assertEquals(axii + 15, host.player.m_21051_(ModAttributes.AXII_SIGN_INTENSITY.get()).m_22135_(), 0.001);
            assertEquals(yrden, host.player.m_21051_(ModAttributes.YRDEN_SIGN_INTENSITY.get()).m_22135_(), 0.001);

            // Effects are cleared, and Dev's class is changed to SORCERER for the second use.
            host.player.m_21219_();
            host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN SORCERER");
            place.m_60734_().m_6227_(place, host.level, pos, host.player, InteractionHand.MAIN_HAND, null);
            assertFalse(host.player.m_21023_(ModMobEffect.AXII_INTENSIFY.get()), "only a witcher draws on a place of power");
        } finally {
            // The block is removed, and effects are cleared again, before putBack's snapshot runs.
            host.level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            host.player.m_21219_();
        }
    }
}
