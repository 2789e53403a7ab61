/*
 * Drives the sorcerer and elder-blood spell paths end to end against a started host. Each test
 * makes Dev a class with become, lays a floor, learns spells through SignsTest, then either
 * presses keys on the client or sends the cast packets straight through Networking. It then checks
 * chaos, cooldown, spawned entities and health on the server player and on the local player. Every
 * test must call become first, because it sets host and restore, which putBack relies on; spawned
 * collects the mobs so that teardown can discard them.
 */
package pelvitix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.standin.Launcher;
import pelvitix.capability.oldblood.IPlayerOldBlood;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;
import pelvitix.capability.sorcerer.IPlayerSorcerer;
import pelvitix.capability.sorcerer.PlayerSorcererCapability;
import pelvitix.entities.ElderDashRay;
import pelvitix.entities.projectiles.bombs.DimensionalBombProjectile;
import pelvitix.entities.projectiles.bombs.FireBallProjectile;
import pelvitix.entities.projectiles.spells.FireRain;
import pelvitix.entities.projectiles.spells.MagmaMeteoriteEntity;
import pelvitix.gui.WheelMenu;
import pelvitix.init.KeyRegistry;
import pelvitix.init.ModEntities;
import pelvitix.init.ModItems;
import pelvitix.init.ModMobEffect;
import pelvitix.network.Networking;
import pelvitix.network.RainApplyDamagePacket;
import pelvitix.network.UseOldBloodSpellPacket;
import pelvitix.network.UseSorcererSpellPacket;
import pelvitix.skills.human.elder.distortion.ElderDash;

/** Sorcerer and elder-blood spells: chosen on the wheel or with the change key, cast with the use key, paid with chaos. */
class SpellsTest {
    /**
     * Set by become and null until a test calls it, which lets putBack skip teardown.
     */
    private Launcher host;
    /**
     * Holds every mob spawn adds, plus the ally player; all are discarded in putBack before the
     * wider sweep.
     */
    private final List<Entity> spawned = new ArrayList<>();
    /**
     * Taken by SignsTest.snapshot before any change; running it in putBack gives Dev back its
     * earlier state.
     */
    private Runnable restore;

    /** Dev becomes the given class at a quiet spot above a stone floor, looking south (+z); what it was is put back afterwards. */
    private Launcher become(String cls) {
        host = Launcher.start(true);
        // The snapshot comes before the class commands, so it records Dev as it was rather than as
        // this setup leaves it.
        restore = SignsTest.snapshot(host);
        host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN NONE"); // a class change clears the skills
        // The wanted class is set only after the reset above, so it starts with no learnt spells.
        host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN " + cls);
        host.runCommand("WitcherWorld playerLevel set Dev 30");
        // Lays the floor at y 0 over x 2988 to 3012 and z 2988 to 3024, a 25 by 37 area that runs
        // further along +z because every cast aims ahead; a target 20 blocks ahead at z 3020.5
        // still stands on it.
        for (int x = -12; x <= 12; x++) for (int z = -12; z <= 24; z++) host.level.m_46597_(new BlockPos(3000 + x, 0, 3000 + z), Blocks.f_50069_.m_49966_());
        // Both the server player and the client's local player are placed and turned, so client
        // aiming and server checks see the same position and facing.
        for (Player p : List.of(host.player, host.localPlayer)) {
            p.m_6034_(3000.5, 1, 3000.5);
            p.m_146922_(0);
            p.m_146926_(0);
            // Motion is zeroed so that movement left from earlier tests does not skew the dash and
            // push readings.
            p.m_20256_(Vec3.f_82478_);
        }
        host.player.m_21219_();
        // Health at its maximum gives every later health comparison a known starting value.
        host.player.m_21153_(host.player.m_21233_());
        return host;
    }

    @AfterEach
    void putBack() {
        // Returns early when the test never reached become, because host and restore would be
        // unset.
        if (host == null) return;
        // Tracked entities go first; the sweep over a 40-block box then discards any other
        // non-player entity the spells left, such as rays, clouds or projectiles.
        spawned.forEach(Entity::m_146870_);
        host.level.m_45976_(Entity.class, host.player.m_20191_().m_82400_(40)).stream().filter(e -> !(e instanceof Player)).forEach(Entity::m_146870_);
        // The same 25 by 37 area is overwritten with another block state, so the floor does not
        // outlast the test.
        for (int x = -12; x <= 12; x++) for (int z = -12; z <= 24; z++) host.level.m_46597_(new BlockPos(3000 + x, 0, 3000 + z), Blocks.f_50016_.m_49966_());
        // Restore runs after the world cleanup, then one tick passes before the next test starts.
        restore.run();
        host.tick(1);
    }

