/*
 * Drives the mod's world features end to end on a host from Launcher.start. Each test builds its
 * scene at its own coordinates in the host level or in the velen level. It then acts through key
 * presses, block use, item use, packets or posted Forge events, and asserts on capabilities,
 * screens, the scoreboard and entities. The private helpers press a key mapping, use a block from
 * the main hand, gather a screen's buttons, and lay stone floors for patrol and rift checks. Each
 * test undoes what it placed in a finally block, so the next test starts from a bare scene.
 */
package pelvitix;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import pelvitix.capability.tp_posts.PostsInfo;
import pelvitix.integrations.ICompatInit;
import pelvitix.integrations.IModCompat;
import pelvitix.integrations.ModCompatLoader;
import pelvitix.network.ManagePartyToServerPacket;
import pelvitix.network.Networking;
import pelvitix.network.PostTeleportPlayerPacket;
import pelvitix.network.TeleportToDimensionPacket;
import pelvitix.network.UpdatePostInfoToServerPacket;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.PatrollingMonster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.standin.Launcher;
import pelvitix.blocks.TileStoneChest;
import pelvitix.blocks.tile.PedestalBlockEntity;
import pelvitix.blocks.tile.PostBlockEntity;
import pelvitix.capability.horses.horsestorage.HorseDataCapability;
import pelvitix.capability.horses.horsestorage.IHorseData;
import pelvitix.capability.horses.player.HorseOwnerCapability;
import pelvitix.capability.horses.player.IHorseOwner;
import pelvitix.capability.tp_posts.IPostsInfo;
import pelvitix.capability.tp_posts.PostsInfoCapability;
import pelvitix.gui.StoneChestContainer;
import pelvitix.gui.dimensions.ContainerScreenSelectDimension;
import pelvitix.gui.dimensions.ContainerSelectDimension;
import pelvitix.entities.mobs.witcherwolf.WitcherWolf;
import pelvitix.gui.party.PartyMenu;
import pelvitix.gui.party.TeamMembersList;
import pelvitix.gui.post.ContainerScreenPost;
import pelvitix.gui.post.ContainerScreenPostName;
import pelvitix.init.KeyRegistry;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModEntities;
import pelvitix.init.ModItems;
import pelvitix.raid.rift.IRiftRaid;
import pelvitix.raid.rift.RiftRaid;
import net.minecraft.world.item.context.UseOnContext;

/** World jobs: horses, travel posts and the travel to Velen, bandit patrols, parties, the stone chest, the mod's mobs, the MCA compat. */
class WorldTest {

