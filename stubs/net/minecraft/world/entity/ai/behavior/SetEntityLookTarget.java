// Stand-in for Minecraft's SetEntityLookTarget: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;

public class SetEntityLookTarget {
    public static OneShot<LivingEntity> m_258096_(EntityType<?> type, float maxDist) {
        return new OneShot<>("SetEntityLookTarget");
    }

    public static OneShot<LivingEntity> m_257381_(MobCategory category, float maxDist) {
        return new OneShot<>("SetEntityLookTarget");
    }
}
