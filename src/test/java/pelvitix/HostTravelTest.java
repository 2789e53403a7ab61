/*
 * Covers travel to the Velen dimension through the travel key and its screen, the client state
 * after the move, a signpost renamed there, a night ended by sleeping in Velen, and Axii cast with
 * the sign key. JUnit makes a new instance per test, so Launcher.start runs in each test's field
 * initialiser. After each test, backHome closes any screen, ends any sleep, teleports Dev to 0,
 * 64, 0 in the host level and ticks once so the client follows. travelToVelen presses the key,
 * presses the screen's first button and returns the server's Velen level for the assertions.
 */
package pelvitix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.standin.Launcher;
import pelvitix.blocks.tile.PostBlockEntity;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.gui.dimensions.ContainerScreenSelectDimension;
import pelvitix.gui.post.ContainerScreenPostName;
import pelvitix.init.KeyRegistry;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModEntities;
import pelvitix.init.ModMobEffect;

/** The host's part in travel between levels, sleeping through the night, and the client's view of the level. */
class HostTravelTest {
    /**
     * The level key for witcherworld:velen. It is used both to fetch the server level and to check
     * the client's dimension.
     */
    private static final ResourceKey<Level> VELEN = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("witcherworld", "velen"));
    private final Launcher host = Launcher.start(true);
    private final Minecraft mc = Minecraft.m_91087_();

    @AfterEach
    void backHome() {
        if (mc.f_91080_ != null) host.localPlayer.m_6915_();
        // Ends any sleep left by the sleeping test before the teleport.
        host.player.m_5796_();
        host.player.m_8999_(host.level, 0, 64, 0, 0, 0);
        host.tick(1);
    }

    /** Key O, then the travel screen's Velen button. */
    private ServerLevel travelToVelen() {
        SignsTest.press(KeyRegistry.Travel);
        // The first child of the travel screen is taken as the Velen button.
        Button velen = (Button) assertInstanceOf(ContainerScreenSelectDimension.class, mc.f_91080_).m_6702_().get(0);
        velen.m_5691_();
        return host.server.m_129880_(VELEN);
    }

    @Test
    void travelToVelenResendsTheClientsCopiesAndTheClientFollows() {
        // The client's class and level copies are set to the wrong values. The class becomes
        // DWARF, or NONE if the server already holds DWARF, so it always differs, and the level
        // becomes 42. The later assertions can then pass only if travel resends both copies.
        IPlayerClass clientClass = PlayerClassCapability.getPlayerClass(host.localPlayer).orElseThrow(IllegalStateException::new);
        IEntityLevel clientLevel = EntityLevelCapability.getLevel(host.localPlayer).orElseThrow(IllegalStateException::new);
        IPlayerClass.Classes serverClass = PlayerClassCapability.getPlayerClass(host.player).orElseThrow(IllegalStateException::new).getclass();
        clientClass.setClass(serverClass == IPlayerClass.Classes.DWARF ? IPlayerClass.Classes.NONE : IPlayerClass.Classes.DWARF); // stale copies
        clientLevel.setLevel(42);

        ServerLevel velen = travelToVelen();

        assertSame(velen, host.player.m_9236_());
        assertEquals(serverClass, clientClass.getclass());
        assertEquals(EntityLevelCapability.getLevel(host.player).orElseThrow(IllegalStateException::new).getLevel(), clientLevel.getLevel());
        // The client has switched to Velen, and its local player lives in that level at the server
        // player's position.
        assertSame(VELEN, mc.f_91073_.m_46472_());
        assertSame(mc.f_91073_, host.localPlayer.m_9236_());
        assertEquals(host.player.m_20182_(), host.localPlayer.m_20182_());
    }

    @Test
    void aSignpostRenamedInVelenKeepsItsNewName() {
        ServerLevel velen = travelToVelen();
        // The post goes one block south of Dev in Velen, not in the host level.
        BlockPos pos = host.player.m_20183_().m_121945_(Direction.SOUTH);
        BlockState post = ModBlocks.POST.get().m_49966_();
        velen.m_46597_(pos, post);
        try {
            post.m_60734_().m_6227_(post, velen, pos, host.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
            ContainerScreenPostName screen = assertInstanceOf(ContainerScreenPostName.class, mc.f_91080_);
            String name = "Oxenfurt, by the Pontar's north bank"; // 36 of the 40 letters a name may have
            ((EditBox) screen.m_6702_().stream().filter(EditBox.class::isInstance).findFirst().orElseThrow()).m_94144_(name);
            // The first button on the name screen confirms the name. Afterwards the Velen block
            // entity must hold the full name.
            screen.m_6702_().stream().filter(Button.class::isInstance).map(Button.class::cast).findFirst().orElseThrow().m_5691_();
            assertEquals(name, ((PostBlockEntity) velen.m_7702_(pos)).post_data.getName());
            host.player.m_20260_(true); // sneaking, the post opens its name screen again, with the whole name
            post.m_60734_().m_6227_(post, velen, pos, host.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
            screen = assertInstanceOf(ContainerScreenPostName.class, mc.f_91080_);
            // The reopened screen's edit box shows the whole saved name, not a shortened one.
            assertEquals(name, ((EditBox) screen.m_6702_().stream().filter(EditBox.class::isInstance).findFirst().orElseThrow()).m_94155_());
        } finally {
            host.player.m_20260_(false);
            if (mc.f_91080_ != null) host.localPlayer.m_6915_();
            velen.m_46597_(pos, Blocks.f_50016_.m_49966_());
        }
    }

    @Test
    void sleepingThroughTheNightInVelenBringsMorningToTheOverworld() {
        ServerLevel velen = travelToVelen();
        for (ServerLevel l : host.server.m_129785_()) l.m_8615_(14000); // night everywhere, as /time set night
        // Dev sleeps at his own block position in Velen.
        host.player.m_5802_(host.player.m_20183_());
        // After 100 ticks it is still night, and the 101st tick brings day. Sleeping in Velen also
        // advances the overworld's clock.
        host.tick(100);
        assertFalse(host.level.m_46461_(), "still night while Dev has not slept long enough");
        host.tick(1);
        assertTrue(host.level.m_46461_(), "morning in the overworld");
        assertTrue(velen.m_46461_());
        assertFalse(host.player.m_5803_(), "Dev woke");
    }

    @Test
    void axiiFromTheKeyLandsOnTheDrownerDevLooksAt() {
        Runnable restore = SignsTest.snapshot(host);
        Mob drowner = ModEntities.DROWNED.get().m_20615_(host.level);
        try {
            // Going to NONE and back to WITCHER clears the skills, as in SignsTest.witcher.
            host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN NONE");
            host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN WITCHER");
            // The change key is pressed until Axii is current, at most 5 times, so a missing sign
            // ends the loop instead of hanging the test.
            for (int i = 0; i < 5 && SignsTest.signs(host.localPlayer).getCurrentSign() != Signs.AXII; i++) SignsTest.press(KeyRegistry.changeSign);
            host.player.m_8999_(host.level, 3000.5, 64, 3000.5, 0, 0); // looking south
            // Three blocks south, straight ahead of Dev's zero yaw.
            drowner.m_6034_(3000.5, 64, 3003.5);
            host.level.m_7967_(drowner);
            host.tick(1); // the client sees the drowner
            // Stamina is set full because the tests require full stamina for a cast.
            SignsTest.signs(host.player).setStamina(100);
            host.localPlayer.m_6853_(true);
            SignsTest.press(KeyRegistry.useSign);
            assertTrue(drowner.m_21023_(ModMobEffect.AXII.get()), "Axii lands on the drowner");
            // The cast uses up all 100 points of stamina.
            assertEquals(0F, SignsTest.signs(host.player).getStamina());
        } finally {
            drowner.m_146870_();
            restore.run();
        }
    }
}
