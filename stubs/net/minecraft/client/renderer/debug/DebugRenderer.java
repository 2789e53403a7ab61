// Stand-in for Minecraft's DebugRenderer: only what witcherworld calls; not the real class.
package net.minecraft.client.renderer.debug;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class DebugRenderer {
    /**
     * getTargetedEntity: the nearest pickable, non-spectator entity along the look of the given
     * entity within the distance, if any.
     */
    public static Optional<Entity> m_113448_(Entity entity, int distance) {
        if (entity == null)
            return Optional.empty();
        Vec3 eye = entity.m_146892_();
        Vec3 look = entity.m_20252_(1.0F).m_82490_(distance);
        Vec3 end = eye.m_82549_(look);
        AABB box = entity.m_20191_().m_82369_(look).m_82400_(1.0D);
        int maxDistSq = distance * distance;
        Predicate<Entity> pickable = e -> !e.m_5833_() && e.m_6087_();
        EntityHitResult hit = ProjectileUtil.m_37287_(entity, eye, end, box, pickable, maxDistSq);
        if (hit == null || eye.m_82557_(hit.m_82450_()) > maxDistSq)
            return Optional.empty();
        return Optional.of(hit.m_82443_());
    }
}