    /**
     * Simulates one key stroke. The mapping is set with true while an InputEvent.Key carrying the
     * mapping's key code is posted on the Forge bus, so handlers that read the mapping during the
     * event find it set. It is set back to false afterwards, so the next press starts from the
     * same state.
     */
    private static void press(KeyMapping key) {
        key.m_7249_(true);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key.getKey().m_84873_(), 0, 1, 0));
        key.m_7249_(false);
    }

    /**
     * Uses the block at pos as the player would with the main hand. It reads the state there and
     * hands state, level, position, player, MAIN_HAND and a hit centered on the block's UP face to
     * the block's m_6227_. The returned InteractionResult is what tests assert on: SUCCESS for the
     * post and pedestal, CONSUME for the stone chest.
     */
    private static InteractionResult use(ServerLevel level, ServerPlayer p, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60734_().m_6227_(state, level, pos, p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    @Test
    void ridingHorseBecomesThePlayersAndTheWhistleBringsItBack() {
        Launcher host = Launcher.start(true);
        ServerPlayer dev = host.player;
        ServerLevel level = host.level;
        Vec3 at = dev.m_20182_();
        // The owner capability must exist on the player; orElseThrow turns its absence into an
        // IllegalStateException instead of a failed assertion.
        IHorseOwner owner = HorseOwnerCapability.getHorse(dev).orElseThrow(IllegalStateException::new);
        AbstractHorse horse = EntityType.f_20457_.m_20615_(level);
        horse.m_6034_(40, 64, 40);
        level.m_7967_(horse);
        dev.m_6034_(40, 64, 40);
        try {
            // The player must get on the horse before the personal-horse key is pressed. The key
            // binds the ridden horse both ways: the owner stores the horse's UUID and number, and
            // the horse's data stores the player's UUID and the same number.
            assertTrue(dev.m_20329_(horse));
            press(KeyRegistry.setHorsePersonal);
            int number = owner.getHorseNumber();
            assertEquals(horse.m_20148_().toString(), owner.getUUID());
            IHorseData data = HorseDataCapability.getHorseData(horse).orElseThrow(IllegalStateException::new);
            assertEquals(dev.m_20148_().toString(), data.getOwnerUUID());
            assertEquals(number, data.getNumber());
            // The ride ends before the player moves, so the horse stays at (40, 64, 40) until the
            // whistle calls it.
            dev.m_8127_();

            // alive elsewhere: it comes to the player
            dev.m_6034_(60, 64, 60);
            press(KeyRegistry.whistle);
            // Only X and Z are checked, with a 1e-6 tolerance: the horse must land on the player's
            // column at 60, 60, whatever height it ends at.
            assertEquals(60, horse.m_20185_(), 1e-6);
            assertEquals(60, horse.m_20189_(), 1e-6);

            // gone: a new one is built from the stored data, with its horse data
            horse.m_146870_();
            // Removing the horse and letting one tick pass means the whistle can no longer move
            // the old entity and has to build a new one.
            host.tick(1);
            press(KeyRegistry.whistle);
            // The called horse is searched within 2 blocks of the player's box, and removed
            // entities are filtered out so a stale copy cannot pass.
            AbstractHorse called = level.m_45976_(AbstractHorse.class, dev.m_20191_().m_82400_(2)).stream()
                    .filter(h -> !h.m_213877_()).findFirst().orElseThrow(() -> new AssertionError("no horse called"));
            // A different UUID shows that a new entity was built. The owner record must now point
            // at it, while the horse number carries over into its data.
            assertNotEquals(horse.m_20148_(), called.m_20148_());
            assertEquals(called.m_20148_().toString(), owner.getUUID());
            IHorseData calledData = HorseDataCapability.getHorseData(called).orElseThrow(IllegalStateException::new);
            assertEquals(dev.m_20148_().toString(), calledData.getOwnerUUID());
            assertEquals(owner.getHorseNumber(), calledData.getNumber());
            // Two more ticks check that the rebuilt horse counts as the current one and is not
            // cleared away the way an older copy is.
            host.tick(2);
            assertFalse(called.m_213877_(), "the current horse stays");
            called.m_146870_();
        } finally {
            // Runs whether or not an assertion failed: the player gets off, returns to where the
            // test began, and the original horse is removed.
            dev.m_8127_();
            dev.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
            horse.m_146870_();
        }
    }

    @Test
    void aPostIsNamedDiscoveredAndTravelledTo() {
        Launcher host = Launcher.start(true);
        ServerPlayer dev = host.player;
        ServerLevel level = host.level;
        Minecraft mc = Minecraft.m_91087_();
        // The post sits at (500, 64, 500), away from the blocks the other tests place.
        BlockPos pos = new BlockPos(500, 64, 500);
        level.m_46597_(pos, ModBlocks.POST.get().m_49966_());
        try {
            // first use: the post gets its record, the player knows it, the name screen opens
            assertEquals(InteractionResult.SUCCESS, use(level, dev, pos));
            PostBlockEntity post = (PostBlockEntity) level.m_7702_(pos);
            assertNotNull(post.post_data);
            IPostsInfo known = PostsInfoCapability.getInfo(dev).orElseThrow(IllegalStateException::new);
            assertNotNull(known.getPost(post.post_data.getId()));
            ContainerScreenPostName nameScreen = assertInstanceOf(ContainerScreenPostName.class, mc.f_91080_);
            // The name goes into the screen's first EditBox and the first Button confirms it. The
            // name must then show both in the block entity's record and in the player's known
            // copy.
            EditBox text = (EditBox) nameScreen.m_6702_().stream().filter(EditBox.class::isInstance).findFirst().orElseThrow();
            text.m_94144_("Kaer Morhen");
            buttons(nameScreen.m_6702_()).get(0).m_5691_(); // confirm
            assertEquals("Kaer Morhen", post.post_data.getName());
            assertEquals("Kaer Morhen", known.getPost(post.post_data.getId()).getName());
            CompoundTag sent = known.serializeNBT(); // the client's list with a post it never found
            // The known list is serialized, extended with an entry for a post the player never
            // found, at (9000, 64, 9000) under a random id, and sent back. The server must keep
            // only the one post the player discovered, so the size stays 1.
            sent.m_128437_("post_data", 10).add(new PostsInfo.PostData(UUID.randomUUID(), "Novigrad", level.m_46472_().m_135782_(), new BlockPos(9000, 64, 9000)).serializeNBT());
            Networking.sendToServer(new UpdatePostInfoToServerPacket(sent));
            assertEquals(1, known.getPosts().size());

            // later use: the list of known posts opens; its entry takes the player in front of the post
            dev.m_6034_(0, 64, 0);
            assertEquals(InteractionResult.SUCCESS, use(level, dev, pos));
            ContainerScreenPost listScreen = assertInstanceOf(ContainerScreenPost.class, mc.f_91080_);
            // Each list entry is a container of widgets, and its first Button starts the travel.
            // The player must land in the center of the block north of the post: for (500, 64,
            // 500) that is x 500.5 and z 499.5.
            GuiEventListener entry = listScreen.posts.get(0).m_6702_().get(0);
            buttons(((net.minecraft.client.gui.components.events.ContainerEventHandler) entry).m_6702_()).get(0).m_5691_();
            BlockPos front = pos.m_121945_(Direction.NORTH);
            assertEquals(front.m_123341_() + 0.5, dev.m_20185_(), 1e-6);
            assertEquals(front.m_123343_() + 0.5, dev.m_20189_(), 1e-6);

            // the travel key opens the travel screen; its Velen button takes the player to the level made
            // from the data (in velen_plains), its overworld button back; without the screen nothing moves him
            Networking.sendToServer(new TeleportToDimensionPacket("witcherworld:velen"));
            assertSame(level, dev.m_9236_());
            // Pressing Travel must open ContainerSelectDimension on the server and its screen on
            // the client. Button 0 moves the player into velen, and the biome under the player
            // must be velen_plains.
            press(KeyRegistry.Travel);
            assertInstanceOf(ContainerSelectDimension.class, dev.f_36096_);
            buttons(assertInstanceOf(ContainerScreenSelectDimension.class, mc.f_91080_).m_6702_()).get(0).m_5691_();
            assertSame(velen(host), dev.m_9236_());
            assertTrue(dev.m_9236_().m_204166_(dev.m_20183_()).m_203373_(new ResourceLocation("witcherworld", "velen_plains")));
            // A second Travel press and button 2 bring the player back. Buttons are picked by
            // index, so reordering them on the screen changes which one is pressed.
            press(KeyRegistry.Travel);
            buttons(mc.f_91080_.m_6702_()).get(2).m_5691_();
            assertSame(level, dev.m_9236_());
        } finally {
            // Closes any screen left open, sends the player back to the overworld origin even if
            // he ended in velen, and clears the post.
            if (mc.f_91080_ != null) host.localPlayer.m_6915_();
            dev.m_8999_(level, 0, 64, 0, 0, 0);
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            dev.m_6034_(0, 64, 0);
        }
    }

    private static ServerLevel velen(Launcher host) {
        // Builds the dimension key witcherworld:velen and asks the host's server for that level.
        return host.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("witcherworld", "velen")));
    }

    @Test
    void banditPatrolsFormInVelensPlainsNotInTheOverworld() {
        Launcher host = Launcher.start(true);
        try {
            // The overworld gets 200,000 checks and must yield no patrol. Velen gets up to
            // 2,000,000, and patrolMembers stops at the first group it finds.
            assertEquals(0, patrolMembers(host, host.level, 200_000));
            assertTrue(patrolMembers(host, velen(host), 2_000_000) > 0);
        } finally {
            // patrolMembers moves the player into the level it is given, so the player is sent
            // back to the overworld origin.
            host.player.m_8999_(host.level, 0, 64, 0, 0, 0);
        }
    }

    /** A player beside a village's meeting point (a bell) sees no patrol form around him in Velen's plains. */
    @Test
    void noBanditPatrolFormsBesideAVillagesBell() {
        Launcher host = Launcher.start(true);
        // The bell is three blocks off the floor center (2000, 64, 2000), where patrolMembers puts
        // the player, so he stands beside it. 400,000 checks must still find no bandit.
        BlockPos bell = new BlockPos(2003, 64, 2003);
        velen(host).m_46597_(bell, Blocks.f_50680_.m_49966_());
        try {
            assertEquals(0, patrolMembers(host, velen(host), 400_000));
        } finally {
            velen(host).m_46597_(bell, Blocks.f_50016_.m_49966_());
            host.player.m_8999_(host.level, 0, 64, 0, 0, 0);
        }
    }

    /** Bandits that formed around the player, standing on a stone floor in the level, within so many patrol
     * checks: the level's tick event alone is posted, at a time the check runs (every 4th tick), as the patrols'
     * countdown is thousands of ticks. */
    private static int patrolMembers(Launcher host, ServerLevel level, int checks) {
        List<BlockPos> floor = new ArrayList<>();
        // A 97 by 97 square of stone at y 63, with x and z from 1952 to 2048, gives the spawn a
        // floor around the player. The player stands on its center at 2000.5, 64, 2000.5.
        for (int x = -48; x <= 48; x++) for (int z = -48; z <= 48; z++) floor.add(new BlockPos(2000 + x, 63, 2000 + z));
        floor.forEach(p -> level.m_46597_(p, Blocks.f_50069_.m_49966_()));
        host.player.m_8999_(level, 2000.5, 64, 2000.5, 0, 0);
        List<PatrollingMonster> bandits = List.of();
        try {
            while (level.m_46467_() % 4 != 0) host.tick(1);
            // Stops after the given number of checks or at the first check that finds a patrol, so
            // the result is the size of the first group found, or 0.
            for (int i = 0; i < checks && bandits.isEmpty(); i++) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));
                // The search box is the floor's corner block (1952, 63, 1952) grown by 200 in
                // every direction, spanning x and z from 1752 to 2153. It takes in the whole floor
                // and the player.
                bandits = level.m_45976_(PatrollingMonster.class, new AABB(floor.get(0)).m_82400_(200));
            }
            return bandits.size();
        } finally {
            // Found bandits and the floor are removed before the caller asserts, so a failing call
            // still leaves no patrol and only air behind.
            bandits.forEach(Entity::m_146870_);
            floor.forEach(p -> level.m_46597_(p, Blocks.f_50016_.m_49966_()));
        }
    }

    /**
     * Keeps only the Button children, in their order, so index 0, 1, 2 counts the screen's buttons
     * alone, whatever other widgets sit among them.
     */
    private static List<Button> buttons(List<? extends GuiEventListener> children) {
        List<Button> out = new ArrayList<>();
        for (GuiEventListener c : children) if (c instanceof Button b) out.add(b);
        return out;
    }

    @Test
    void partyMenuCreatesJoinsAndLeavesTeams() {
        Launcher host = Launcher.start(true);
        ServerPlayer dev = host.player;
        Scoreboard board = host.server.m_129896_();
        Minecraft mc = Minecraft.m_91087_();
        PartyMenu menu = new PartyMenu();
        // The menu is handed to Minecraft before textbox1 and the buttons are used; the finally
        // block hands over null to take it off again.
        mc.m_91152_(menu);
        try {
            menu.textbox1.m_94144_("Wolves");
            // The button list is taken once; create, join and leave sit at 0, 1 and 2, and the
            // same button objects are still used after the render call.
            List<Button> b = buttons(menu.m_6702_());
            b.get(0).m_5691_(); // create
            assertNotNull(board.m_83489_("Wolves"));
            assertEquals(board.m_83489_("Wolves"), dev.m_5647_());

            // A team made directly on the scoreboard must be joinable by name. Joining it moves
            // the player from Wolves to Cats.
            board.m_83492_("Cats");
            menu.textbox1.m_94144_("Cats");
            b.get(1).m_5691_(); // join
            assertEquals(board.m_83489_("Cats"), dev.m_5647_());
            // Rendering refreshes the client's view. After it, the leave button must be visible
            // and the members list must hold one entry.
            menu.m_88315_(new GuiGraphics(mc, null), 0, 0, 0); // the client shows the party: its member and Leave
            assertTrue(b.get(2).f_93624_);
            assertEquals(1, menu.m_6702_().stream().filter(TeamMembersList.class::isInstance).map(TeamMembersList.class::cast).findFirst().orElseThrow().m_6702_().size());

            b.get(2).m_5691_(); // leave
            assertNull(dev.m_5647_());
        } finally {
            // Takes the player off whatever team is left and clears the screen.
            board.m_83495_(dev.m_6302_());
            mc.m_91152_(null);
        }
    }

    @Test
    void aDeerPostPlacedOnGrassStandsTwoBlocksHigh() {
        Launcher host = Launcher.start(true);
        ServerLevel level = host.level;
        // The post goes one block above the grass, at (540, 64, 540), and its component one block
        // higher, at y 65.
        BlockPos grass = new BlockPos(540, 63, 540), post = grass.m_7494_();
        level.m_46597_(grass, Blocks.f_50440_.m_49966_());
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.DEER_POST_ITEM.get()));
        try {
            // The item is used on the grass's top face. One tick then runs, so the post must still
            // stand on grass after the level has ticked.
            ModItems.DEER_POST_ITEM.get().m_6225_(new UseOnContext(host.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(grass), Direction.UP, grass, false)));
            host.tick(1); // the post still stands on grass
            assertTrue(level.m_8055_(post).m_60713_(ModBlocks.DEER_POST.get()));
            assertTrue(level.m_8055_(post.m_7494_()).m_60713_(ModBlocks.DEER_POST_COMPONENT.get()));
        } finally {
            // Clears the grass, the post and the component block, and empties the hand.
            for (BlockPos p : List.of(grass, post, post.m_7494_())) level.m_46597_(p, Blocks.f_50016_.m_49966_());
            host.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }

    /** Stone ground around the raid's center, for the rifts, which open up to 16 blocks away. */
    private static List<BlockPos> riftFloor(Launcher host, BlockPos at) {
        // 41 by 41 = 1,681 stone blocks at the center's own height, reaching 20 blocks out, 4 past
        // the farthest rift.
        List<BlockPos> floor = new ArrayList<>();
        for (int x = -20; x <= 20; x++) for (int z = -20; z <= 20; z++) floor.add(new BlockPos(at.m_123341_() + x, at.m_123342_(), at.m_123343_() + z));
        floor.forEach(f -> host.level.m_46597_(f, Blocks.f_50069_.m_49966_()));
        return floor;
    }

    @Test
    void aRuneUsedOnTheGroundStartsARiftRaidThatTicksWithTheLevel() throws ReflectiveOperationException {
        Launcher host = Launcher.start(true);
        ServerPlayer p = host.player;
        BlockPos at = new BlockPos(-3000, 63, -3000);
        List<BlockPos> floor = riftFloor(host, at);
        // Two runes, so the count left after one use can be asserted as 1.
        ItemStack runes = new ItemStack(ModItems.RUNE.get(), 2);
        p.m_21008_(InteractionHand.MAIN_HAND, runes);
        RiftRaid raid = null;
        try {
            // The rune is used on the top face of the center stone. The raid is then found through
            // the level cast to IRiftRaid.
            runes.m_41661_(new UseOnContext(p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(at), Direction.UP, at, false)));
            assertEquals(1, runes.m_41613_(), "a rune is used up");
            raid = ((IRiftRaid) host.level).getRiftRaidAt(at);
            assertNotNull(raid);
            // 301 ticks run one past the 300-tick countdown. After that the raid must be started
            // and have spawned at least one group.
            host.tick(301); // the countdown to the first wave
            assertTrue(raid.isStarted(), "the raid ticks with its level");
            assertTrue(raid.getGroupsSpawned() > 0);
            // The boss bar is read from the private field riftRaidEvent by reflection. The player,
            // far from the rift as the message says, must not be among its players.
            Field field = RiftRaid.class.getDeclaredField("riftRaidEvent");
            field.setAccessible(true);
            assertFalse(((ServerBossEvent) field.get(raid)).m_8324_().contains(p), "Dev, far from the rift, has no bar");
        } finally {
            // The raid is stopped only if it was found, then the floor and the hand are cleared.
            if (raid != null) raid.stop();
            floor.forEach(f -> host.level.m_46597_(f, Blocks.f_50016_.m_49966_()));
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }

    /** The pedestal holds one item: a coin offered to a full pedestal stays in the hand. */
    @Test
    void aPedestalTakesOneItemAndNoMore() {
        Launcher host = Launcher.start(true);
        ServerPlayer dev = host.player;
        ServerLevel level = host.level;
        BlockPos pos = new BlockPos(530, 64, 530);
        level.m_46597_(pos, ModBlocks.PEDESTAL.get().m_49966_());
        ItemStack coins = new ItemStack(ModItems.ITEMCOIN.get(), 2);
        dev.m_21008_(InteractionHand.MAIN_HAND, coins);
        try {
            // With two coins, the first use must succeed and take one. The second must return PASS
            // and take nothing, leaving one coin in the hand and one in slot 0 of the pedestal.
            assertEquals(InteractionResult.SUCCESS, use(level, dev, pos));
            assertEquals(1, coins.m_41613_());
            assertEquals(InteractionResult.PASS, use(level, dev, pos));
            assertEquals(1, coins.m_41613_(), "the second coin stays in the hand");
            assertEquals(1, ((PedestalBlockEntity) level.m_7702_(pos)).getInventory().m_8020_(0).m_41613_());
        } finally {
            dev.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
        }
    }

    /** Between rift waves the countdown runs its 300 ticks: a killed raider leaves its raid as it dies. */
    @Test
    void theNextRiftWaveComesAfterTheCountdown() {
        Launcher host = Launcher.start(true);
        ServerPlayer p = host.player;
        BlockPos at = new BlockPos(-3000, 63, -3000);
        List<BlockPos> floor = riftFloor(host, at);
        RiftRaid raid = null;
        try {
            // The raid is made directly through the level's raid manager at the center, without a
            // rune.
            raid = ((IRiftRaid) host.level).getRiftRaids().createOrExtendRaid(p, at);
            while (raid.getGroupsSpawned() == 0) host.tick(1);
            for (int wave = 1; wave <= 2; wave++) {
                host.tick(1); // the wave's first tick
                // Raiders are the living entities within 60 blocks of the center whose persistent
                // riftRaidId equals this raid's id.
                for (LivingEntity raider : host.level.m_45976_(LivingEntity.class, new AABB(at).m_82400_(60)))
                    if (raider.getPersistentData().m_128451_("riftRaidId") == raid.getId()) {
                        // Health is set to 0.5, then a 1-point attack from the player follows, so
                        // every raider dies by the player's hand.
                        raider.m_21153_(0.5F); // worn down, then Dev's blow
                        raider.m_6469_(raider.m_269291_().m_269075_(p), 1);
                        assertTrue(raider.m_21224_());
                    }
                // Counts ticks until the next group appears, capped at 1000 so a stalled raid
                // fails the assert instead of hanging. The count must reach at least 300, the
                // countdown between waves.
                int ticks = 0;
                while (raid.getGroupsSpawned() == wave && ticks < 1000) { host.tick(1); ticks++; }
                assertEquals(wave + 1, raid.getGroupsSpawned());
                assertTrue(ticks >= 300, "the next wave came after " + ticks + " ticks");
            }
        } finally {
            if (raid != null) raid.stop();
            floor.forEach(f -> host.level.m_46597_(f, Blocks.f_50016_.m_49966_()));
        }
    }

    @Test
    void stoneChestOpensItsMenu() {
        Launcher host = Launcher.start(true);
        ServerPlayer dev = host.player;
        ServerLevel level = host.level;
        BlockPos pos = new BlockPos(520, 64, 520);
        level.m_46597_(pos, ModBlocks.STONE_CHEST.get().m_49966_());
        try {
            TileStoneChest chest = (TileStoneChest) level.m_7702_(pos);
            // Seven coins go into slot 4 of the chest, and slot 4 of the opened menu must show the
            // same seven.
            chest.m_6836_(4, new ItemStack(ModItems.ITEMCOIN.get(), 7));
            // Use returns CONSUME and must set the chest's isOpen flag and give the player a
            // StoneChestContainer menu.
            assertEquals(InteractionResult.CONSUME, use(level, dev, pos));
            assertTrue(chest.isOpen);
            StoneChestContainer menu = assertInstanceOf(StoneChestContainer.class, dev.f_36096_);
            assertEquals(7, menu.m_38853_(4).m_7993_().m_41613_());
        } finally {
            if (Minecraft.m_91087_().f_91080_ != null) host.localPlayer.m_6915_();
            // If the chest menu is still the player's open menu, it is replaced with the player's
            // f_36095_ menu, so no leftover container remains.
            if (dev.f_36096_ instanceof StoneChestContainer) dev.f_36096_ = dev.f_36095_;
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            // Removes item entities within one block of the cleared chest, since clearing a stone
            // chest drops its contents, as the broken-chest test expects.
            level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(1)).forEach(Entity::m_146870_);
        }
    }

    @Test
    void everyModEntityIsMadeAddedAndTicked() throws IllegalAccessException {
        Launcher host = Launcher.start(true);
        ServerLevel level = host.level;
        List<Entity> made = new ArrayList<>();
        try {
            // Every public field of ModEntities that holds a RegistryObject is taken as an entity
            // type. Each one is made in the host level, placed at (700, 64, 700), must be accepted
            // by the level, and, if living, must start with health above 0.
            for (java.lang.reflect.Field f : ModEntities.class.getFields()) {
                if (!(f.get(null) instanceof RegistryObject<?> type)) continue;
                Entity e = ((EntityType<?>) type.get()).m_20615_(level);
                assertNotNull(e, type.getId().toString());
                e.m_6034_(700, 64, 700);
                assertTrue(level.m_7967_(e), type.getId().toString());
                made.add(e);
                if (e instanceof LivingEntity living) assertTrue(living.m_21223_() > 0, type.getId() + " has health");
            }
            // Five ticks then run all the created entities together.
            host.tick(5);
        } finally {
            // Every created entity is removed, even when a later type failed.
            made.forEach(Entity::m_146870_);
        }
    }

    @Test
    void horseRulesOnlyRiddenHorsesNewestCopyAndRevivalAtFullHealth() {
        Launcher host = Launcher.start(true);
        ServerPlayer dev = host.player;
        ServerLevel level = host.level;
        Vec3 at = dev.m_20182_();
        IHorseOwner owner = HorseOwnerCapability.getHorse(dev).orElseThrow(IllegalStateException::new);
        // Two horses stand two blocks apart, at (80, 64, 80) and (82, 64, 80), with the player at
        // the first.
        AbstractHorse first = EntityType.f_20457_.m_20615_(level), second = EntityType.f_20457_.m_20615_(level);
        first.m_6034_(80, 64, 80);
        second.m_6034_(82, 64, 80);
        level.m_7967_(first);
        level.m_7967_(second);
        dev.m_6034_(80, 64, 80);
        List<AbstractHorse> called = new ArrayList<>();
        try {
            // not riding: nothing becomes the player's
            String before = owner.getUUID();
            press(KeyRegistry.setHorsePersonal);
            assertEquals(before, owner.getUUID());

            // a newer horse of the player: the older copy leaves
            dev.m_20329_(first);
            // Binding first, then second, makes second the newest. After one tick the first copy
            // must be gone and the second kept.
            press(KeyRegistry.setHorsePersonal);
            dev.m_8127_();
            dev.m_20329_(second);
            press(KeyRegistry.setHorsePersonal);
            dev.m_8127_();
            host.tick(1);
            assertTrue(first.m_213877_(), "older horse removed");
            assertFalse(second.m_213877_());

            // killed with a saddle-bag load: the whistle brings it back healed and emptied
            second.m_6469_(level.m_269111_().m_269425_(), 20F);
            assertTrue(second.m_21223_() < second.m_21233_());
            second.m_6074_();
            second.m_146870_();
            dev.m_6034_(90, 64, 90);
            press(KeyRegistry.whistle);
            called.addAll(level.m_45976_(AbstractHorse.class, dev.m_20191_().m_82400_(2)));
            called.removeIf(Entity::m_213877_);
            assertEquals(1, called.size());
            assertEquals(called.get(0).m_21233_(), called.get(0).m_21223_(), 1e-6);
        } finally {
            dev.m_8127_();
            dev.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
            first.m_146870_();
            second.m_146870_();
            called.forEach(Entity::m_146870_);
        }
    }

    @Test
    void postRulesUnknownPostsAreNoDestinationAndKnownOnesSurviveRespawn() {
        Launcher host = Launcher.start(true);
        ServerPlayer dev = host.player;
        ServerLevel level = host.level;
        // With the player at the origin, a teleport packet to a post he never discovered must
        // leave X at 0.
        dev.m_6034_(0, 64, 0);
        BlockPos unknown = new BlockPos(540, 64, 540);
        level.m_46597_(unknown, ModBlocks.POST.get().m_49966_());
        try {
            Networking.INSTANCE.sendToServer(new PostTeleportPlayerPacket(unknown, new ResourceLocation("minecraft:overworld")));
            assertEquals(0, dev.m_20185_(), 1e-6);

            GameProfile p = new GameProfile(java.util.UUID.randomUUID(), "Ghost");
            // Two ServerPlayer objects share one profile, standing for the player before and after
            // death. The Clone event, with its death flag true, must carry the known post to the
            // new object.
            ServerPlayer old = new ServerPlayer(host.server, level, p), respawned = new ServerPlayer(host.server, level, p);
            PostsInfo.PostData data = new PostsInfo.PostData(java.util.UUID.randomUUID(), "Oxenfurt", new ResourceLocation("minecraft:overworld"), unknown);
            PostsInfoCapability.getInfo(old).orElseThrow(IllegalStateException::new).addPost(data);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, old, true));
            IPostsInfo kept = PostsInfoCapability.getInfo(respawned).orElseThrow(IllegalStateException::new);
            assertEquals("Oxenfurt", kept.getPost(data.getId()).getName());
        } finally {
            level.m_46597_(unknown, Blocks.f_50016_.m_49966_());
        }
    }

    @Test
    void partyRulesTakenBlankOrUnknownNamesAndOthersChangeNothing() {
        Launcher host = Launcher.start(true);
        ServerPlayer dev = host.player;
        Scoreboard board = host.server.m_129896_();
        PlayerTeam taken = board.m_83492_("Griffins");
        try {
            // Griffins already exists, so CREATE with that name must not put the player in any
            // team. A blank name, and JOIN with a name no team has, must also leave the player
            // teamless.
            Networking.INSTANCE.sendToServer(new ManagePartyToServerPacket(dev.m_20148_(), ManagePartyToServerPacket.Party.CREATE, "Griffins"));
            assertNull(dev.m_5647_(), "a taken name is not created again");
            Networking.INSTANCE.sendToServer(new ManagePartyToServerPacket(dev.m_20148_(), ManagePartyToServerPacket.Party.CREATE, " "));
            assertNull(dev.m_5647_());
            Networking.INSTANCE.sendToServer(new ManagePartyToServerPacket(dev.m_20148_(), ManagePartyToServerPacket.Party.JOIN, "Nobody"));
            assertNull(dev.m_5647_());

            // With the player in Griffins, a LEAVE packet that carries a random UUID must leave
            // the player's team unchanged.
            board.m_6546_(dev.m_6302_(), taken);
            Networking.INSTANCE.sendToServer(new ManagePartyToServerPacket(java.util.UUID.randomUUID(), ManagePartyToServerPacket.Party.LEAVE));
            assertEquals(taken, dev.m_5647_(), "leave names someone else");
        } finally {
            board.m_83495_(dev.m_6302_());
        }
    }

    @Test
    void stoneChestRulesBlockedLidAndContentsDropWhenBroken() {
        Launcher host = Launcher.start(true);
        ServerPlayer dev = host.player;
        ServerLevel level = host.level;
        BlockPos pos = new BlockPos(560, 64, 560);
        level.m_46597_(pos, ModBlocks.STONE_CHEST.get().m_49966_());
        // Stone on the block above the chest blocks the lid. Use still returns CONSUME, but the
        // chest must stay shut and open no menu.
        level.m_46597_(pos.m_7494_(), Blocks.f_50069_.m_49966_());
        try {
            TileStoneChest chest = (TileStoneChest) level.m_7702_(pos);
            chest.m_6836_(0, new ItemStack(ModItems.ITEMCOIN.get(), 3));
            assertEquals(InteractionResult.CONSUME, use(level, dev, pos));
            assertFalse(chest.isOpen);
            assertFalse(dev.f_36096_ instanceof StoneChestContainer, "no menu behind a blocked lid");

            // Replacing the chest with air must drop its three coins as a single item entity
            // within one block.
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            List<ItemEntity> drops = level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(1));
            assertEquals(1, drops.size());
            assertEquals(3, drops.get(0).m_32055_().m_41613_());
            drops.forEach(Entity::m_146870_);
        } finally {
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            level.m_46597_(pos.m_7494_(), Blocks.f_50016_.m_49966_());
        }
    }

    @Test
    void wolvesSpawnOnlyOnGround() {
        Launcher host = Launcher.start(true);
        ServerLevel level = host.level;
        BlockPos pos = new BlockPos(600, 64, 600);
        // Above bare air at (600, 64, 600), the natural spawn check for WOLF must fail. With stone
        // placed below, it must pass, using the level's own random source.
        assertFalse(SpawnPlacements.m_217074_(ModEntities.WOLF.get(), level, MobSpawnType.NATURAL, pos, level.f_46441_));
        level.m_46597_(pos.m_7495_(), Blocks.f_50069_.m_49966_());
        try {
            assertTrue(SpawnPlacements.m_217074_(ModEntities.WOLF.get(), level, MobSpawnType.NATURAL, pos, level.f_46441_));
        } finally {
            level.m_46597_(pos.m_7495_(), Blocks.f_50016_.m_49966_());
        }
    }

    @Test
    void onlyCompatsOfLoadedModsInRangeAreKept() throws ReflectiveOperationException {
        Launcher.start(true);
        // The live loader's private compats list is read by reflection. It must be empty, because
        // the compat whose mod is not loaded stays off.
        java.lang.reflect.Field compats = ModCompatLoader.class.getDeclaredField("compats");
        compats.setAccessible(true);
        assertEquals(List.of(), compats.get(WitcherWorld.compatLoader), "mca is not loaded: its compat stays off");

        // A fresh loader gets five compats, each recording its id and range when run: one for an
        // absent mod, three witcherworld ranges, and one witcherworld entry with no range.
        List<String> ran = new ArrayList<>();
        ModCompatLoader loader = new ModCompatLoader();
        for (String[] c : new String[][] {{"mca", null}, {"witcherworld", "[0.5,)"}, {"witcherworld", "[2.0,)"}, {"witcherworld", "[1.0"}, {"witcherworld", null}}) {
            loader.addModCompat(new IModCompat() {
                public String getModID() { return c[0]; }
                public String getVersionRange() { return c[1]; }
                public void onInit(Phase phase, ParallelDispatchEvent event) { ran.add(c[0] + " " + c[1]); }
            });
        }
        // Running the COMMON phase must call only the [0.5,) entry and the entry with no range, in
        // the order they were added. The absent mod, [2.0,) and the range written as [1.0 are left
        // out.
        loader.onInit(ICompatInit.Phase.COMMON, new FMLCommonSetupEvent());
        assertEquals(List.of("witcherworld [0.5,)", "witcherworld null"), ran);
    }
}
