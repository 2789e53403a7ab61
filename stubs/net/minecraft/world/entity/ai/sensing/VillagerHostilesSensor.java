// Stand-in for Minecraft's VillagerHostilesSensor: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.sensing;

import java.util.Comparator;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

// remembers the nearest hostile the villager can see within 16 blocks that is close enough to alarm it
public class VillagerHostilesSensor extends Sensor<LivingEntity> {
    // how close each hostile type may come (the vanilla hostiles are not in this stand-in)
    private static final Map<EntityType<?>, Float> ACCEPTABLE_DISTANCE_FROM_HOSTILES = Map.of();

    @Override
    protected void m_5578_(ServerLevel level, LivingEntity villager) {
        // The game's reads the visible living entities memory instead of searching the level.
        LivingEntity nearest = level.m_45976_(LivingEntity.class, villager.m_20191_().m_82400_(16.0)).stream()
                .filter(e -> e != villager && e.m_6084_() && villager.m_142582_(e) && m_142628_(villager, e))
                .min(Comparator.comparingDouble(villager::m_20280_)).orElse(null);
        villager.m_6274_().m_21879_(MemoryModuleType.NEAREST_HOSTILE, nearest);
    }

    // isMatchingEntity: a hostile close enough to the villager
    protected boolean m_142628_(LivingEntity villager, LivingEntity target) {
        return m_26867_(target) && m_26860_(villager, target);
    }

    // isClose
    private boolean m_26860_(LivingEntity villager, LivingEntity target) {
        float distance = ACCEPTABLE_DISTANCE_FROM_HOSTILES.get(target.m_6095_());
        return target.m_20280_(villager) <= (double) (distance * distance);
    }

    // isHostile
    private boolean m_26867_(LivingEntity target) {
        return ACCEPTABLE_DISTANCE_FROM_HOSTILES.containsKey(target.m_6095_());
    }
}
