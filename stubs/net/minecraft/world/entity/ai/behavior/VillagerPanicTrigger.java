// Stand-in for Minecraft's VillagerPanicTrigger: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class VillagerPanicTrigger implements BehaviorControl<net.minecraft.world.entity.npc.Villager> {
    public VillagerPanicTrigger() {
    }
}
