// Stand-in for Minecraft's Swim: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class Swim implements BehaviorControl<net.minecraft.world.entity.Mob> {
    public Swim(float speedChance) {
    }
}