    /**
     * Serves both the server and the client copy; an absent capability throws
     * IllegalStateException, which fails the test at once.
     */
    static IPlayerSorcerer sorcerer(Player p) {
        return PlayerSorcererCapability.getSpells(p).orElseThrow(IllegalStateException::new);
    }

    /** Chaos as a rested sorcerer has it (setup: regaining it takes minutes of ticks). */
    private void rested() {
        IPlayerSorcerer s = sorcerer(host.player);
        s.setChaos(s.getMaxChaos());
        // Exhaustion and cooldown are cleared as well, since either one makes a cast be refused,
        // as the exhaustion test shows.
        s.setExhausted(false);
        s.setCd(0);
    }

    /**
     * Places a mob at height 1, offset by dx and dz from the player's current x and z, and records
     * it for teardown; with the player facing +z, a positive dz puts it ahead.
     */
    private <T extends Mob> T spawn(EntityType<T> type, double dx, double dz) {
        T mob = type.m_20615_(host.level);
        mob.m_21557_(true); // stands still: its own AI is not part of these jobs
        mob.m_6034_(host.player.m_20185_() + dx, 1, host.player.m_20189_() + dz);
        host.level.m_7967_(mob);
        spawned.add(mob);
        return mob;
    }

    /** The cursor on the top of the floor block dz ahead of the player. */
    private BlockHitResult floorAhead(double dz) {
        // y 0 is the floor layer. With the player at 3000.5, 3000.5, floorAhead(6) gives block
        // 3000, 0, 3006, which is why the fire-rain check expects 3000.5, 1.5, 3006.5.
        BlockPos pos = BlockPos.m_274561_(host.player.m_20185_(), 0, host.player.m_20189_() + dz);
        return new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
    }

    /**
     * Skips the key handling and sends the sorcerer cast packet straight to the server with the
     * spell, the target's UUID and the cursor hit, so range and aim checks can be driven with
     * chosen values.
     */
    private void cast(Spells.Sorcerer spell, Entity target, BlockHitResult hit) {
        Networking.INSTANCE.sendToServer(new UseSorcererSpellPacket(spell, target.m_20148_(), hit));
    }

