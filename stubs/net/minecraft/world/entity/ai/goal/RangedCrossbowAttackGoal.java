// Stand-in for Minecraft's RangedCrossbowAttackGoal: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;

// held by the goal selector; nothing aims here
public class RangedCrossbowAttackGoal<T extends Monster & RangedAttackMob & CrossbowAttackMob> extends Goal {
    private final T mob;
    private final double speedModifier;
    private final float attackRadius;

    public RangedCrossbowAttackGoal(T mob, double speedModifier, float attackRadius) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.attackRadius = attackRadius;
    }

    /**
     * Never starts; the game's shoots the target.
     */
    @Override
    public boolean m_8036_() {
        return false;
    }
}
