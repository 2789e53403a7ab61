// Stand-in for Minecraft's VillagerGoalPackages: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class VillagerGoalPackages {
}
