/*
 * Covers interactions that travel from the client of the Launcher host to the server and back:
 * slot and button clicks on the upgrade screen at the master cauldron, a sword used on a
 * grindstone, eating through the client's game mode, death and respawn, riding a tamed witcher
 * wolf, and setting a respawn point at a campfire. Most tests start from witcher(), which closes
 * any client screen and uses the mod's commands to make Dev a level-20 human witcher. The two
 * death tests also take a SignsTest.snapshot first and run it in finally. Every test undoes its
 * blocks, stacks and flags in finally and ticks once, so the client catches up before the next
 * test.
 */
package pelvitix;

import static org.junit.jupiter.api.Assertions.*;


import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import net.minecraftforge.standin.Launcher;

import pelvitix.entities.mobs.witcherwolf.WitcherWolf;
import pelvitix.gui.upgrade.ContainerUpgrade;
import pelvitix.gui.upgrade.UpgradeScreen;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModEntities;
import pelvitix.init.ModItems;
import pelvitix.init.ModSwords;

/** Jobs that rest on the host's part: menu clicks reaching the server, a screen's first init, equipment changes, eating, keepInventory at death, riding, the campfire's respawn point (block drops: PlayerActionsTest). */
class HostInteractionTest {

    private static Launcher witcher() {
        // The open screen is closed first so that a screen left from an earlier test cannot take
        // the clicks this test makes.
        Launcher host = Launcher.start(true);
        host.localPlayer.m_6915_();
        host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN WITCHER");
        host.runCommand("WitcherWorld playerLevel set Dev 20");
        return host;
    }

    private static BlockHitResult hit(BlockPos at) {
        // A hit on the top face at the block's centre, the same kind of hit result ContractsTest
        // builds for its block clicks.
        return new BlockHitResult(Vec3.m_82512_(at), Direction.UP, at, false);
    }

    /** A left click (press and release) on a slot of the screen, at the slot's middle. */
    private static void click(UpgradeScreen screen, Slot slot) {
        // Slot positions are relative to the container image, which the screen centres. The
        // image's left edge is (width − imageWidth) / 2, and adding 8 reaches the middle of the
        // 16-pixel slot. For example, an image 176 wide on a screen 320 wide starts at 72, so a
        // slot at x 8 is clicked at 88.
        double x = (screen.f_96543_ - screen.imageWidth) / 2 + slot.f_40220_ + 8, y = (screen.f_96544_ - screen.imageHeight) / 2 + slot.f_40221_ + 8;
        // Button 0 is pressed and then released at the same point, as a real left click does.
        screen.m_6375_(x, y, 0);
        screen.m_6348_(x, y, 0);
    }

    @Test
    void theUpgradeButtonTurnsTheIronSwordIntoTheEnhancedOneForCoins() {
        Launcher host = witcher();
        ServerPlayer p = host.player;
        Minecraft mc = Minecraft.m_91087_();
        // The cauldron goes one block north of the player's block position.
        BlockPos at = p.m_20183_().m_121945_(Direction.NORTH);
        BlockState cauldron = ModBlocks.MASTER_CAULDRON_BLOCK.get().m_49966_();
        host.level.m_46597_(at, cauldron);
        // The sword goes in slot 0, and 64 + 30 = 94 coins are split over slots 20 and 21. The
        // upgrade is expected to cost 85, which leaves 9.
        p.m_150109_().m_6836_(0, new ItemStack(Items.f_42383_));
        p.m_150109_().m_6836_(20, new ItemStack(ModItems.ITEMCOIN.get(), 64));
        p.m_150109_().m_6836_(21, new ItemStack(ModItems.ITEMCOIN.get(), 30));
        host.tick(1); // the client's inventory follows the server's
        try {
            cauldron.m_60734_().m_6227_(cauldron, host.level, at, p, InteractionHand.MAIN_HAND, hit(at));
            UpgradeScreen screen = assertInstanceOf(UpgradeScreen.class, mc.f_91080_);
            ContainerUpgrade menu = (ContainerUpgrade) host.localPlayer.f_36096_;
            click(screen, menu.m_38853_(29)); // the sword, in the first hotbar slot
            // The first click picked the sword onto the cursor. This one drops it into the upgrade
            // input.
            click(screen, menu.itemSlot);
            screen.m_6574_(mc, screen.f_96543_, screen.f_96544_); // the window is resized: the screen's widgets are built anew
            screen.m_88315_(new GuiGraphics(mc, null), 0, 0, 0); // a frame places the button and enables it
            Button button = (Button) screen.m_6702_().stream().filter(Button.class::isInstance).findFirst().orElseThrow();
            // The click lands 10 pixels in from the button's top-left corner and must be taken by
            // the screen. By the time it returns the server has already charged 85 coins, leaving
            // 94 − 85 = 9.
            assertTrue(screen.m_6375_(button.m_252754_() + 10, button.m_252907_() + 10, 0));
            assertEquals(94 - 85, p.m_150109_().m_18947_(ModItems.ITEMCOIN.get()));
            // The result is picked up and dropped back into menu slot 29, inventory slot 0, where
            // the next assertions read it.
            click(screen, menu.resultSlot);
            click(screen, menu.m_38853_(29));

            ItemStack sword = p.m_150109_().m_8020_(0);
            assertSame(Items.f_42383_, sword.m_41720_());
            // The item stays an iron sword, and the upgrade shows only as the witcher_tier tag.
            assertEquals("Enhanced", sword.m_41783_().m_128461_("witcher_tier"));
            assertEquals(94 - 85, host.localPlayer.m_150109_().m_18947_(ModItems.ITEMCOIN.get()), "the client shows what the server did");
        } finally {
            host.localPlayer.m_6915_();
            host.level.m_46597_(at, Blocks.f_50016_.m_49966_());
            // Only the three slots this test filled are emptied, and the tick passes that on to
            // the client.
            for (int i : new int[] {0, 20, 21}) p.m_150109_().m_6836_(i, ItemStack.f_41583_);
            host.tick(1);
        }
    }