    @Test
    void wheelAndKeysChooseTheSpellAndTheFireBallBurnsAMobThenChaosComesBack() {
        become("SORCERER");
        SignsTest.learn(host, "sorcerer_fire_ball", 0);
        SignsTest.learn(host, "sorcerer_push", 1);
        rested();
        // the wheel shows the learnt spells; on release the one under the cursor is chosen (top left: the fire ball)
        SignsTest.press(KeyRegistry.spell_wheel);
        assertInstanceOf(WheelMenu.class, Minecraft.m_91087_().f_91080_);
        // The key release goes straight to the open screen with the mouse at 0, 0; the two checks
        // below show that the choice was stored on the server and copied to the client.
        Minecraft.m_91087_().f_91080_.m_7920_(KeyRegistry.spell_wheel.getKey().m_84873_(), 0, 0);
        assertEquals(Spells.Sorcerer.FIRE_BALL, sorcerer(host.player).getCurrentSpell());
        assertEquals(Spells.Sorcerer.FIRE_BALL, sorcerer(host.localPlayer).getCurrentSpell());
        // the change key skips what is not learnt and wraps around
        SignsTest.press(KeyRegistry.changeSign);
        // With two spells learnt, one press moves from FIRE_BALL to PUSH, and a second press wraps
        // back.
        assertEquals(Spells.Sorcerer.PUSH, sorcerer(host.localPlayer).getCurrentSpell());
        SignsTest.press(KeyRegistry.changeSign);
        assertEquals(Spells.Sorcerer.FIRE_BALL, sorcerer(host.player).getCurrentSpell());
        assertEquals(Spells.Sorcerer.FIRE_BALL, sorcerer(host.localPlayer).getCurrentSpell());

        // The drowned stands 4 blocks straight ahead, in the fireball's path at pitch 0.
        Mob mob = spawn(ModEntities.DROWNED.get(), 0, 4);
        // Health and chaos are read before the press, so the cost can be checked as an exact
        // difference.
        float hp = mob.m_21223_(), chaos = sorcerer(host.player).getChaos();
        SignsTest.press(KeyRegistry.useSign);
        // The projectile is searched for within 3 blocks right after the press, which shows it
        // starts at the caster.
        assertEquals(1, host.level.m_45976_(FireBallProjectile.class, host.player.m_20191_().m_82400_(3)).size());
        assertEquals(chaos - pelvitix.skills.sorcerer.fire.SorcererFireBall.INSTANCE.getCost(), sorcerer(host.player).getChaos());
        // The 20-tick cooldown is read from the local player, so this also checks that the server
        // sent it to the client.
        assertEquals(20, sorcerer(host.localPlayer).getCd());
        // Ten ticks are enough for the fireball to cover the 4 blocks; once it hits, none remains
        // within 20 blocks.
        host.tick(10);
        assertTrue(mob.m_21223_() < hp, "hit: " + mob.m_21223_());
        assertTrue(mob.m_6060_(), "and set on fire");
        assertTrue(host.level.m_45976_(FireBallProjectile.class, host.player.m_20191_().m_82400_(20)).isEmpty());
        // on cooldown the client sends nothing
        float left = sorcerer(host.player).getChaos();
        SignsTest.press(KeyRegistry.useSign);
        assertEquals(left, sorcerer(host.player).getChaos());

        // Thirty more ticks, 40 after the cast, outlast the 20-tick cooldown; chaos must have
        // grown past its post-cast level, and the client copy must match it exactly.
        host.tick(30);
        assertEquals(0, sorcerer(host.player).getCd());
        assertTrue(sorcerer(host.player).getChaos() > left, "chaos comes back");
        assertEquals(sorcerer(host.player).getChaos(), sorcerer(host.localPlayer).getChaos());
    }

    @Test
    void fireRainFallsWhereTheCursorIsAndBurnsWhatItTouchesButNotTheCaster() {
        become("SORCERER");
        SignsTest.learn(host, "sorcerer_fire_rain", 0);
        rested();
        float chaos = sorcerer(host.player).getChaos();
        // Dev is both caster and target here; the aim comes only from the hit on the floor block 6
        // ahead.
        cast(Spells.Sorcerer.FIRE_RAIN, host.player, floorAhead(6));
        List<FireRain> rain = host.level.m_45976_(FireRain.class, host.player.m_20191_().m_82400_(10));
        assertEquals(1, rain.size());
        assertEquals(new Vec3(3000.5, 1.5, 3006.5), rain.get(0).m_20182_(), "on the block face the cursor shows");
        assertEquals(chaos - pelvitix.skills.sorcerer.fire.SorcererFireRain.INSTANCE.getCost(), sorcerer(host.player).getChaos());
        // FIRE_RAIN sets a 60-tick cooldown, three times the fireball's 20.
        assertEquals(60, sorcerer(host.player).getCd());

        // a raindrop that touches an entity on the client reports it to the server
        Mob mob = spawn(ModEntities.DROWNED.get(), 0, 6);
        float hp = mob.m_21223_(), own = host.player.m_21223_();
        // The packet carries only the victim's UUID; the server applies the damage and stores
        // Dev's UUID under LastAttacker in the mob's persistent data.
        Networking.INSTANCE.sendToServer(new RainApplyDamagePacket(mob.m_20148_()));
        assertTrue(mob.m_21223_() < hp);
        assertEquals(host.player.m_20148_(), mob.getPersistentData().m_128342_("LastAttacker"));
        Networking.INSTANCE.sendToServer(new RainApplyDamagePacket(host.player.m_20148_()));
        assertEquals(own, host.player.m_21223_(), "the caster's own rain");
        // This mob at z 3020.5 is 14 blocks from the rain at 3006.5, so the server refuses the
        // damage even though the packet names it.
        Mob away = spawn(ModEntities.DROWNED.get(), 0, 20);
        Networking.INSTANCE.sendToServer(new RainApplyDamagePacket(away.m_20148_()));
        assertEquals(away.m_21233_(), away.m_21223_(), "far from the rain");

        // aimed beyond the client's reach of 25 blocks, nothing is cast
        rested();
        chaos = sorcerer(host.player).getChaos();
        cast(Spells.Sorcerer.FIRE_RAIN, host.player, floorAhead(60));
        // The count is still one, the earlier rain, with no second rain 60 blocks out, and no
        // chaos is spent.
        assertEquals(1, host.level.m_45976_(FireRain.class, host.player.m_20191_().m_82400_(80)).size());
        assertEquals(chaos, sorcerer(host.player).getChaos());
    }

