// Stand-in for Minecraft's VillagerPanicTrigger: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.schedule.Activity;

// while a hostile is remembered near the villager, panic is its active activity
public class VillagerPanicTrigger implements BehaviorControl<Villager> {
    private boolean running;

    public VillagerPanicTrigger() {
    }

    /**
     * Only a remembered hostile counts here, unlike the game, which also panics a villager that
     * was hurt.
     */
    private static boolean alarmed(Villager villager) {
        return villager.m_6274_().m_21952_(MemoryModuleType.NEAREST_HOSTILE).isPresent();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean tryStart(ServerLevel level, Villager villager, long gameTime) {
        if (!alarmed(villager)) return false;
        running = true;
        villager.m_6274_().m_21936_(MemoryModuleType.f_26370_);
        villager.m_6274_().m_21936_(MemoryModuleType.LOOK_TARGET);
        villager.m_6274_().setActiveActivityIfPossible(Activity.PANIC);
        return true;
    }

    @Override
    public void tickOrStop(ServerLevel level, Villager villager, long gameTime) {
        if (!alarmed(villager)) doStop(level, villager, gameTime);
    }

    // calm again: back to the default activity
    @Override
    public void doStop(ServerLevel level, Villager villager, long gameTime) {
        running = false;
        villager.m_6274_().useDefaultActivity();
    }
}
