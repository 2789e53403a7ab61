package pelvitix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.AbilityType;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.standin.Launcher;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.sorcerer.IPlayerSorcerer;
import pelvitix.capability.sorcerer.PlayerSorcererCapability;
import pelvitix.entities.projectiles.bombs.FireBallProjectile;
import pelvitix.entities.projectiles.spells.FireRain;
import pelvitix.entities.projectiles.spells.MagmaMeteoriteEntity;
import pelvitix.gui.WheelMenu;
import pelvitix.gui.abilities.PlaceAbilityOnSlotPacket;
import pelvitix.gui.abilities.UnlockUpgradeAbilityPacket;
import pelvitix.init.KeyRegistry;
import pelvitix.init.ModEntities;
import pelvitix.network.Networking;
import pelvitix.network.RainApplyDamagePacket;
import pelvitix.network.UseSorcererSpellPacket;

/** Sorcerer spells: chosen on the wheel or with the change key, cast with the use key, paid with chaos. */
class SpellsTest {
    private Launcher host;
    private final List<Entity> spawned = new ArrayList<>();
    private String restore;

    /** Dev becomes the given class at a quiet spot above a stone floor, looking south (+z); what it was is put back afterwards. */
    private Launcher become(String cls) {
        host = Launcher.start(true);
        IPlayerClass pc = PlayerClassCapability.getPlayerClass(host.player).orElseThrow(IllegalStateException::new);
        int level = EntityLevelCapability.getLevel(host.player).orElseThrow(IllegalStateException::new).getLevel();
        Vec3 pos = host.player.m_20182_();
        restore = "WitcherWorld setRaceAndClass Dev " + pc.getRace().name() + " " + pc.getclass().name() + ";" + Math.max(1, level)
                + ";" + pos.f_82479_ + ";" + pos.f_82480_ + ";" + pos.f_82481_;
        host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN NONE"); // a class change clears the skills
        host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN " + cls);
        host.runCommand("WitcherWorld playerLevel set Dev 30");
        for (int x = -12; x <= 12; x++) for (int z = -12; z <= 24; z++) host.level.m_46597_(new BlockPos(3000 + x, 0, 3000 + z), Blocks.f_50069_.m_49966_());
        for (Player p : List.of(host.player, host.localPlayer)) {
            p.m_6034_(3000.5, 1, 3000.5);
            p.m_146922_(0);
            p.m_146926_(0);
            p.m_20256_(Vec3.f_82478_);
        }
        host.player.m_21219_();
        host.player.m_21153_(host.player.m_21233_());
        return host;
    }

    @AfterEach
    void putBack() {
        if (host == null) return;
        spawned.forEach(Entity::m_146870_);
        host.level.m_45976_(Entity.class, host.player.m_20191_().m_82400_(40)).stream().filter(e -> !(e instanceof Player)).forEach(Entity::m_146870_);
        for (int x = -12; x <= 12; x++) for (int z = -12; z <= 24; z++) host.level.m_46597_(new BlockPos(3000 + x, 0, 3000 + z), Blocks.f_50016_.m_49966_());
        host.player.m_21219_();
        String[] r = restore.split(";");
        host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN NONE");
        host.runCommand(r[0]);
        host.runCommand("WitcherWorld playerLevel set Dev " + r[1]);
        host.player.m_6034_(Double.parseDouble(r[2]), Double.parseDouble(r[3]), Double.parseDouble(r[4]));
        host.localPlayer.m_6034_(Double.parseDouble(r[2]), Double.parseDouble(r[3]), Double.parseDouble(r[4]));
        host.tick(1);
    }

    static IPlayerSorcerer sorcerer(Player p) {
        return PlayerSorcererCapability.getSpells(p).orElseThrow(IllegalStateException::new);
    }

