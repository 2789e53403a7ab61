package pelvitix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import net.minecraftforge.standin.Launcher;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.entities.mobs.witcherwolf.WitcherWolf;
import pelvitix.init.ModEntities;

/** The creatures' own AI as the server runs it: goals, SmartBrainLib brains, the villager's brain with the mod's mixins. */
class CreatureAiTest {

    private static <T extends Mob> T spawn(Launcher host, EntityType<T> type, double dx, double dz) {
        T mob = type.m_20615_(host.level);
        mob.m_6034_(host.player.m_20185_() + dx, host.player.m_20186_(), host.player.m_20189_() + dz);
        host.level.m_7967_(mob);
        return mob;
    }

    /** A mob ten levels above Dev, so that the mod's level rules leave its hits on him above zero. */
    private static <T extends Mob> T stronger(Launcher host, T mob) {
        mob.getPersistentData().m_128405_("entityLevel", EntityLevelCapability.getLevel(host.player).orElse(null).getLevel() + 10);
        return mob;
    }

    /** Ticks until Dev is hurt by the mob (at most the given ticks); Dev is healed again after. */
    private static boolean hurtsDev(Launcher host, Mob mob, int maxTicks) {
        ServerPlayer dev = host.player;
        dev.m_21153_(dev.m_21233_());
        float health = dev.m_21223_();
        try {
            for (int i = 0; i < maxTicks && dev.m_21223_() >= health; i++) host.tick(1);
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
        ItemEntity meat = new ItemEntity(host.level, wolf.m_20185_() + 3, wolf.m_20186_(), wolf.m_20189_(), new ItemStack(Items.f_42658_));
        meat.m_32052_(host.player.m_20148_());
        host.level.m_7967_(meat);
        try {
            for (int i = 0; i < 200 && wolf.m_269323_() == null; i++) host.tick(1);
            assertTrue(meat.m_213877_());
            assertSame(host.player, wolf.m_269323_());
            assertTrue(wolf.m_21205_().m_41619_());
        } finally {
            wolf.m_146870_();
        }
    }
}
