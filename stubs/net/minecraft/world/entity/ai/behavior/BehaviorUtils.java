// Stand-in for Minecraft's BehaviorUtils: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.LivingEntity;

public class BehaviorUtils {
    // turns the entity to look at the target
    public static void m_22595_(LivingEntity entity, LivingEntity target) {
        if (target != null) entity.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_146892_());
    }
}
