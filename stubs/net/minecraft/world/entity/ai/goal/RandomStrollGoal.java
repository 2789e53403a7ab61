// Stand-in for Minecraft's RandomStrollGoal: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

// held by the goal selector; it never starts here (no strolling)
public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
    }

    /**
     * Never starts, unlike the game's.
     */
    @Override
    public boolean m_8036_() {
        return false;
    }
}
