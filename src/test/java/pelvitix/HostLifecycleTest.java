/*
 * Drives a started host through a player's death and respawn, a second player's join, and entities
 * coming into and out of range, then checks the server objects and the client Minecraft instance
 * side by side. Each test changes the world, advances the host by ticks so the server's changes
 * reach the client, and only then asserts. A finally block restores a snapshot, removes what was
 * spawned or moves Dev back home, and ticks once more, so the world is left as it was found.
 */
package pelvitix;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.standin.Launcher;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.entities.projectiles.spells.MagmaMeteoriteEntity;
import pelvitix.entities.mobs.leshen.LeshenEntity;
import pelvitix.gui.character.SelectClassRaceContainer;
import pelvitix.init.ModEntities;

/** The host's part in a player's login, death and respawn, and in an entity's tracking to the client. */
class HostLifecycleTest {
    /**
     * The tests read its player, localPlayer, level and server afresh after each step, because a
     * respawn replaces the player objects these fields hold.
     */
    private final Launcher host = Launcher.start(true);
    /**
     * The client instance; its player, level and current screen are what the client-side
     * assertions read.
     */
    private final Minecraft mc = Minecraft.m_91087_();

    /** Dev, a level 12 witcher with Aard's shock wave in slot 0, dies and clicks Respawn on the death screen. */
    @Test
    void devRespawnsAsANewPlayerKeepingClassLevelAndSkills() {
        // Taken before any command, so the finally block can undo the race, class, level and
        // learned sign together.
        Runnable restore = SignsTest.snapshot(host);
        try {
            host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN NONE");
            host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN WITCHER");
            host.runCommand("WitcherWorld playerLevel set Dev 12");
            SignsTest.learn(host, "shock_wave", 0);
            // Both old player objects are kept so the assertions can tell the respawned ones apart
            // from them.
            ServerPlayer dead = host.player;
            LocalPlayer deadLocal = host.localPlayer;
            // 1000 damage is far more than a player's full health, so Dev dies; the 20 ticks let
            // the death reach the client before Respawn is clicked.
            dead.m_6469_(dead.m_269291_().m_269425_(), 1000);
            host.tick(20);

            // The client's respawn request; afterwards host.player and host.localPlayer point at
            // new objects, which is why p is read only now.
            host.localPlayer.m_7583_();

            ServerPlayer p = host.player;
            assertNotSame(dead, p);
            // The player list now maps Dev's UUID, taken from the dead player, to the new server
            // player.
            assertSame(p, host.server.m_6846_().m_11259_(dead.m_20148_()));
            assertTrue(host.level.m_6907_().contains(p));
            assertNotSame(deadLocal, host.localPlayer);
            assertSame(host.localPlayer, mc.f_91074_);
            // Class, level and the slot-0 ability are checked on both sides, so the data must be
            // copied onto the new server player and also synced to the new client player.
            for (Player each : List.of(p, host.localPlayer)) {
                assertEquals(IPlayerClass.Classes.WITCHER, PlayerClassCapability.getPlayerClass(each).orElseThrow(IllegalStateException::new).getclass());
                assertEquals(12, EntityLevelCapability.getLevel(each).orElseThrow(IllegalStateException::new).getLevel());
                assertEquals("shock_wave", PlayerAbilitiesCapabilities.getAbility(each).orElseThrow(IllegalStateException::new).getActiveAbility(0).type.getName());
            }
            assertEquals(p.m_21233_(), p.m_21223_(), 1e-6); // back at full health
        } finally {
            // The tick after the restore lets the restored data reach the client before the next
            // test.
            restore.run();
            host.tick(1);
        }
    }

    /** A meteorite falling far away reaches the client with its target only when Dev comes within tracking range. */
    @Test
    void aMeteoriteComingIntoRangeSendsItsTargetToTheClient() {
        Vec3 home = host.player.m_20182_();
        MagmaMeteoriteEntity meteor = ModEntities.MAGMA_METEORITE.get().m_20615_(host.level);
        // 400 blocks east of home is beyond tracking range, so after the first tick the client
        // must not know the meteorite yet.
        double x = home.f_82479_ + 400, z = home.f_82481_;
        BlockPos target = new BlockPos((int) x, 0, (int) z);
        // Placed at height 150 above the target column, whose target y is 0.
        meteor.m_6034_(x, 150, z);
        meteor.setTargetPosition(target);
        host.level.m_7967_(meteor);
        try {
            host.tick(1);
            assertNull(mc.f_91073_.m_6815_(meteor.m_19879_()));

            // Dev is moved 20 blocks from the meteorite's column; the next tick starts tracking
            // and sends the spawn, which must carry the target.
            host.player.m_8999_(host.level, x, 64, z + 20, 0, 0);
            host.tick(1);

            MagmaMeteoriteEntity copy = assertInstanceOf(MagmaMeteoriteEntity.class, mc.f_91073_.m_6815_(meteor.m_19879_()));
            // A separate client-side object with the same id, so the equal target can only have
            // come over the network.
            assertNotSame(meteor, copy);
            assertEquals(target, copy.getTargetPosition());
        } finally {
            // Discarded and Dev sent home even if an assertion fails; the tick passes both changes
            // to the client.
            meteor.m_146870_();
            host.player.m_8999_(host.level, home.f_82479_, home.f_82480_, home.f_82481_, 0, 0);
            host.tick(1);
        }
    }

