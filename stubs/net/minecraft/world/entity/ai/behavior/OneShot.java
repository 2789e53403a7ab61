// Stand-in for Minecraft's OneShot: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

// the behaviour a vanilla factory builds: each time the brain tries it, its trigger runs at once
// (it never stays running). It records which one it is; those the stand-in does not do have no trigger.
public class OneShot<E extends LivingEntity> implements BehaviorControl<E> {
    private final String name;
    private final Trigger<E> trigger;

    public OneShot(String name) {
        this(name, (level, entity, time) -> false);
    }

    public OneShot(String name, Trigger<E> trigger) {
        this.name = name;
        this.trigger = trigger;
    }

    @Override
    public boolean tryStart(ServerLevel level, E entity, long gameTime) {
        return trigger.trigger(level, entity, gameTime);
    }

    @Override
    public String toString() {
        return name;
    }

    public interface Trigger<E> {
        boolean trigger(ServerLevel level, E entity, long gameTime);
    }
}
