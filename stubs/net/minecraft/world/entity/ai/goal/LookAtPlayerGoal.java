// Stand-in for Minecraft's LookAtPlayerGoal: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

// held by the goal selector; it never starts here (mobs do not turn to players)
public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;
    protected final Class<? extends LivingEntity> lookAtType;
    protected final float lookDistance;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
    }

    /**
     * Never starts; the game's eyes nearby players.
     */
    @Override
    public boolean m_8036_() {
        return false;
    }
}
