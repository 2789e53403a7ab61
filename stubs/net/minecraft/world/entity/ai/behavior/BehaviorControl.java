// Stand-in for Minecraft's BehaviorControl: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

// a brain behaviour: the brain tries to start it, then ticks it until it stops. The game's own
// behaviours that the stand-in does not do never start (the mod names none of these methods,
// so they keep plain names).
public interface BehaviorControl<E extends LivingEntity> {
    default boolean isRunning() {
        return false;
    }

    default boolean tryStart(ServerLevel level, E entity, long gameTime) {
        return false;
    }

    default void tickOrStop(ServerLevel level, E entity, long gameTime) {
    }

    default void doStop(ServerLevel level, E entity, long gameTime) {
    }
}
