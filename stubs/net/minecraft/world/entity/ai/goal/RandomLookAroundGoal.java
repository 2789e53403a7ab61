// Stand-in for Minecraft's RandomLookAroundGoal: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

// held by the goal selector; it never starts here
public class RandomLookAroundGoal extends Goal {
    private final Mob mob;

    public RandomLookAroundGoal(Mob mob) {
        this.mob = mob;
    }

    /**
     * Never starts, unlike the game's, which glances about.
     */
    @Override
    public boolean m_8036_() {
        return false;
    }
}
