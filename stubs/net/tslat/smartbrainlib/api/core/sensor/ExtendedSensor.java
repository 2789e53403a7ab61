// Stand-in for SmartBrainLib's ExtendedSensor: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.sensor;

import java.util.List;
import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.ai.sensing.SensorType;

/**
 * A brain sensor that fills memories every scanRate ticks (20 unless set), the first time on its first tick.
 */
public abstract class ExtendedSensor<E extends LivingEntity> extends Sensor<E> {
    protected Function<E, Integer> scanRate = entity -> 20;

    public ExtendedSensor<E> setScanRate(Function<E, Integer> function) {
        this.scanRate = function;
        return this;
    }

    public List<MemoryModuleType<?>> memoriesUsed() {
        return List.of();
    }

    // The registered type of this sensor; SmartBrainLib's own sensor types are not registered here.
    public SensorType<? extends ExtendedSensor<?>> type() {
        return null;
    }

    private long nextTickTime;

    @Override
    public void m_26826_(ServerLevel level, E entity) {
        if (level.m_46467_() < nextTickTime) return;
        nextTickTime = level.m_46467_() + scanRate.apply(entity);
        m_5578_(level, entity);
    }

    @Override
    protected void m_5578_(ServerLevel level, E entity) {
    }
}
