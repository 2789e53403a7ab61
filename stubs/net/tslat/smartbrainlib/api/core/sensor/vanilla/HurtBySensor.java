// Stand-in for SmartBrainLib's HurtBySensor: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Remembers what hurt the entity, for 40 ticks after the hit while it lives.
 */
public class HurtBySensor<E extends LivingEntity> extends ExtendedSensor<E> {
    public HurtBySensor() {
        setScanRate(entity -> 1);
    }

    @Override
    public List<MemoryModuleType<?>> memoriesUsed() {
        // Omits HURT_BY, which SmartBrainLib's HurtBySensor also fills.
        return List.of(MemoryModuleType.HURT_BY_ENTITY);
    }

    @Override
    protected void m_5578_(ServerLevel level, E entity) {
        LivingEntity attacker = entity.m_21188_();
        if (attacker != null && attacker.m_6084_() && entity.f_19797_ - entity.m_21213_() <= 40) BrainUtils.setMemory(entity, MemoryModuleType.HURT_BY_ENTITY, attacker);
        else BrainUtils.clearMemory(entity, MemoryModuleType.HURT_BY_ENTITY);
    }
}
