package pelvitix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

import net.minecraftforge.standin.Launcher;

import pelvitix.init.ModEntities;

/** The creatures' own AI as the server runs it: goals, SmartBrainLib brains, the villager's brain with the mod's mixins. */
class CreatureAiTest {

    private static <T extends Mob> T spawn(Launcher host, EntityType<T> type, double dx, double dz) {
        T mob = type.m_20615_(host.level);
        mob.m_6034_(host.player.m_20185_() + dx, host.player.m_20186_(), host.player.m_20189_() + dz);
        host.level.m_7967_(mob);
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
        Mob drowner = spawn(host, ModEntities.DROWNED.get(), 6, 0);
        assertTrue(hurtsDev(host, drowner, 400));
    }
}
