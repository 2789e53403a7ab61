// Stand-in for Minecraft's Fireball: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Fireball extends AbstractHurtingProjectile {
    public Fireball(EntityType<? extends Fireball> type, Level level) {
        super(type, level);
    }

    public Fireball(EntityType<? extends Fireball> type, double x, double y, double z, double offsetX, double offsetY, double offsetZ, Level level) {
        super(type, x, y, z, offsetX, offsetY, offsetZ, level);
    }

    public Fireball(EntityType<? extends Fireball> type, LivingEntity shooter, double offsetX, double offsetY, double offsetZ, Level level) {
        super(type, shooter, offsetX, offsetY, offsetZ, level);
    }
}
