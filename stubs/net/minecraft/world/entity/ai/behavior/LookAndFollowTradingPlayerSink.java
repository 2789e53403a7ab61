// Stand-in for Minecraft's LookAndFollowTradingPlayerSink: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class LookAndFollowTradingPlayerSink implements BehaviorControl<net.minecraft.world.entity.npc.Villager> {
    public LookAndFollowTradingPlayerSink(float speedModifier) {
    }
}
