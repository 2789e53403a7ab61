// Stand-in for Minecraft's VillagerHostilesSensor: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.sensing;

import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class VillagerHostilesSensor extends Sensor<LivingEntity> {
    // how close each hostile type may come (the vanilla hostiles are not in this stand-in)
    private static final Map<EntityType<?>, Float> ACCEPTABLE_DISTANCE_FROM_HOSTILES = Map.of();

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
