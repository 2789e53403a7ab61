// Stand-in for Minecraft's LookAtTargetSink: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class LookAtTargetSink implements BehaviorControl<net.minecraft.world.entity.Mob> {
    public LookAtTargetSink(int minDuration, int maxDuration) {
    }
}