    /** What the abilities screen does: unlock the skill (middle click), then put it in a slot; locally and on the server. */
    private void learn(String id, int slot) {
        AbilityType type = null;
        for (AbilityType t : BjornLibImpl.INSTANCE.getAbilityRegistry()) if (t.getName().equals(id)) type = t;
        IPlayerAbilities local = PlayerAbilitiesCapabilities.getAbility(host.localPlayer).orElseThrow(IllegalStateException::new);
        local.addAbility(type, type.getMaxLevel());
        Networking.INSTANCE.sendToServer(new UnlockUpgradeAbilityPacket(id));
        local.activeAbility(type.createAbility(host.localPlayer, type.getMaxLevel()).setLevel(1), slot);
        Networking.INSTANCE.sendToServer(new PlaceAbilityOnSlotPacket(id, slot, 1, type.getMaxLevel()));
    }

    /** Chaos as a rested sorcerer has it (setup: regaining it takes minutes of ticks). */
    private void rested() {
        IPlayerSorcerer s = sorcerer(host.player);
        s.setChaos(s.getMaxChaos());
        s.setExhausted(false);
        s.setCd(0);
    }

    private <T extends Mob> T spawn(EntityType<T> type, double dx, double dz) {
        T mob = type.m_20615_(host.level);
        mob.m_6034_(host.player.m_20185_() + dx, 1, host.player.m_20189_() + dz);
        host.level.m_7967_(mob);
        spawned.add(mob);
        return mob;
    }

