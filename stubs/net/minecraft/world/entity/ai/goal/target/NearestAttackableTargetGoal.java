// Stand-in for Minecraft's NearestAttackableTargetGoal: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

// now and then (one tick in ten) looks for the nearest living entity of the type within the mob's
// follow range (seen, if it must see it) and makes it the mob's target while it stays in range
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob mob;
    protected final Class<T> targetType;
    protected final boolean mustSee;
    private LivingEntity found;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
        this.mustSee = mustSee;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_217043_().m_188503_(10) != 0) return false;
        double range = mob.m_21133_(Attributes.f_22277_);
        found = null;
        double best = Double.MAX_VALUE;
        for (T e : mob.m_9236_().m_45976_(targetType, mob.m_20191_().m_82377_(range, 4.0, range))) {
            double d = mob.m_20280_(e);
            if (e != mob && attackable(e, range) && (!mustSee || mob.m_142582_(e)) && d < best) {
                best = d;
                found = e;
            }
        }
        return found != null;
    }

    /**
     * With mustSee, the game's also drops a target unseen too long, or one on the mob's team.
     */
    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        return target != null && attackable(target, mob.m_21133_(Attributes.f_22277_));
    }

    private boolean attackable(LivingEntity e, double range) {
        if (!e.m_6084_() || mob.m_20280_(e) > range * range) return false;
        return !(e instanceof Player p) || !(p.m_7500_() || p.m_5833_());
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(found);
    }

    @Override
    public void m_8041_() {
        mob.m_6710_(null);
        found = null;
    }
}
