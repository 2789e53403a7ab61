// Stand-in for SmartBrainLib's NearbyItemsSensor: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.sensor.custom;

import java.util.Comparator;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.item.ItemEntity;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Remembers the nearest item entity within 32 blocks (16 up or down) that the mob wants to pick up and can see.
 */
public class NearbyItemsSensor<E extends Mob> extends ExtendedSensor<E> {
    @Override
    public List<MemoryModuleType<?>> memoriesUsed() {
        return List.of(MemoryModuleType.NEAREST_VISIBLE_WANTED_ITEM);
    }

    @Override
    protected void m_5578_(ServerLevel level, E entity) {
        BrainUtils.setMemory(entity, MemoryModuleType.NEAREST_VISIBLE_WANTED_ITEM, level.m_45976_(ItemEntity.class, entity.m_20191_().m_82377_(32.0, 16.0, 32.0)).stream()
                .filter(item -> entity.m_7252_(item.m_32055_()) && entity.m_142582_(item))
                .min(Comparator.comparingDouble(entity::m_20280_)).orElse(null));
    }
}