    @Test
    void magmaMeteoriteNeedsAGroundTargetAndBlastsTheMobsAroundIt() {
        become("SORCERER");
        SignsTest.learn(host, "sorcerer_magma_meteorite", 0);
        rested();
        float chaos = sorcerer(host.player).getChaos();
        // A block at y 5 above empty space, so the hit has no ground under it.
        BlockPos air = BlockPos.m_274561_(host.player.m_20185_(), 5, host.player.m_20189_() + 6);
        cast(Spells.Sorcerer.MAGMA_METEORITE, host.player, new BlockHitResult(Vec3.m_82512_(air), Direction.UP, air, false));
        assertTrue(host.level.m_45976_(MagmaMeteoriteEntity.class, host.player.m_20191_().m_82400_(40)).isEmpty(), "nothing to aim at in the air");
        // Chaos and cooldown both stay untouched, so a refused cast costs nothing.
        assertEquals(chaos, sorcerer(host.player).getChaos());
        assertEquals(0, sorcerer(host.player).getCd());

        // The mob stands at 1, 7, one block beside and one block past the target column at z
        // 3006.5 aimed at next.
        Mob mob = spawn(ModEntities.DROWNED.get(), 1, 7);
        float hp = mob.m_21223_();
        cast(Spells.Sorcerer.MAGMA_METEORITE, host.player, floorAhead(6));
        MagmaMeteoriteEntity meteorite = host.level.m_45976_(MagmaMeteoriteEntity.class, host.player.m_20191_().m_82400_(40)).get(0);
        // It starts more than 15 blocks up, well above the floor at 0.
        assertTrue(meteorite.m_20186_() > 15, "it falls from high up");
        assertEquals(80, sorcerer(host.player).getCd());
        // Ticks one at a time, capped at 100, until the meteorite is removed; the cap keeps a miss
        // from looping forever.
        for (int i = 0; i < 100 && !meteorite.m_213877_(); i++) host.tick(1);
        assertTrue(meteorite.m_213877_(), "it struck the ground");
        assertTrue(mob.m_21223_() < hp);
        // A motion above 1 on the mob shows knockback as well as damage.
        assertTrue(mob.m_20184_().m_165924_() > 1, "and threw the mob back");
    }