    private static void press(KeyMapping key) {
        key.m_7249_(true);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key.getKey().m_84873_(), 0, 1, 0));
        key.m_7249_(false);
    }

    /** The cursor on the top of the floor block dz ahead of the player. */
    private BlockHitResult floorAhead(double dz) {
        BlockPos pos = BlockPos.m_274561_(host.player.m_20185_(), 0, host.player.m_20189_() + dz);
        return new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
    }

    private void cast(Spells.Sorcerer spell, Entity target, BlockHitResult hit) {
        Networking.INSTANCE.sendToServer(new UseSorcererSpellPacket(spell, target.m_20148_(), hit));
    }

    @Test
    void wheelAndKeysChooseTheSpellAndTheFireBallBurnsAMobThenChaosComesBack() {
        become("SORCERER");
        learn("sorcerer_fire_ball", 0);
        learn("sorcerer_push", 1);
        rested();
        // the wheel shows the learnt spells; on release the one under the cursor is chosen (top left: the fire ball)
        press(KeyRegistry.spell_wheel);
        assertInstanceOf(WheelMenu.class, Minecraft.m_91087_().f_91080_);
        Minecraft.m_91087_().f_91080_.m_7920_(KeyRegistry.spell_wheel.getKey().m_84873_(), 0, 0);
        assertEquals(Spells.Sorcerer.FIRE_BALL, sorcerer(host.player).getCurrentSpell());
        assertEquals(Spells.Sorcerer.FIRE_BALL, sorcerer(host.localPlayer).getCurrentSpell());
        // the change key skips what is not learnt and wraps around
        press(KeyRegistry.changeSign);
        assertEquals(Spells.Sorcerer.PUSH, sorcerer(host.localPlayer).getCurrentSpell());
        press(KeyRegistry.changeSign);
        assertEquals(Spells.Sorcerer.FIRE_BALL, sorcerer(host.player).getCurrentSpell());
        assertEquals(Spells.Sorcerer.FIRE_BALL, sorcerer(host.localPlayer).getCurrentSpell());

        Mob mob = spawn(ModEntities.DROWNED.get(), 0, 4);
        float hp = mob.m_21223_(), chaos = sorcerer(host.player).getChaos();
        press(KeyRegistry.useSign);
        assertEquals(1, host.level.m_45976_(FireBallProjectile.class, host.player.m_20191_().m_82400_(3)).size());
        assertEquals(chaos - 20, sorcerer(host.player).getChaos());
        assertEquals(20, sorcerer(host.localPlayer).getCd());
        host.tick(10);
        assertTrue(mob.m_21223_() < hp, "hit: " + mob.m_21223_());
        assertTrue(mob.m_6060_(), "and set on fire");
        assertTrue(host.level.m_45976_(FireBallProjectile.class, host.player.m_20191_().m_82400_(20)).isEmpty());
        // on cooldown the client sends nothing
        float left = sorcerer(host.player).getChaos();
        press(KeyRegistry.useSign);
        assertEquals(left, sorcerer(host.player).getChaos());

        host.tick(30);
        assertEquals(0, sorcerer(host.player).getCd());
        assertTrue(sorcerer(host.player).getChaos() > chaos - 20, "chaos comes back");
        assertEquals(sorcerer(host.player).getChaos(), sorcerer(host.localPlayer).getChaos());
    }

    @Test
    void fireRainFallsWhereTheCursorIsAndBurnsWhatItTouchesButNotTheCaster() {
        become("SORCERER");
        learn("sorcerer_fire_rain", 0);
        rested();
        float chaos = sorcerer(host.player).getChaos();
        cast(Spells.Sorcerer.FIRE_RAIN, host.player, floorAhead(6));
        List<FireRain> rain = host.level.m_45976_(FireRain.class, host.player.m_20191_().m_82400_(10));
        assertEquals(1, rain.size());
        assertEquals(new Vec3(3000.5, 1.5, 3006.5), rain.get(0).m_20182_(), "on the block face the cursor shows");
        assertEquals(chaos - pelvitix.skills.sorcerer.fire.SorcererFireRain.INSTANCE.getCost(), sorcerer(host.player).getChaos());
        assertEquals(60, sorcerer(host.player).getCd());

        // a raindrop that touches an entity on the client reports it to the server
        Mob mob = spawn(ModEntities.DROWNED.get(), 0, 6);
        float hp = mob.m_21223_(), own = host.player.m_21223_();
        Networking.INSTANCE.sendToServer(new RainApplyDamagePacket(mob.m_20148_()));
        assertTrue(mob.m_21223_() < hp);
        assertEquals(host.player.m_20148_(), mob.getPersistentData().m_128342_("LastAttacker"));
        Networking.INSTANCE.sendToServer(new RainApplyDamagePacket(host.player.m_20148_()));
        assertEquals(own, host.player.m_21223_(), "the caster's own rain");
    }

    @Test
    void magmaMeteoriteNeedsAGroundTargetAndBlastsTheMobsAroundIt() {
        become("SORCERER");
        learn("sorcerer_magma_meteorite", 0);
        rested();
        float chaos = sorcerer(host.player).getChaos();
        BlockPos air = BlockPos.m_274561_(host.player.m_20185_(), 5, host.player.m_20189_() + 6);
        cast(Spells.Sorcerer.MAGMA_METEORITE, host.player, new BlockHitResult(Vec3.m_82512_(air), Direction.UP, air, false));
        assertTrue(host.level.m_45976_(MagmaMeteoriteEntity.class, host.player.m_20191_().m_82400_(40)).isEmpty(), "nothing to aim at in the air");
        assertEquals(chaos, sorcerer(host.player).getChaos());
        assertEquals(0, sorcerer(host.player).getCd());

        Mob mob = spawn(ModEntities.DROWNED.get(), 1, 7);
        float hp = mob.m_21223_();
        cast(Spells.Sorcerer.MAGMA_METEORITE, host.player, floorAhead(6));
        MagmaMeteoriteEntity meteorite = host.level.m_45976_(MagmaMeteoriteEntity.class, host.player.m_20191_().m_82400_(40)).get(0);
        assertTrue(meteorite.m_20186_() > 15, "it falls from high up");
        assertEquals(80, sorcerer(host.player).getCd());
        for (int i = 0; i < 100 && !meteorite.m_213877_(); i++) host.tick(1);
        assertTrue(meteorite.m_213877_(), "it struck the ground");
        assertTrue(mob.m_21223_() < hp);
        assertTrue(mob.m_20184_().m_165924_() > 1, "and threw the mob back");
    }

    @Test
    void barrierOrbCloudPushAndHealingEachDoTheirPart() {
        become("SORCERER");
        String[] spells = {"sorcerer_magic_barrier", "sorcerer_attraction_orb", "sorcerer_electric_cloud", "sorcerer_push", "sorcerer_self_healing"};
        for (int i = 0; i < spells.length; i++) learn(spells[i], i);

        // the barrier stops a hostile projectile flying into it
        rested();
        cast(Spells.Sorcerer.MAGIC_BARRIER, host.player, floorAhead(3));
        pelvitix.entities.projectiles.spells.MagicShieldEntity barrier = host.level.m_45976_(pelvitix.entities.projectiles.spells.MagicShieldEntity.class, host.player.m_20191_().m_82400_(10)).get(0);
        assertSame(host.player, barrier.getOwner());
        Mob spider = spawn(ModEntities.DROWNED.get(), 0, 10);
        pelvitix.entities.projectiles.CobwebProjectile web = new pelvitix.entities.projectiles.CobwebProjectile(host.level, spider, 0, 0, 0, 3f);
        web.m_6034_(3000.5, 1.2, 3004.5);
        host.level.m_7967_(web);
        host.tick(1);
        assertTrue(web.m_213877_(), "the web was stopped");
        barrier.m_146870_();
        web = new pelvitix.entities.projectiles.CobwebProjectile(host.level, spider, 0, 0, 0, 3f);
        web.m_6034_(3000.5, 1.2, 3004.5);
        host.level.m_7967_(web);
        host.tick(3);
        assertFalse(web.m_213877_(), "CONTROL");
        spider.m_146870_();

        // the orb pulls mobs 3 to 8 blocks away towards itself
        rested();
        Mob pulled = spawn(ModEntities.DROWNED.get(), 6, 6);
        cast(Spells.Sorcerer.ATTRACTION_ORB, host.player, floorAhead(6));
        host.tick(1);
        assertTrue(pulled.m_20184_().f_82479_ < 0, "towards the orb: " + pulled.m_20184_());
        host.level.m_45976_(pelvitix.entities.projectiles.spells.AttractionOrb.class, host.player.m_20191_().m_82400_(20)).forEach(Entity::m_146870_);
        pulled.m_146870_();

        // the cloud strikes a mob under it (its caster is out of its reach)
        rested();
        Mob struck = spawn(ModEntities.DROWNED.get(), 1, 20);
        float hp = struck.m_21223_();
        cast(Spells.Sorcerer.ELECTRIC_CLOUD, host.player, floorAhead(20));
        host.tick(25);
        assertTrue(struck.m_21223_() < hp);
        host.level.m_45976_(pelvitix.entities.projectiles.spells.ElectricCloudEntity.class, host.player.m_20191_().m_82400_(30)).forEach(Entity::m_146870_);

        // push throws a mob ahead back
        rested();
        Mob pushed = spawn(ModEntities.DROWNED.get(), 0, 2);
        cast(Spells.Sorcerer.PUSH, host.player, floorAhead(2));
        host.tick(2);
        assertTrue(pushed.m_20184_().f_82481_ > 1, "pushed: " + pushed.m_20184_());

        // self healing gives back a share of the caster's health
        rested();
        host.player.m_21153_(10);
        cast(Spells.Sorcerer.SELF_HEALING, host.player, floorAhead(1));
        assertEquals(10 + host.player.m_21233_() * pelvitix.skills.sorcerer.healing.SorcererSelfHealing.getPercentPerLevel(1) / 100f, host.player.m_21223_(), 1e-4);
    }

    @Test
    void anExhaustedSorcererCastsNothingUntilChaosIsFullAgain() {
        become("SORCERER");
        learn("sorcerer_push", 0);
        rested();
        IPlayerSorcerer s = sorcerer(host.player);
        s.setChaos(10); // less than the push costs
        cast(Spells.Sorcerer.PUSH, host.player, floorAhead(2));
        assertTrue(s.getChaos() <= 0, "spent below nothing: " + s.getChaos());
        host.tick(1);
        assertTrue(s.isExhausted());
        assertTrue(sorcerer(host.localPlayer).isExhausted());
        host.tick(60);
        assertEquals(0, s.getCd());
        float chaos = s.getChaos();
        cast(Spells.Sorcerer.PUSH, host.player, floorAhead(2));
        assertEquals(chaos, s.getChaos(), "refused while exhausted");
        assertEquals(0, s.getCd());

        s.setChaos(s.getMaxChaos() - 1);
        host.tick(30);
        assertEquals(s.getMaxChaos(), s.getChaos());
        assertFalse(s.isExhausted(), "rested again once full");
    }
}
