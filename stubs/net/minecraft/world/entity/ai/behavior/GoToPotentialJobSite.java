// Stand-in for Minecraft's GoToPotentialJobSite: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class GoToPotentialJobSite implements BehaviorControl<net.minecraft.world.entity.npc.Villager> {
    public GoToPotentialJobSite(float speedModifier) {
    }
}
