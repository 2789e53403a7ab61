// Stand-in for Forge's ProjectileImpactEvent: only what witcherworld calls; not the real class.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.eventbus.api.Cancelable;

/** Posted when a projectile hits something; canceling stops the impact. */
@Cancelable
public class ProjectileImpactEvent extends EntityEvent {
    private final Projectile projectile;

    /**
     * The hit result is dropped; Forge keeps getRayTraceResult().
     */
    public ProjectileImpactEvent(Projectile projectile, HitResult ray) {
        super(projectile);
        this.projectile = projectile;
    }

    public Projectile getProjectile() {
        return projectile;
    }
}
