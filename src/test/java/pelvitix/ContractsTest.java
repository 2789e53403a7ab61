/*
 * Runs the contract cycle on a host started with Launcher.start(true) and its server player Dev. A
 * contract stack carries a QuestId and a Difficulty tag. A kill or a bombed nest adds to its
 * QuestProgress and, once the target is met, sets Compleated. A click on a villager trades a
 * finished contract for coins. A bounty board holds six slots in two lists, Contracts and
 * diffContracts, that a screen button hands out and random ticks refill. Each test clears the
 * inventory, adds the stacks it needs, and in finally clears it again, restores any config it
 * changed and puts air back where it placed blocks, so no later test inherits them.
 */
package pelvitix;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.standin.Launcher;
import pelvitix.blocks.TileBountyBoard;
import pelvitix.entities.projectiles.arrows.DimeritiumArrow;
import pelvitix.entities.projectiles.bombs.DancingStarBomb;
import pelvitix.gui.ContainerBountyBoard;
import pelvitix.gui.ContainerScreenContract;
import pelvitix.gui.ContainerScreenBountyBoard;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModItems;
import pelvitix.network.GiveContractPacket;
import pelvitix.network.Networking;

/** Contracts: taken from a bounty board, progressed by kills or by destroyed nests, turned in for the reward. */
class ContractsTest {

    /**
     * Every slot up to the inventory's reported size gets the empty stack, then slot 0 is selected
     * again. The tests that read the main hand depend on this: they put their contract in slot 0
     * and expect it to be the held item.
     */
    private static void clearInventory(ServerPlayer p) {
        for (int i = 0; i < p.m_150109_().m_6643_(); i++) p.m_150109_().m_6836_(i, ItemStack.f_41583_);
        p.m_150109_().f_35977_ = 0;
    }

    /**
     * Only QuestId and Difficulty are written, so QuestProgress and Compleated are absent until
     * progress is recorded. The tests read an absent QuestProgress as 0 and an absent Compleated
     * as false.
     */
    private static ItemStack contract(String questId, int difficulty) {
        ItemStack contract = new ItemStack(ModItems.ITEMCONTRACT.get());
        contract.m_41784_().m_128359_("QuestId", questId);
        contract.m_41784_().m_128405_("Difficulty", difficulty);
        return contract;
    }

    /** A zombie at x, z shot dead by an arrow of the player. */
    private static Zombie shootZombie(ServerLevel level, ServerPlayer shooter, double x, double z) {
        // The zombie is placed at y 64 and added to the level before the hit, so the kill happens
        // to an entity that is in the world.
        Zombie z0 = EntityType.f_20501_.m_20615_(level);
        z0.m_6034_(x, 64, z);
        level.m_7967_(z0);
        // The arrow is built but never added to the level. It only serves as the direct source of
        // a damage source whose causing entity is the shooter, and that is how the kill is tied to
        // Dev.
        DimeritiumArrow arrow = new DimeritiumArrow(level, shooter);
        // 1000 damage is far above a zombie's health, so the hit always kills, as the callers
        // assert.
        z0.m_6469_(level.m_269111_().m_269299_(arrow, shooter), 1000F);
        // The body is removed at once, so repeated calls at one spot do not stack up zombies.
        z0.m_146870_();
        return z0;
    }

    /** The player right-clicks the villager holding the main-hand stack. */
    private static PlayerInteractEvent.EntityInteract handToVillager(ServerLevel level, ServerPlayer p, double x, double z) {
        // The interact event is posted straight on the Forge bus rather than sent by the client,
        // so only the event handlers see the click. The returned event lets the caller check
        // whether a handler cancelled it.
        Villager villager = EntityType.f_20492_.m_20615_(level);
        villager.m_6034_(x, 64, z);
        level.m_7967_(villager);
        PlayerInteractEvent.EntityInteract click = new PlayerInteractEvent.EntityInteract(p, InteractionHand.MAIN_HAND, villager);
        MinecraftForge.EVENT_BUS.post(click);
        // Removed after the post, so each call leaves no villager behind.
        villager.m_146870_();
        return click;
    }