    /** The leshen's boss bar goes to the players that track it: Dev beside it, and no longer once he is far away. */
    @Test
    void theLeshensBossBarGoesToThePlayersThatTrackIt() throws ReflectiveOperationException {
        Vec3 home = host.player.m_20182_();
        LeshenEntity leshen = ModEntities.LESHEN.get().m_20615_(host.level);
        leshen.m_6034_(home.f_82479_ + 10, home.f_82480_, home.f_82481_);
        leshen.m_21557_(true); // stands still: its own AI is not part of this job
        host.level.m_7967_(leshen);
        // The boss bar is a private field, read by reflection so the test can check the bar's
        // player set directly.
        Field field = LeshenEntity.class.getDeclaredField("bossbar");
        field.setAccessible(true);
        ServerBossEvent bar = (ServerBossEvent) field.get(leshen);
        try {
            host.tick(1);
            // After one tick Dev, 10 blocks away, is among the bar's players.
            assertTrue(bar.m_8324_().contains(host.player));
            // 400 blocks away is out of tracking range, so after the tick the bar must no longer
            // list him.
            host.player.m_8999_(host.level, home.f_82479_ + 400, 64, home.f_82481_, 0, 0);
            host.tick(1);
            assertFalse(bar.m_8324_().contains(host.player));
        } finally {
            leshen.m_146870_();
            host.player.m_8999_(host.level, home.f_82479_, home.f_82480_, home.f_82481_, 0, 0);
            host.tick(1);
        }
    }

    /**
     * A second player, Geralt, joins far from Dev (the mod's login handler gives him his first join), is made an elven
     * witcher, and walks up to Dev: Dev's client shows him with his class.
     */
    @Test
    void aSecondPlayerJoinsAndShowsOnDevsClientWithHisClass() {
        Vec3 home = host.player.m_20182_();
        // The game's name-based UUID for an offline player, so Geralt's id is fixed by his name.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Geralt".getBytes(StandardCharsets.UTF_8)), "Geralt");
        ServerPlayer geralt = new ServerPlayer(host.server, host.level, profile);
        // Placed 400 blocks from Dev before joining, so Dev's client does not track him yet.
        geralt.m_7678_(home.f_82479_ + 400, home.f_82480_, home.f_82481_, 0, 0);
        // Dev's current screen, kept to show that Geralt's select screen opens only on Geralt's
        // side.
        Object devScreen = mc.f_91080_;
        try {
            // Geralt joins through the player list with no connection; the login handler runs
            // during this call and sets the first-join flag in his persisted NBT.
            host.server.m_6846_().m_11262_(null, geralt);
            assertTrue(geralt.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128471_("witcher_first_join"));
            assertInstanceOf(SelectClassRaceContainer.class, geralt.f_36096_); // his own select screen, on his client
            assertSame(devScreen, mc.f_91080_);
            host.runCommand("WitcherWorld setRaceAndClass Geralt ELVE WITCHER");
            host.tick(1);
            // Still out of range, so Dev's client knows no player with his UUID even though he is
            // in the level.
            assertNull(mc.f_91073_.m_46003_(geralt.m_20148_()));

            // Moved 5 blocks from Dev; the next tick starts tracking and must send his class along
            // with him.
            geralt.m_8999_(host.level, home.f_82479_ + 5, home.f_82480_, home.f_82481_, 0, 0);
            host.tick(1);

            RemotePlayer seen = assertInstanceOf(RemotePlayer.class, mc.f_91073_.m_46003_(geralt.m_20148_()));
            // The same entity id on both sides shows the client copy belongs to this server
            // player.
            assertEquals(geralt.m_19879_(), seen.m_19879_());
            assertEquals("Geralt", seen.m_36316_().getName());
            IPlayerClass cl = PlayerClassCapability.getPlayerClass(seen).orElseThrow(IllegalStateException::new);
            assertEquals(IPlayerClass.Classes.WITCHER, cl.getclass());
            assertEquals(IPlayerClass.Races.ELVE, cl.getRace());
        } finally {
            // Removed from the player list; after the tick the client has dropped him, which the
            // check after the finally block asserts.
            host.server.m_6846_().m_11286_(geralt);
            host.tick(1);
        }
        assertNull(mc.f_91073_.m_46003_(geralt.m_20148_()));
    }
}
