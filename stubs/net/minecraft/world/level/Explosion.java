// Stand-in for Minecraft's Explosion: only what witcherworld calls; not the real class.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    // The share of points spread over the entity's box from which the centre is not hidden by blocks.
    public static float m_46064_(Vec3 center, Entity entity) {
        AABB box = entity.m_20191_();
        double sx = 1.0D / ((box.f_82291_ - box.f_82288_) * 2.0D + 1.0D);
        double sy = 1.0D / ((box.f_82292_ - box.f_82289_) * 2.0D + 1.0D);
        double sz = 1.0D / ((box.f_82293_ - box.f_82290_) * 2.0D + 1.0D);
        if (sx < 0.0D || sy < 0.0D || sz < 0.0D) return 0.0F;
        int seen = 0;
        int total = 0;
        for (double a = 0.0D; a <= 1.0D; a += sx) {
            for (double b = 0.0D; b <= 1.0D; b += sy) {
                for (double c = 0.0D; c <= 1.0D; c += sz) {
                    // The grid starts at the box corner; the game centres it in x and z.
                    Vec3 point = new Vec3(box.f_82288_ + a * (box.f_82291_ - box.f_82288_), box.f_82289_ + b * (box.f_82292_ - box.f_82289_), box.f_82290_ + c * (box.f_82293_ - box.f_82290_));
                    if (entity.m_9236_().m_45547_(new ClipContext(point, center, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_6662_() == HitResult.Type.MISS) {
                        seen++;
                    }
                    total++;
                }
            }
        }
        return total == 0 ? 0.0F : (float) seen / (float) total;
    }
}
