// Stand-in for Minecraft's OneShot: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;

// the behaviour a vanilla factory builds; it records which one it is
public class OneShot<E extends LivingEntity> implements BehaviorControl<E> {
    private final String name;

    public OneShot(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