    @Test
    void bountyBoardScreenGivesAContract() {
        Launcher host = Launcher.start(true);
        ServerPlayer dev = host.player;
        ServerLevel level = host.level;
        clearInventory(dev);
        // Both quest-type values are read before they are changed, so finally can put the shared
        // config back even if an assertion fails.
        int type2 = CommonConfig.QuestType2.get(), type3 = CommonConfig.QuestType3.get();
        CommonConfig.QuestType3.set(0);
        CommonConfig.QuestType2.set(100); // every slot the screen rolls is a normal contract
        BlockPos pos = new BlockPos(300, 64, 300);
        try {
            BlockState board = ModBlocks.BOUNTYBOARDBLOCK.get().m_49966_();
            level.m_46597_(pos, board);
            // The block's use method is called directly with a hit on the top face at the block's
            // centre. On this host that one call opens both the server menu and the client screen,
            // as the next three assertions check.
            InteractionResult r = board.m_60734_().m_6227_(board, level, pos, dev, InteractionHand.MAIN_HAND,
                    new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
            assertEquals(InteractionResult.SUCCESS, r);
            assertInstanceOf(ContainerBountyBoard.class, dev.f_36096_);
            ContainerScreenBountyBoard screen = assertInstanceOf(ContainerScreenBountyBoard.class, Minecraft.m_91087_().f_91080_);
            TileBountyBoard tile = (TileBountyBoard) level.m_7702_(pos);
            // Six slots, each rolled at difficulty 2 under the config set above.
            assertEquals(List.of(2, 2, 2, 2, 2, 2), tile.diffContracts, "the rolled difficulties reach the board");

            // The first child widget is taken as slot 0's button. Pressing it gives the contract
            // to inventory slot 0 and sets slot 0 of both Contracts and diffContracts to 0, while
            // slot 1 keeps its 1.
            Button first = (Button) screen.m_6702_().get(0);
            first.m_5691_();
            ItemStack got = dev.m_150109_().m_8020_(0);
            assertTrue(got.m_150930_(ModItems.ITEMCONTRACT.get()), "given: " + got);
            assertEquals("witcherworld:destroy_nests", got.m_41784_().m_128461_("QuestId"));
            // The rolled 2 travels from diffContracts into the stack's Difficulty tag.
            assertEquals(2, got.m_41784_().m_128451_("Difficulty"));
            assertEquals(0, tile.Contracts.get(0));
            assertEquals(0, tile.diffContracts.get(0));
            assertEquals(1, tile.Contracts.get(1));
            // The packet asks for slot 1 at difficulty 2 but offers 64 coins. The test expects no
            // coin to reach the inventory and slot 1 to stay offered.
            Networking.sendToServer(new GiveContractPacket(new ItemStack(ModItems.ITEMCOIN.get(), 64), 1, pos, 2, false)); // coins, not a contract
            assertEquals(0, dev.m_150109_().m_18947_(ModItems.ITEMCOIN.get()));
            assertEquals(1, tile.Contracts.get(1), "the slot is still offered");
            // Closes the client screen so the next test does not start with the board screen open.
            host.localPlayer.m_6915_();
        } finally {
            CommonConfig.QuestType2.set(type2);
            CommonConfig.QuestType3.set(type3);
            // Air at the board's position removes its block entity with it.
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            clearInventory(dev);
        }
    }

    @Test
    void killsCompleteAKillContractAndTheVillagerPays() {
        Launcher host = Launcher.start(true);
        ServerPlayer dev = host.player;
        ServerLevel level = host.level;
        clearInventory(dev);
        // Slot 0 is the selected slot after clearInventory, so this contract is what
        // dev.m_21205_() returns below.
        dev.m_150109_().m_6836_(0, contract("witcherworld:kill_zombies", 1));
        try {
            // With difficulty 1 the test expects exactly three zombie kills to finish a
            // kill_zombies contract: QuestProgress becomes 3 and Compleated is set.
            for (int i = 0; i < 3; i++) assertTrue(shootZombie(level, dev, 310, 310).m_21224_());
            ItemStack held = dev.m_21205_();
            assertEquals(3, held.m_41784_().m_128451_("QuestProgress"));
            assertTrue(held.m_41784_().m_128471_("Compleated"));

            // The villager stands one block off in x and z from the kill spot. Handing in the
            // finished contract cancels the click and replaces the held stack with coins, and the
            // assertion accepts any count from 5 to 10.
            PlayerInteractEvent.EntityInteract click = handToVillager(level, dev, 311, 311);
            assertTrue(click.isCanceled());
            ItemStack reward = dev.m_21205_();
            assertTrue(reward.m_150930_(ModItems.ITEMCOIN.get()), "reward: " + reward);
            assertTrue(reward.m_41613_() >= 5 && reward.m_41613_() <= 10, "count " + reward.m_41613_());
        } finally {
            clearInventory(dev);
        }
    }

    @Test
    void theContractScreenShowsTheHeldContract() throws ReflectiveOperationException {
        Launcher host = Launcher.start(true);
        ServerPlayer dev = host.player;
        clearInventory(dev);
        dev.m_150109_().m_6836_(0, contract("witcherworld:kill_zombies", 1));
        try {
            host.tick(1); // the client's inventory follows the server's
            // The held contract's item use is called with the server player. On this host that
            // opens the contract screen on the client.
            dev.m_21205_().m_41720_().m_7203_(host.level, dev, InteractionHand.MAIN_HAND);
            ContainerScreenContract screen = assertInstanceOf(ContainerScreenContract.class, Minecraft.m_91087_().f_91080_);
            // After one render pass the private mob field, read by reflection below, must hold a
            // zombie, the mob named by kill_zombies.
            screen.m_88315_(new GuiGraphics(Minecraft.m_91087_(), null), 0, 0, 0);
            Field mob = ContainerScreenContract.class.getDeclaredField("mob"); // the contract's mob, shown on the screen
            mob.setAccessible(true);
            assertInstanceOf(Zombie.class, mob.get(screen));
        } finally {
            // Closes the contract screen whatever the outcome, before the inventory is cleared.
            host.localPlayer.m_6915_();
            clearInventory(dev);
        }
    }

    @Test
    void aBombOnNestsCompletesANestContract() {
        Launcher host = Launcher.start(true);
        ServerPlayer dev = host.player;
        ServerLevel level = host.level;
        clearInventory(dev);
        // The contract sits in slot 3, not the held slot, so nest progress must reach a contract
        // anywhere in the inventory.
        dev.m_150109_().m_6836_(3, contract("witcherworld:destroy_nests", 2));
        // Two nests side by side in x, both under the blast, for a difficulty-2 contract.
        BlockPos a = new BlockPos(320, 64, 320), b = new BlockPos(321, 64, 320);
        try {
            level.m_46597_(a, ModBlocks.MONSTER_NEST.get().m_49966_());
            level.m_46597_(b, ModBlocks.MONSTER_NEST.get().m_49966_());
            DancingStarBomb bomb = new DancingStarBomb(level, dev);
            // Three blocks above the first nest's centre and moving down one block per tick. Five
            // ticks are enough for it to land and destroy both nests.
            bomb.m_6034_(320.5, 67, 320.5);
            bomb.m_20256_(new Vec3(0, -1, 0));
            level.m_7967_(bomb);
            host.tick(5);
            assertTrue(level.m_8055_(a).m_60795_() && level.m_8055_(b).m_60795_(), "nests destroyed");
            ItemStack contract = dev.m_150109_().m_8020_(3);
            // One count per nest: 2 of 2 completes the difficulty-2 contract even though it is not
            // held.
            assertEquals(2, contract.m_41784_().m_128451_("QuestProgress"));
            assertTrue(contract.m_41784_().m_128471_("Compleated"));
        } finally {
            level.m_46597_(a, Blocks.f_50016_.m_49966_());
            level.m_46597_(b, Blocks.f_50016_.m_49966_());
            clearInventory(dev);
        }
    }

    @Test
    void killsCountOnlyTheContractsMobUntilDoneAndOnlyADoneContractPays() {
        Launcher host = Launcher.start(true);
        ServerPlayer dev = host.player;
        ServerLevel level = host.level;
        clearInventory(dev);
        // Two identical kill contracts, in slots 0 and 1, to show which one a kill goes to.
        dev.m_150109_().m_6836_(0, contract("witcherworld:kill_zombies", 1));
        dev.m_150109_().m_6836_(1, contract("witcherworld:kill_zombies", 1));
        try {
            // another mob does not count
            Villager villager = EntityType.f_20492_.m_20615_(level);
            villager.m_6034_(310, 64, 310);
            level.m_7967_(villager);
            // Killed the same way shootZombie kills, with a player-credited arrow source, so only
            // the mob type differs from a kill that counts.
            villager.m_6469_(level.m_269111_().m_269299_(new DimeritiumArrow(level, dev), dev), 1000F);
            villager.m_146870_();
            assertTrue(villager.m_21224_());
            assertEquals(0, dev.m_150109_().m_8020_(0).m_41784_().m_128451_("QuestProgress"));

            // an unfinished contract is not taken
            handToVillager(level, dev, 311, 311);
            assertTrue(dev.m_21205_().m_150930_(ModItems.ITEMCONTRACT.get()), "kept: " + dev.m_21205_());

            // once the first is done, the next kill goes to the second
            for (int i = 0; i < 4; i++) shootZombie(level, dev, 310, 310);
            // Of four kills, three fill slot 0 up to 3. The fourth goes to slot 1, which reads 1
            // and is not Compleated, so a finished contract takes no more progress.
            assertEquals(3, dev.m_150109_().m_8020_(0).m_41784_().m_128451_("QuestProgress"));
            assertEquals(1, dev.m_150109_().m_8020_(1).m_41784_().m_128451_("QuestProgress"));
            assertFalse(dev.m_150109_().m_8020_(1).m_41784_().m_128471_("Compleated"));
        } finally {
            clearInventory(dev);
        }
    }

    @Test
    void nestsAndKillsEachProgressOnlyTheirKindOfContract() {
        Launcher host = Launcher.start(true);
        ServerPlayer dev = host.player;
        ServerLevel level = host.level;
        clearInventory(dev);
        // One contract of each kind: kills in slot 0, and nests at difficulty 2 in slot 1.
        dev.m_150109_().m_6836_(0, contract("witcherworld:kill_zombies", 1));
        dev.m_150109_().m_6836_(1, contract("witcherworld:destroy_nests", 2));
        BlockPos nest = new BlockPos(330, 64, 330);
        try {
            level.m_46597_(nest, ModBlocks.MONSTER_NEST.get().m_49966_());
            DancingStarBomb bomb = new DancingStarBomb(level, dev);
            // The same drop as in the two-nest test, over a single nest.
            bomb.m_6034_(330.5, 67, 330.5);
            bomb.m_20256_(new Vec3(0, -1, 0));
            level.m_7967_(bomb);
            host.tick(5);
            assertTrue(level.m_8055_(nest).m_60795_());
            // These references are read once and checked again after the zombie kill, so the test
            // relies on progress being written into the same stack objects.
            ItemStack kill = dev.m_150109_().m_8020_(0), nests = dev.m_150109_().m_8020_(1);
            assertEquals(0, kill.m_41784_().m_128451_("QuestProgress"));
            assertEquals(1, nests.m_41784_().m_128451_("QuestProgress"));
            // One nest of the two needed: progress 1, not finished.
            assertFalse(nests.m_41784_().m_128471_("Compleated"), "one of two nests");

            // A zombie kill moves only the kill contract, from 0 to 1, and the nest contract stays
            // at 1.
            shootZombie(level, dev, 335, 335);
            assertEquals(1, kill.m_41784_().m_128451_("QuestProgress"));
            assertEquals(1, nests.m_41784_().m_128451_("QuestProgress"));
        } finally {
            level.m_46597_(nest, Blocks.f_50016_.m_49966_());
            clearInventory(dev);
        }
    }

    @Test
    void aSlotWithoutContractsGivesNothingAndTheBoardRefillsIt() {
        Launcher host = Launcher.start(true);
        ServerPlayer dev = host.player;
        ServerLevel level = host.level;
        clearInventory(dev);
        // Saved so finally can restore it.
        int type3 = CommonConfig.QuestType3.get();
        CommonConfig.QuestType3.set(100); // hard: no hard contract is loaded
        BlockPos pos = new BlockPos(340, 64, 340);
        try {
            BlockState board = ModBlocks.BOUNTYBOARDBLOCK.get().m_49966_();
            level.m_46597_(pos, board);
            // Opens the board the same way as the first test, by calling the block's use method
            // directly.
            board.m_60734_().m_6227_(board, level, pos, dev, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
            ContainerScreenBountyBoard screen = (ContainerScreenBountyBoard) Minecraft.m_91087_().f_91080_;
            ((Button) screen.m_6702_().get(0)).m_5691_();
            // Every roll is hard and no hard contract is loaded, so the button gives nothing. Slot
            // 0 still drops to 0 in Contracts, while slots 1 to 5 keep their 1.
            assertTrue(dev.m_150109_().m_8020_(0).m_41619_(), "nothing given");
            TileBountyBoard tile = (TileBountyBoard) level.m_7702_(pos);
            assertEquals(List.of(0, 1, 1, 1, 1, 1), tile.Contracts);
            host.localPlayer.m_6915_();

            // Random ticks of the board's block are run with the level's random source until slot
            // 0 is back to 1. The loop stops at the first refill, and the cap of 500 ends a board
            // that never refills, which then fails the next assertion.
            for (int i = 0; i < 500 && tile.Contracts.get(0) == 0; i++) board.m_60734_().m_213898_(board, level, pos, level.f_46441_);
            assertEquals(List.of(1, 1, 1, 1, 1, 1), tile.Contracts, "random ticks put a contract back");
        } finally {
            CommonConfig.QuestType3.set(type3);
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            clearInventory(dev);
        }
    }
}
