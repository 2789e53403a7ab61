// Stand-in for Minecraft's PathNavigation: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

// no path finding: the mob is moved in a straight line toward the place or entity asked for,
// at its movement speed times the speed modifier, until it is there
public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    protected Path f_26496_;
    private boolean canFloat;
    private Vec3 targetPos;
    private Entity targetEntity;
    private double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    /**
     * Always true; the game's returns false when no path is found.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.targetPos = new Vec3(x, y, z);
        this.targetEntity = null;
        this.speedModifier = speed;
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) {
        this.targetEntity = entity;
        this.targetPos = null;
        this.speedModifier = speed;
        return true;
    }

    // tick: one step toward the target; a walker keeps its height, a flyer or swimmer goes straight there
    public void m_7638_() {
        if (targetEntity != null && targetEntity.m_213877_()) m_26573_();
        if (m_26571_()) return;
        Vec3 to = targetEntity != null ? targetEntity.m_20182_() : targetPos;
        double stopAt = targetEntity != null ? (f_26494_.m_20205_() + targetEntity.m_20205_()) / 2.0 : 0.0;
        double dx = to.f_82479_ - f_26494_.m_20185_(), dz = to.f_82481_ - f_26494_.m_20189_();
        double dy = followsGround() ? 0.0 : to.f_82480_ - f_26494_.m_20186_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double step = Math.min(f_26494_.m_21133_(Attributes.f_22279_) * speedModifier, dist - stopAt);
        if (step > 0.0) {
            f_26494_.m_6034_(f_26494_.m_20185_() + dx / dist * step, f_26494_.m_20186_() + dy / dist * step, f_26494_.m_20189_() + dz / dist * step);
            f_26494_.m_146922_((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
        }
        if (dist - Math.max(step, 0.0) <= stopAt + 0.1) m_26573_();
    }

    protected boolean followsGround() {
        return false;
    }

    /**
     * Always null here; the game's gives the path being followed.
     */
    public Path m_26570_() {
        return f_26496_;
    }

    // isDone: nothing left to walk to
    public boolean m_26571_() {
        return targetPos == null && targetEntity == null;
    }

    public void m_26573_() {
        this.f_26496_ = null;
        this.targetPos = null;
        this.targetEntity = null;
    }

    public void m_7008_(boolean canFloat) {
        this.canFloat = canFloat;
    }
}
