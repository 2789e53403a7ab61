// Stand-in for SmartBrainLib's NearbyLivingEntitySensor: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

import java.util.Comparator;
import java.util.List;
import java.util.function.BiPredicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Remembers the living entities within 16 blocks of the entity that pass the predicate (target, entity),
 * nearest first, and those of them it can see.
 */
public class NearbyLivingEntitySensor<E extends LivingEntity> extends ExtendedSensor<E> {
    protected BiPredicate<LivingEntity, E> predicate = (target, entity) -> true;

    public NearbyLivingEntitySensor<E> setPredicate(BiPredicate<LivingEntity, E> predicate) {
        this.predicate = predicate;
        return this;
    }

    @Override
    public List<MemoryModuleType<?>> memoriesUsed() {
        return List.of(MemoryModuleType.NEAREST_LIVING_ENTITIES, MemoryModuleType.NEAREST_VISIBLE_LIVING_ENTITIES);
    }

    @Override
    protected void m_5578_(ServerLevel level, E entity) {
        List<LivingEntity> near = level.m_45976_(LivingEntity.class, entity.m_20191_().m_82400_(16.0)).stream()
                .filter(e -> e != entity && e.m_6084_() && predicate.test(e, entity))
                .sorted(Comparator.comparingDouble(entity::m_20280_)).toList();
        BrainUtils.setMemory(entity, MemoryModuleType.NEAREST_LIVING_ENTITIES, near);
        BrainUtils.setMemory(entity, MemoryModuleType.NEAREST_VISIBLE_LIVING_ENTITIES, near.stream().filter(entity::m_142582_).toList());
    }
}
