/*
 * Exercises the player's own actions, mostly by calling the client's game mode with client-side
 * objects, then checks the server world and the client's screen. witcher() gives each test a Dev
 * who is a level 20 human witcher with reset abilities and an empty main hand, and seen() ticks
 * once so a server entity has a client copy to act on. Each test undoes what it placed in the
 * world or the inventory in a finally block.
 */
package pelvitix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.standin.Launcher;

import pelvitix.capability.dwarf.IPlayerDwarf;
import pelvitix.capability.dwarf.PlayerDwarfCapability;
import pelvitix.gui.crafting.ContainerCrafting;
import pelvitix.gui.crafting.CraftingScreen;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModVillagerProfession;

/** The player's own actions through the client, as the game sends them to the server: right clicks, breaking a block, an attack. */
class PlayerActionsTest {

    private static Launcher witcher() {
        Launcher host = Launcher.start(true);
        // Called first so nothing a previous test opened is still open; the herbalist test uses
        // the same call to close its screen.
        host.localPlayer.m_6915_();
        host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN WITCHER");
        host.runCommand("WitcherWorld resetAbilities Dev");
        host.runCommand("WitcherWorld playerLevel set Dev 20");
        host.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        return host;
    }

    /** The client's copy of a server entity, once a tick has shown it to the client. */
    private static Entity seen(Launcher host, Entity e) {
        host.tick(1);
        // Null if the client still has no entity with that id after the tick.
        return Minecraft.m_91087_().f_91073_.m_6815_(e.m_19879_());
    }

    /** Each tick the server sends the player's inventory to the players near him, and leaves his stacks as they are. */
    @Test
    void theInventorySentEachTickLeavesThePlayersStacksAsTheyAre() {
        Launcher host = witcher();
        ServerPlayer p = host.player;
        // One item in slot 30, so picking up another of the same item must stack onto it.
        p.m_150109_().m_6836_(30, new ItemStack(Items.f_42000_));
        try {
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p)); // the list now holds the live stacks, as after login
            host.tick(1);
            // Adding a second one must merge into slot 30: a count of 2 and no tag show the tick's
            // send left the live stack unchanged.
            p.m_150109_().m_36054_(new ItemStack(Items.f_42000_));
            assertEquals(2, p.m_150109_().m_8020_(30).m_41613_(), "a picked-up torch goes onto the one there");
            assertNull(p.m_150109_().m_8020_(30).m_41783_());
        } finally {
            // Slot emptied even if an assertion fails.
            p.m_150109_().m_6836_(30, ItemStack.f_41583_);
        }
    }

    @Test
    void rightClickingAHerbalistOpensItsCraftingScreen() {
        Launcher host = witcher();
        ServerPlayer p = host.player;
        Minecraft mc = Minecraft.m_91087_();
        Villager herbalist = new Villager(EntityType.f_20492_, host.level);
        // The mod's herbalist profession, at villager level 1.
        herbalist.m_34375_(new VillagerData(ModVillagerProfession.HERBALIST.get(), 1));
        // One block east of Dev, within reach for an interaction.
        herbalist.m_6034_(p.m_20185_() + 1, p.m_20186_(), p.m_20189_());
        host.level.m_7967_(herbalist);
        try {
            // The client copy from seen is the target, as it would be for a real right click.
            mc.f_91072_.m_105226_(host.localPlayer, seen(host, herbalist), InteractionHand.MAIN_HAND);
            assertInstanceOf(CraftingScreen.class, mc.f_91080_);
            // The open menu's proffesion field tells which crafting table was opened.
            assertEquals("herbalist", ((ContainerCrafting) host.localPlayer.f_36096_).proffesion);
        } finally {
            host.localPlayer.m_6915_();
            herbalist.m_146870_();
        }
    }

    @Test
    void aDwarfWithChargesBreakingSilverOreByHandGetsTheExtraOre() {
        Launcher host = witcher();
        ServerPlayer p = host.player;
        IPlayerDwarf dwarf = PlayerDwarfCapability.getDwarf(p).orElseThrow();
        // The block just west of Dev's feet, within reach.
        BlockPos at = p.m_20183_().m_121945_(Direction.WEST);
        BlockState ore = ModBlocks.SILVEROREBLOCK.get().m_49966_();
        Item oreItem = ore.m_60734_().m_5456_();
        host.level.m_46597_(at, ore);
        // Four charges, all of which the assertion below expects one break to use up.
        dwarf.setIronPickaxe(4);
        // Empty until the drops are found, so the finally block can run after an earlier failure.
        List<Entity> drops = List.of();
        try {
            // The break goes through the client and must report success.
            assertTrue(Minecraft.m_91087_().f_91072_.m_105267_(at));
            assertTrue(host.level.m_8055_(at).m_60795_(), "the ore is broken");
            // Only item entities of the ore's own item within one block of the spot count.
            drops = host.level.m_6249_(null, new AABB(at).m_82400_(1), e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == oreItem);
            assertEquals(1, drops.size(), "without a pickaxe the ore drops nothing of itself; the charges give one");
            assertEquals(0, dwarf.getIronPickaxe(), "the charges are spent");
        } finally {
            drops.forEach(Entity::m_146870_);
            // The skill reset and the spot set back to air, so later tests see neither.
            dwarf.resetMinerSkill();
            host.level.m_46597_(at, Blocks.f_50016_.m_49966_());
        }
    }

    @Test
    void aFallingPlayersSwordHitIsNoVanillaCriticalHit() {
        Launcher host = witcher();
        ServerPlayer p = host.player;
        LivingEntity zombie = EntityType.f_20501_.m_20615_(host.level);
        zombie.m_6034_(p.m_20185_() + 2, p.m_20186_(), p.m_20189_());
        host.level.m_7967_(zombie);
        // Max health and health both at 1024, so the sword cannot kill it and the health lost
        // equals the damage dealt.
        zombie.m_21051_(Attributes.f_22276_).m_22100_(1024);
        zombie.m_21153_(1024);
        try {
            p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42383_));
            Entity target = seen(host, zombie); // the tick also brings the sword's damage to the attributes
            // The attack damage attribute after the tick, the value the hit is compared with.
            float damage = (float) p.m_21133_(Attributes.f_22281_);
            p.f_19789_ = 1.0F; // in the air after a jump, falling, as the client's moves report
            // Not on the ground and falling: the state in which a vanilla hit would be a critical.
            p.m_6853_(false);
            Minecraft.m_91087_().f_91072_.m_105223_(host.localPlayer, target);
            // Within 0.01 of the plain damage; a critical would cost 1.5 times as much, so 6
            // damage would become 9.
            assertEquals(damage, 1024 - zombie.m_21223_(), 0.01, "not 1.5 times the damage");
        } finally {
            p.f_19789_ = 0.0F;
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            zombie.m_146870_();
        }
    }
}
