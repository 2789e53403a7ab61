// Stand-in for Minecraft's DoNothing: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class DoNothing implements BehaviorControl<net.minecraft.world.entity.LivingEntity> {
    public DoNothing(int minDuration, int maxDuration) {
    }
}