    @Test
    void barrierOrbCloudPushAndHealingEachDoTheirPart() {
        become("SORCERER");
        String[] spells = {"sorcerer_magic_barrier", "sorcerer_attraction_orb", "sorcerer_electric_cloud", "sorcerer_push", "sorcerer_self_healing", "sorcerer_healer"};
        // Each spell is learnt with its array index, 0 to 5, as the last argument.
        for (int i = 0; i < spells.length; i++) SignsTest.learn(host, spells[i], i);

        // the barrier stops a hostile projectile flying into it
        rested();
        // The barrier is placed 3 blocks ahead, at z 3003.5.
        cast(Spells.Sorcerer.MAGIC_BARRIER, host.player, floorAhead(3));
        pelvitix.entities.projectiles.spells.MagicShieldEntity barrier = host.level.m_45976_(pelvitix.entities.projectiles.spells.MagicShieldEntity.class, host.player.m_20191_().m_82400_(10)).get(0);
        assertSame(host.player, barrier.getOwner());
        // spider is a drowned 10 blocks ahead that owns the web, which makes the projectile
        // hostile to Dev.
        Mob spider = spawn(ModEntities.DROWNED.get(), 0, 10);
        pelvitix.entities.projectiles.CobwebProjectile web = new pelvitix.entities.projectiles.CobwebProjectile(host.level, spider, 0, 0, 0, 3f);
        // The web starts at z 3004.5, one block past the barrier on the mob's side, at height 1.2;
        // a single tick must see it removed.
        web.m_6034_(3000.5, 1.2, 3004.5);
        host.level.m_7967_(web);
        host.tick(1);
        assertTrue(web.m_213877_(), "the web was stopped");
        // Both are removed by hand, since otherwise they would remain through the later parts of
        // this test.
        barrier.m_146870_();
        spider.m_146870_();

        // the orb pulls mobs 3 to 8 blocks away towards itself
        rested();
        // At 6, 6 the mob is 6 blocks in x from the orb at x 3000.5, inside the 3 to 8 range; the
        // orb lies at lower x, so the pull shows as negative x motion.
        Mob pulled = spawn(ModEntities.DROWNED.get(), 6, 6);
        cast(Spells.Sorcerer.ATTRACTION_ORB, host.player, floorAhead(6));
        host.tick(1);
        assertTrue(pulled.m_20184_().f_82479_ < 0, "towards the orb: " + pulled.m_20184_());
        // The orb is discarded before the next spell, so it cannot pull the mobs spawned later.
        host.level.m_45976_(pelvitix.entities.projectiles.spells.AttractionOrb.class, host.player.m_20191_().m_82400_(20)).forEach(Entity::m_146870_);
        pulled.m_146870_();

        // the cloud strikes a mob under it (its caster is out of its reach)
        rested();
        // The mob stands at 1, 20 under the cloud aimed 20 blocks out, with Dev 20 blocks away
        // from it.
        Mob struck = spawn(ModEntities.DROWNED.get(), 1, 20);
        float hp = struck.m_21223_();
        cast(Spells.Sorcerer.ELECTRIC_CLOUD, host.player, floorAhead(20));
        // The cloud gets 25 ticks to strike.
        host.tick(25);
        assertTrue(struck.m_21223_() < hp);
        host.level.m_45976_(pelvitix.entities.projectiles.spells.ElectricCloudEntity.class, host.player.m_20191_().m_82400_(30)).forEach(Entity::m_146870_);

        // push throws a mob ahead back
        rested();
        Mob pushed = spawn(ModEntities.DROWNED.get(), 0, 2);
        cast(Spells.Sorcerer.PUSH, host.player, floorAhead(2));
        host.tick(2);
        // A z motion above 1 after 2 ticks means the mob was thrown along +z, away from Dev.
        assertTrue(pushed.m_20184_().f_82481_ > 1, "pushed: " + pushed.m_20184_());

        // self healing gives back a share of the caster's health
        rested();
        // Health 10 leaves room below the maximum; the expected value is 10 plus the maximum times
        // getPercentPerLevel(1) percent, within 1e-4.
        host.player.m_21153_(10);
        cast(Spells.Sorcerer.SELF_HEALING, host.player, floorAhead(1));
        assertEquals(10 + host.player.m_21233_() * pelvitix.skills.sorcerer.healing.SorcererSelfHealing.getPercentPerLevel(1) / 100f, host.player.m_21223_(), 1e-4);
        // with Healer, aimed at another player, it heals that one instead
        rested();
        // A second server player with a UUID derived from its name stands 3 blocks ahead and is
        // added to spawned for teardown.
        net.minecraft.server.level.ServerPlayer ally = new net.minecraft.server.level.ServerPlayer(host.server, host.level,
                new com.mojang.authlib.GameProfile(java.util.UUID.nameUUIDFromBytes("OfflinePlayer:Ally".getBytes()), "Ally"));
        ally.m_6034_(3000.5, 1, 3003.5);
        host.level.m_7967_(ally);
        spawned.add(ally);
        ally.m_21153_(4);
        float own = host.player.m_21223_();
        // The ally is the target here, so the heal goes to it and Dev's health must stay as it
        // was.
        cast(Spells.Sorcerer.SELF_HEALING, ally, floorAhead(3));
        assertEquals(4 + ally.m_21233_() * pelvitix.skills.sorcerer.healing.SorcererHealer.getPercentPerLevel(1) / 100f, ally.m_21223_(), 1e-4);
        assertEquals(own, host.player.m_21223_());
        // a player 40 blocks away is out of reach: the caster heals itself
        rested();
        // At z 3040.5 the ally is 40 blocks from Dev.
        ally.m_6034_(3000.5, 1, 3040.5);
        ally.m_21153_(4);
        cast(Spells.Sorcerer.SELF_HEALING, ally, floorAhead(1));
        assertEquals(4, ally.m_21223_());
    }

