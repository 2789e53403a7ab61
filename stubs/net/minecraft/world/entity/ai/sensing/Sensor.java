// Stand-in for Minecraft's Sensor: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

// fills memories of the brain it belongs to: doTick runs once every 20 ticks
public abstract class Sensor<E extends LivingEntity> {
    /**
     * No random first delay, unlike the game's.
     */
    private long nextScan;

    // tick
    public void m_26826_(ServerLevel level, E entity) {
        if (level.m_46467_() < nextScan) return;
        nextScan = level.m_46467_() + 20;
        m_5578_(level, entity);
    }

    // doTick
    protected abstract void m_5578_(ServerLevel level, E entity);
}
