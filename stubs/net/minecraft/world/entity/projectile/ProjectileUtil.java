// Stand-in for Minecraft's ProjectileUtil: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    // what the projectile meets on its path for this tick: the first block, or an entity before it
    public static HitResult m_278158_(Entity projectile, Predicate<Entity> canHit) {
        Vec3 from = projectile.m_20182_();
        Vec3 to = from.m_82549_(projectile.m_20184_());
        HitResult block = projectile.m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
        if (block.m_6662_() != HitResult.Type.MISS) to = block.m_82450_();
        AABB box = projectile.m_20191_().m_82369_(projectile.m_20184_()).m_82400_(1.0);
        EntityHitResult hit = m_37287_(projectile, from, to, box, canHit, Double.MAX_VALUE);
        return hit != null ? hit : block;
    }

    // the nearest entity in the box whose (slightly grown) bounding box the segment from..to crosses
    public static EntityHitResult m_37287_(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, double maxDistSqr) {
        double best = maxDistSqr;
        Entity found = null;
        Vec3 where = null;
        for (Entity e : shooter.m_9236_().m_6249_(shooter, box, filter)) {
            // Minecraft grows each box by that entity's pick radius here (default zero); this stub
            // always grows it by 0.3.
            Optional<Vec3> clip = clip(e.m_20191_().m_82400_(0.3), from, to);
            if (clip.isPresent()) {
                double d = from.m_82557_(clip.get());
                if (d < best || found == null && d <= best) {
                    best = d;
                    found = e;
                    where = clip.get();
                }
            }
        }
        return found == null ? null : new EntityHitResult(found, where);
    }

    private static Optional<Vec3> clip(AABB b, Vec3 from, Vec3 to) {
        double[] lo = {b.f_82288_, b.f_82289_, b.f_82290_}, hi = {b.f_82291_, b.f_82292_, b.f_82293_};
        double[] p = {from.f_82479_, from.f_82480_, from.f_82481_}, d = {to.f_82479_ - p[0], to.f_82480_ - p[1], to.f_82481_ - p[2]};
        double tMin = 0.0, tMax = 1.0;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9) {
                if (p[i] < lo[i] || p[i] > hi[i]) return Optional.empty();
            } else {
                double t1 = (lo[i] - p[i]) / d[i], t2 = (hi[i] - p[i]) / d[i];
                tMin = Math.max(tMin, Math.min(t1, t2));
                tMax = Math.min(tMax, Math.max(t1, t2));
                if (tMin > tMax) return Optional.empty();
            }
        }
        return Optional.of(new Vec3(p[0] + d[0] * tMin, p[1] + d[1] * tMin, p[2] + d[2] * tMin));
    }
}
