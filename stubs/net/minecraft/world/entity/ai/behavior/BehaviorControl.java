// Stand-in for Minecraft's BehaviorControl: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;

// a brain behaviour; brains are not run here, so behaviours are only built and kept
public interface BehaviorControl<E extends LivingEntity> {
}