    @Test
    void theGrindstonesBoostShowsInTheHoldersCritChanceAtOnce() {
        Launcher host = witcher();
        ServerPlayer p = host.player;
        // Three blocks above the player's block position, clear of his body.
        BlockPos at = p.m_20183_().m_7494_().m_7494_().m_7494_();
        host.level.m_46597_(at, Blocks.f_50623_.m_49966_()); // a grindstone
        // Critical chance before the sword, the baseline for the +15 expected below.
        double crit = p.m_21133_(ModAttributes.CRITICAL_CHANCE.get());
        try {
            p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModSwords.GRIFFIN_STEEL_SWORD.get()));
            // A tick lets the freshly held sword's effects settle before the use.
            host.tick(1);
            p.m_21205_().m_41661_(new UseOnContext(p, InteractionHand.MAIN_HAND, hit(at)));
            host.tick(1);
            // A single tick after the use must show the full +15. The tolerance only absorbs
            // floating-point error.
            assertEquals(crit + 15, p.m_21133_(ModAttributes.CRITICAL_CHANCE.get()), 1e-6);
        } finally {
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            host.level.m_46597_(at, Blocks.f_50016_.m_49966_());
            host.tick(1);
        }
    }

    @Test
    void aFullPlayerEatsTrailRationsThroughTheClient() {
        Launcher host = witcher();
        ServerPlayer p = host.player;
        // Two rations, so one bite leaves exactly 1 and the stack survives.
        ItemStack rations = new ItemStack(ModItems.TRAILRATIONS.get(), 2);
        try {
            p.m_21008_(InteractionHand.MAIN_HAND, rations);
            Minecraft.m_91087_().f_91072_.m_233721_(host.localPlayer, InteractionHand.MAIN_HAND); // a right click with the rations
            // The server's item in use must be the very stack put in the hand, which shows the
            // client's request reached the server within the call.
            assertSame(rations, p.m_21211_(), "eating has started");
            host.tick(32); // the rations' use time
            // After the use time Dev is no longer using an item, and one ration has been eaten.
            assertFalse(p.m_6117_());
            assertEquals(1, p.m_21205_().m_41613_());
        } finally {
            // Any use still running is ended, so a failed run leaves no half-eaten state for the
            // next test.
            p.m_5810_();
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            host.tick(1);
        }
    }

    /** Dev dies holding an iron sword in his fourth slot and clicks Respawn; his first join set keepInventory, so the new Dev holds the sword. */
    @Test
    void devKeepsHisSwordThroughDeath() {
        Launcher host = witcher();
        // The snapshot's runnable reads host.player each time it runs, so in finally it acts on
        // the respawned player.
        Runnable restore = SignsTest.snapshot(host);
        ServerPlayer dead = host.player;
        dead.m_150109_().m_6836_(3, new ItemStack(Items.f_42383_));
        host.localPlayer.m_150109_().f_35977_ = 3; // the client selects the fourth slot
        try {
            // One tick first, so the client's selected slot and the server's sword are in step
            // before the death.
            host.tick(1);
            // 1000 damage from the generic source kills outright. The 20 ticks let the death run
            // its course before the client's respawn call.
            dead.m_6469_(dead.m_269291_().m_269425_(), 1000);
            host.tick(20);
            host.localPlayer.m_7583_();
            host.tick(1);
            // Respawning replaces the server player object, and host.player now points to the new
            // one.
            assertNotSame(dead, host.player);
            assertSame(Items.f_42383_, host.player.m_21205_().m_41720_());
        } finally {
            // Cleans up on the current, respawned player, not on the dead object.
            host.player.m_150109_().m_6836_(3, ItemStack.f_41583_);
            host.localPlayer.m_150109_().f_35977_ = 0;
            restore.run();
            host.tick(1);
        }
    }

    @Test
    void aRightClickOnHisTamedWitcherWolfSeatsTheOwnerTheSneakKeyGetsHimOffAndTheWolfsRemovalToo() {
        Launcher host = witcher();
        ServerPlayer p = host.player;
        Minecraft mc = Minecraft.m_91087_();
        Vec3 home = p.m_20182_();
        WitcherWolf wolf = ModEntities.WITCHER_WOLF.get().m_20615_(host.level);
        // The same call SignsTest.spawn uses to keep a mob standing still, so the wolf does not
        // walk off before the click.
        wolf.m_21557_(true);
        wolf.setTame(true);
        // Dev's UUID is set as the owner. The riding click is expected to work only for the owner
        // of a tamed wolf.
        wolf.m_30586_(p.m_20148_());
        wolf.m_6034_(home.f_82479_ + 1, home.f_82480_, home.f_82481_);
        host.level.m_7967_(wolf);
        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        try {
            host.tick(1); // the client sees the wolf
            // The client interacts with its own copy of the wolf, found by the id it shares with
            // the server entity. This is why the tick above is needed.
            mc.f_91072_.m_105226_(host.localPlayer, mc.f_91073_.m_6815_(wolf.m_19879_()), InteractionHand.MAIN_HAND);
            assertSame(wolf, p.m_20202_());
            host.localPlayer.m_20260_(true); // the sneak key, held for a tick
            host.tick(1);
            assertNull(p.m_20202_());
            host.localPlayer.m_20260_(false);
            host.tick(1);
            mc.f_91072_.m_105226_(host.localPlayer, mc.f_91073_.m_6815_(wolf.m_19879_()), InteractionHand.MAIN_HAND);
            assertSame(wolf, p.m_20202_());
            wolf.m_146870_(); // the mount goes with its rider on
            // Removing the mount both clears Dev's vehicle and leaves the wolf with no passenger.
            assertNull(p.m_20202_());
            assertFalse(wolf.m_20160_());
        } finally {
            // Riding, sneaking on both sides, the wolf and the position are all undone, in case an
            // assertion failed midway.
            p.m_8127_();
            host.localPlayer.m_20260_(false);
            p.m_20260_(false);
            wolf.m_146870_();
            p.m_6034_(home.f_82479_, home.f_82480_, home.f_82481_);
            host.localPlayer.m_6034_(home.f_82479_, home.f_82480_, home.f_82481_);
            host.tick(1);
        }
    }

    /** Away from the level's spawn, Dev sneaks and clicks a campfire with an empty hand, walks off and dies: he respawns at the campfire. */
    @Test
    void aSneakingClickOnACampfireThenADeathRespawnsDevThere() {
        Launcher host = witcher();
        Runnable restore = SignsTest.snapshot(host);
        ServerPlayer p = host.player;
        Vec3 home = p.m_20182_();
        // Dev is moved 20 blocks along both x and z, so the campfire spot differs from the level's
        // spawn.
        p.m_8999_(host.level, home.f_82479_ + 20, home.f_82480_, home.f_82481_ + 20, 0, 0);
        BlockPos feet = p.m_20183_(), at = feet.m_121945_(Direction.NORTH);
        host.level.m_46597_(at, Blocks.f_50683_.m_49966_()); // a campfire
        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        try {
            host.localPlayer.m_20260_(true); // the sneak key
            // An empty hand is set above, so the sneaking click reaches the campfire block itself
            // rather than an item.
            Minecraft.m_91087_().f_91072_.m_233732_(host.localPlayer, InteractionHand.MAIN_HAND, hit(at));
            host.localPlayer.m_20260_(false);
            // Sneaking is cleared on both sides before Dev walks back, so it does not carry into
            // the death.
            p.m_20260_(false);
            // Dev dies at home, so landing at the campfire after respawn can only come from the
            // saved point.
            p.m_8999_(host.level, home.f_82479_, home.f_82480_, home.f_82481_, 0, 0);
            p.m_6469_(p.m_269291_().m_269425_(), 1000);
            host.tick(20);
            host.localPlayer.m_7583_();
            // Dev respawns on the block position he stood on when he clicked.
            assertEquals(feet, host.player.m_20183_());
        } finally {
            // Dev's respawn point is reset to the overworld with no position, so later deaths use
            // the level spawn again.
            host.player.m_9158_(Level.f_46428_, null, 0.0F, false, false);
            restore.run();
            host.level.m_46597_(at, Blocks.f_50016_.m_49966_());
            host.tick(1);
        }
    }
}