    @Test
    void anExhaustedSorcererCastsNothingUntilChaosIsFullAgain() {
        become("SORCERER");
        SignsTest.learn(host, "sorcerer_push", 0);
        rested();
        IPlayerSorcerer s = sorcerer(host.player);
        s.setChaos(10); // less than the push costs
        cast(Spells.Sorcerer.PUSH, host.player, floorAhead(2));
        // A cast is allowed with too little chaos, so chaos ends at zero or below.
        assertTrue(s.getChaos() <= 0, "spent below nothing: " + s.getChaos());
        // One tick is needed before the exhausted flag shows up on both the server and the client.
        host.tick(1);
        assertTrue(s.isExhausted());
        assertTrue(sorcerer(host.localPlayer).isExhausted());
        // Sixty ticks clear the push cooldown, so the refusal below comes from exhaustion alone,
        // and it sets no new cooldown.
        host.tick(60);
        assertEquals(0, s.getCd());
        float chaos = s.getChaos();
        cast(Spells.Sorcerer.PUSH, host.player, floorAhead(2));
        assertEquals(chaos, s.getChaos(), "refused while exhausted");
        assertEquals(0, s.getCd());

        // Starting one below the maximum, 30 ticks bring chaos back to exactly the maximum, which
        // also shows regain stops there, and exhaustion is cleared.
        s.setChaos(s.getMaxChaos() - 1);
        host.tick(30);
        assertEquals(s.getMaxChaos(), s.getChaos());
        assertFalse(s.isExhausted(), "rested again once full");
    }

    /**
     * Same lookup as sorcerer, for the old-blood capability.
     */
    static IPlayerOldBlood elder(Player p) {
        return PlayerOldBloodCapability.getSpells(p).orElseThrow(IllegalStateException::new);
    }

    /** Old-blood chaos as a rested player has it (setup). */
    private void restedElder() {
        IPlayerOldBlood s = elder(host.player);
        s.setChaos(s.getMaxChaos());
        s.setExhausted(false);
        s.setCd(0);
        // The uncontrol count is reset as well, since reaching 10 makes the next cast run wild.
        s.setUncontrolValue(0);
    }

