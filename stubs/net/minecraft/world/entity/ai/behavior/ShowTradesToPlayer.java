// Stand-in for Minecraft's ShowTradesToPlayer: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class ShowTradesToPlayer implements BehaviorControl<net.minecraft.world.entity.npc.Villager> {
    public ShowTradesToPlayer(int minDuration, int maxDuration) {
    }
}
