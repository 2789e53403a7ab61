// Stand-in for Minecraft's MoveToTargetSink: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class MoveToTargetSink implements BehaviorControl<net.minecraft.world.entity.Mob> {
    public MoveToTargetSink() {
    }
}
