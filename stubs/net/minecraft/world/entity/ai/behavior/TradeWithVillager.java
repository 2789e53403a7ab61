// Stand-in for Minecraft's TradeWithVillager: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class TradeWithVillager implements BehaviorControl<net.minecraft.world.entity.npc.Villager> {
    public TradeWithVillager() {
    }
}
