/*
 * Spawns the mod's creatures and vanilla villagers in the host's level near Dev, then advances the
 * server tick by tick to watch their AI act. The cases are attacking Dev, eating meat Dev threw
 * and being tamed, panicking near a bandit, remembering a tavern block as a meeting point, and
 * taking a job at the mod's job-site block. Attackers get a level ten above Dev's, and hurtsDev
 * restores Dev's health before and after. Each test cleans up what it spawned in a finally block.
 * Spawn offsets keep the scenes apart, for instance villagers 60 and 80 blocks along x.
 */
package pelvitix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import net.minecraftforge.standin.Launcher;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.entities.mobs.witcherwolf.WitcherWolf;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModEntities;
import pelvitix.init.ModVillagerProfession;

/** The creatures' own AI as the server runs it: goals, SmartBrainLib brains, the villager's brain with the mod's mixins. */
class CreatureAiTest {

    private static <T extends Mob> T spawn(Launcher host, EntityType<T> type, double dx, double dz) {
        T mob = type.m_20615_(host.level);
        // The mob stands at Dev's height, offset by dx on x and dz on z, and is added to the level
        // before it is returned.
        mob.m_6034_(host.player.m_20185_() + dx, host.player.m_20186_(), host.player.m_20189_() + dz);
        host.level.m_7967_(mob);
        return mob;
    }

    /** A mob ten levels above Dev, so that the mod's level rules leave its hits on him above zero. */
    private static <T extends Mob> T stronger(Launcher host, T mob) {
        // The level goes into the mob's persistent data under "entityLevel", for example Dev at
        // level 4 gives 14.
        mob.getPersistentData().m_128405_("entityLevel", EntityLevelCapability.getLevel(host.player).orElse(null).getLevel() + 10);
        return mob;
    }

    /** Ticks until Dev is hurt by the mob (at most the given ticks); Dev is healed again after. */
    private static boolean hurtsDev(Launcher host, Mob mob, int maxTicks) {
        ServerPlayer dev = host.player;
        // Health is set to its maximum first, so the starting value is known and any loss counts
        // as a hit.
        dev.m_21153_(dev.m_21233_());
        float health = dev.m_21223_();
        try {
            // The loop ends at the first tick where Dev's health drops, or after maxTicks ticks
            // without a hit.
            for (int i = 0; i < maxTicks && dev.m_21223_() >= health; i++) host.tick(1);
            // Both a drop in health and this very mob as the recorded attacker are required, so
            // damage from any other source does not pass.
            return dev.m_21223_() < health && dev.m_21188_() == mob;
        } finally {
            mob.m_146870_();
            dev.m_21153_(dev.m_21233_());
        }
    }

    @Test
    void aDrownerGoesForDevAndHitsHimByItsOwnGoal() {
        Launcher host = Launcher.start(true);
        Mob drowner = stronger(host, spawn(host, ModEntities.DROWNED.get(), 6, 0));
        assertTrue(hurtsDev(host, drowner, 400));
    }

    @Test
    void aHarpysBrainTargetsDevAndHitsHim() {
        Launcher host = Launcher.start(true);
        Mob harpy = stronger(host, spawn(host, ModEntities.HARPY.get(), 0, 5));
        assertTrue(hurtsDev(host, harpy, 400));
    }

    @Test
    void aWitcherWolfGoesForMeatDevThrowsNextToItAndEatingItIsTamedByHim() {
        Launcher host = Launcher.start(true);
        WitcherWolf wolf = spawn(host, ModEntities.WITCHER_WOLF.get(), 30, 0); // out of sight of Dev, or it would go for him
        // The meat lies 3 blocks from the wolf along x, close enough for the wolf to find.
        ItemEntity meat = new ItemEntity(host.level, wolf.m_20185_() + 3, wolf.m_20186_(), wolf.m_20189_(), new ItemStack(Items.f_42658_));
        // The meat records Dev as its thrower, which is what makes Dev the owner once the wolf
        // eats it.
        meat.m_32052_(host.player.m_20148_());
        host.level.m_7967_(meat);
        try {
            // Up to 200 ticks, stopping as soon as the wolf has an owner.
            for (int i = 0; i < 200 && wolf.m_269323_() == null; i++) host.tick(1);
            assertTrue(meat.m_213877_());
            assertSame(host.player, wolf.m_269323_());
            // The wolf's main-hand stack is empty, so it ate the meat rather than carrying it.
            assertTrue(wolf.m_21205_().m_41619_());
        } finally {
            wolf.m_146870_();
        }
    }

    @Test
    void aVillagerPanicsWithABanditFiveBlocksAwayAndNotAtNine() {
        Launcher host = Launcher.start(true);
        Villager villager = spawn(host, EntityType.f_20492_, 60, 0);
        // The bandit spawns 9 blocks from the villager (69 against 60), a distance that must not
        // cause panic.
        Mob bandit = spawn(host, ModEntities.BANDIT.get(), 69, 0);
        bandit.m_21557_(true); // stands still: its own AI is not part of this job
        try {
            // 30 ticks give the villager's brain time to sense its surroundings before the check.
            host.tick(30);
            assertFalse(villager.m_6274_().isActive(Activity.PANIC));
            // Moving the bandit 5 blocks along x from the villager brings it within panic range.
            bandit.m_6034_(villager.m_20185_() + 5, villager.m_20186_(), villager.m_20189_());
            host.tick(30);
            assertTrue(villager.m_6274_().isActive(Activity.PANIC));
        } finally {
            villager.m_146870_();
            bandit.m_146870_();
        }
    }

    /** A villager (jobless) next to a block of the mod's, after the ticks its brain needs to find it. */
    private static void villagerBeside(Launcher host, Block block, Consumer<Villager> check) {
        // Spawned at 80 blocks, apart from the other tests' villagers, and the block goes one
        // block east of it.
        Villager villager = spawn(host, EntityType.f_20492_, 80, 0);
        BlockPos pos = beside(villager);
        host.level.m_7731_(pos, block.m_49966_(), 3);
        try {
            host.tick(60);
            check.accept(villager);
        } finally {
            villager.m_146870_();
            // The block is replaced by air again whether or not the check passed.
            host.level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }

    private static BlockPos beside(Villager villager) {
        return new BlockPos(villager.m_146903_() + 1, villager.m_146904_(), villager.m_146907_());
    }

    @Test
    void aVillagerNearTheTavernRemembersItAsItsMeetingPoint() {
        Launcher host = Launcher.start(true);
        // The meeting-point memory holds a GlobalPos; only its block position is compared with the
        // placed block.
        villagerBeside(host, ModBlocks.BEER_JAR.get(), villager -> assertEquals(beside(villager),
                villager.m_6274_().m_21952_(MemoryModuleType.f_26362_).map(GlobalPos::m_122646_).orElse(null)));
    }

    @Test
    void aJoblessVillagerNextToTheWeaponMastersJobSiteBecomesAWeaponMaster() {
        Launcher host = Launcher.start(true);
        villagerBeside(host, ModBlocks.MASTER_CAULDRON_BLOCK.get(), villager -> assertSame(ModVillagerProfession.WEAPON_MASTER.get(), villager.m_7141_().m_35571_()));
    }
}
