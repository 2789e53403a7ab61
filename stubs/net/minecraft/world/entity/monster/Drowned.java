// Stand-in for Minecraft's Drowned: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Drowned extends Zombie implements RangedAttackMob {
    public Drowned(EntityType<? extends Drowned> type, Level level) {
        super(type, level);
    }

    // okTarget: a drowned goes for a target in water, or for any target by night
    public boolean m_32395_(net.minecraft.world.entity.LivingEntity target) {
        return target != null && (!m_9236_().m_46461_() || target.m_20069_());
    }

    /**
     * Empty here, where the game throws a trident.
     */
    @Override
    public void m_6504_(net.minecraft.world.entity.LivingEntity target, float velocity) {
    }
}