    @Test
    void thePhialAwakensTheElderBloodAndTheDashDrivesPenitenceIntoNearbyMobs() {
        become("ELDER_BLOOD");
        // Starts with the elder blood locked, so the unlock by the phial can be seen.
        elder(host.player).unlockElder(false);
        // drinking the phial (a survival player) leaves the elder blood in the veins; when it wears off it is awakened
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ELDER_BLOOD_PHIAL.get()));
        // Calls the held item's use method directly, for the main hand.
        host.player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(host.level, host.player, InteractionHand.MAIN_HAND);
        // After 102 ticks the phial is used up and its effect is present, but the unlock has not
        // happened yet.
        host.tick(102);
        assertTrue(host.player.m_21120_(InteractionHand.MAIN_HAND).m_41619_(), "the phial is drunk");
        assertTrue(host.player.m_21023_(ModMobEffect.ELDER_BLOOD.get()));
        assertFalse(elder(host.player).isElderUnlocked());
        // Ticks the effect's remaining duration plus one, so the effect has ended when the unlock
        // is checked.
        host.tick(host.player.m_21124_(ModMobEffect.ELDER_BLOOD.get()).m_19557_() + 1);
        assertTrue(elder(host.player).isElderUnlocked());
        assertTrue(elder(host.localPlayer).isElderUnlocked());

        SignsTest.learn(host, "human_distortion", 0);
        SignsTest.learn(host, "human_penitence", 1);
        SignsTest.learn(host, "human_dimensional_bomb", 2);
        restedElder();
        // BOMB is made current first, so the wheel must actually change the choice.
        Networking.INSTANCE.sendToServer(new pelvitix.network.SetElderSpellPacket(Spells.OldBlood.BOMB));
        // the wheel (cursor top left) picks the dash, the first of the two learnt spells
        SignsTest.press(KeyRegistry.spell_wheel);
        Minecraft.m_91087_().f_91080_.m_7920_(KeyRegistry.spell_wheel.getKey().m_84873_(), 0, 0);
        assertEquals(Spells.OldBlood.DISTORTION, elder(host.player).getCurrentSpell());
        // the change key goes to the next learnt spell, skipping the rest and wrapping around
        SignsTest.press(KeyRegistry.changeSign);
        assertEquals(Spells.OldBlood.BOMB, elder(host.player).getCurrentSpell());
        SignsTest.press(KeyRegistry.changeSign);
        assertEquals(Spells.OldBlood.DISTORTION, elder(host.player).getCurrentSpell());
        assertEquals(Spells.OldBlood.DISTORTION, elder(host.localPlayer).getCurrentSpell());

        // the dash: the player is on the move, a mob stands close by
        Mob mob = spawn(ModEntities.DROWNED.get(), 1.5, 1);
        float hp = mob.m_21223_();
        // Both copies move at 0.3 along z; the client dash multiplies this by 7.5, so 2.25 is
        // expected.
        host.player.m_20256_(new Vec3(0, 0, 0.3));
        host.localPlayer.m_20256_(new Vec3(0, 0, 0.3));
        SignsTest.press(KeyRegistry.useSign);
        assertEquals(0.3 * 7.5, host.localPlayer.m_20184_().f_82481_, 1e-9, "the client dashes");
        assertTrue(ElderDash.isDashing);
        assertEquals(100, elder(host.player).getCd());
        assertEquals(elder(host.player).getMaxChaos() - ElderDash.INSTANCE.getCost(), elder(host.player).getChaos());
        // The cast raises the uncontrol count from 0 to 1.
        assertEquals(1, elder(host.player).getUncontrolValue());
        assertEquals(1, host.level.m_45976_(ElderDashRay.class, host.player.m_20191_().m_82400_(5)).size(), "one ray per penitence level");
        host.player.m_20256_(Vec3.f_82478_);
        // Twenty ticks after the press the ray has hit the mob and is gone; 29 more make 49, still
        // dashing, and the 50th tick ends the dash.
        host.tick(20);
        assertTrue(mob.m_21223_() < hp, "the ray reached the mob");
        assertTrue(host.level.m_45976_(ElderDashRay.class, host.player.m_20191_().m_82400_(5)).isEmpty());
        host.tick(29);
        assertTrue(ElderDash.isDashing, "the dash lasts its 50 ticks");
        host.tick(1);
        assertFalse(ElderDash.isDashing);
    }

    @Test
    void theBombBlastsWhereItLandsAndTheInternalBlastSpreadsToNeighbours() {
        become("ELDER_BLOOD");
        SignsTest.learn(host, "human_dimensional_bomb", 0);
        SignsTest.learn(host, "human_internal_blast", 1);
        SignsTest.learn(host, "human_collective_blast", 2);

        // thrown at the ground some blocks ahead (its blast would hurt the thrower too)
        restedElder();
        // Pitch 20 on both copies tilts the aim down, so the bomb lands some blocks ahead.
        for (Player p : List.of(host.player, host.localPlayer)) p.m_146926_(20);
        Mob near = spawn(ModEntities.DROWNED.get(), 1, 8);
        float ownHp = host.player.m_21223_();
        float nearHp = near.m_21223_();
        // Dev's own UUID is sent as the target; the bomb's path follows Dev's facing.
        Networking.INSTANCE.sendToServer(new UseOldBloodSpellPacket(Spells.OldBlood.BOMB, host.player.m_20148_()));
        DimensionalBombProjectile bomb = host.level.m_45976_(DimensionalBombProjectile.class, host.player.m_20191_().m_82400_(5)).get(0);
        assertEquals(220, elder(host.player).getCd());
        // Ticks until the bomb is removed, at most 40 times.
        for (int i = 0; i < 40 && !bomb.m_213877_(); i++) host.tick(1);
        assertTrue(bomb.m_213877_(), "it went off");
        assertTrue(near.m_21223_() < nearHp);
        // Dev's unchanged health shows the bomb landed far enough away.
        assertEquals(ownHp, host.player.m_21223_());
        near.m_146870_();

        // the blast takes a share of the target's health, and with Collective Blast of one neighbour's
        restedElder();
        // The target is 6 ahead, the neighbour 1.5 beside it and the far mob 8 beside it, out of
        // the spread.
        Mob target = spawn(ModEntities.DROWNED.get(), 0, 6);
        Mob neighbour = spawn(ModEntities.DROWNED.get(), 1.5, 6);
        Mob far = spawn(ModEntities.DROWNED.get(), 8, 6);
        float targetHp = target.m_21223_(), neighbourHp = neighbour.m_21223_(), farHp = far.m_21223_();
        Networking.INSTANCE.sendToServer(new UseOldBloodSpellPacket(Spells.OldBlood.INTERNAL_BLAST, target.m_20148_()));
        assertTrue(target.m_21223_() < targetHp);
        assertTrue(neighbour.m_21223_() < neighbourHp);
        assertEquals(farHp, far.m_21223_());
        // A hit sets a 300-tick cooldown.
        assertEquals(300, elder(host.player).getCd());
        // a mob beyond the 25 blocks the client aims in is not reached
        restedElder();
        // Forty blocks ahead is beyond the 25-block reach, so the named mob keeps its health.
        Mob beyond = spawn(ModEntities.DROWNED.get(), 0, 40);
        float beyondHp = beyond.m_21223_();
        Networking.INSTANCE.sendToServer(new UseOldBloodSpellPacket(Spells.OldBlood.INTERNAL_BLAST, beyond.m_20148_()));
        assertEquals(beyondHp, beyond.m_21223_());
        // aimed at nobody it only costs a short cooldown
        restedElder();
        // Naming Dev counts as no target: it sets a 30-tick cooldown and spends no chaos.
        Networking.INSTANCE.sendToServer(new UseOldBloodSpellPacket(Spells.OldBlood.INTERNAL_BLAST, host.player.m_20148_()));
        assertEquals(30, elder(host.player).getCd());
        assertEquals(elder(host.player).getMaxChaos(), elder(host.player).getChaos());
    }

    @Test
    void afterTenCastsTheBloodRunsWildInsteadOfTheChosenSpell() {
        become("ELDER_BLOOD");
        SignsTest.learn(host, "human_dimensional_bomb", 0);
        restedElder();
        // Nine here means this cast brings the count to 10.
        elder(host.player).setUncontrolValue(9);
        Networking.INSTANCE.sendToServer(new UseOldBloodSpellPacket(Spells.OldBlood.BOMB, host.player.m_20148_()));
        assertEquals(10, elder(host.player).getUncontrolValue());
        host.level.m_45976_(DimensionalBombProjectile.class, host.player.m_20191_().m_82400_(5)).forEach(Entity::m_146870_);

        // The cooldown is cleared, so only the count decides what the next cast does.
        elder(host.player).setCd(0);
        float chaos = elder(host.player).getChaos();
        // At 10 the cast makes no bomb and spends no chaos, resets the count to 0 on both copies
        // and sets a 160-tick cooldown.
        Networking.INSTANCE.sendToServer(new UseOldBloodSpellPacket(Spells.OldBlood.BOMB, host.player.m_20148_()));
        assertTrue(host.level.m_45976_(DimensionalBombProjectile.class, host.player.m_20191_().m_82400_(5)).isEmpty(), "no bomb");
        assertEquals(chaos, elder(host.player).getChaos());
        assertEquals(0, elder(host.player).getUncontrolValue());
        assertEquals(160, elder(host.player).getCd());
        assertEquals(0, elder(host.localPlayer).getUncontrolValue());

        // the wild blood beside a mob, with Dev standing still at height 0 on the z axis: every
        // effect ends (the hurting one pushes the mob away)
        Vec3 was = host.player.m_20182_();
        Mob zombie = EntityType.f_20501_.m_20615_(host.level);
        host.level.m_7967_(zombie);
        try {
            // Twenty wild casts, each with the cooldown cleared and the count back at 10, must all
            // finish within 20 seconds; assertTimeoutPreemptively runs them on another thread and
            // fails the test if they take longer.
            assertTimeoutPreemptively(java.time.Duration.ofSeconds(20), () -> {
                for (int i = 0; i < 20; i++) {
                    // Dev and the zombie are put back 2 blocks apart on each round, since an
                    // effect may have moved them.
                    host.player.m_6034_(3, 0, 0);
                    host.player.m_20256_(Vec3.f_82478_);
                    zombie.m_6034_(5, 0, 0);
                    elder(host.player).setCd(0);
                    elder(host.player).setUncontrolValue(10);
                    Networking.INSTANCE.sendToServer(new UseOldBloodSpellPacket(Spells.OldBlood.BOMB, host.player.m_20148_()));
                }
            });
        } finally {
            // Runs even after a timeout, removing the zombie and returning Dev to where it stood.
            zombie.m_146870_();
            host.player.m_6034_(was.f_82479_, was.f_82480_, was.f_82481_);
        }
    }
}
