// Stand-in for Minecraft's CrossbowAttackMob: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;

public interface CrossbowAttackMob extends RangedAttackMob {
    void m_6136_(boolean charging);

    void m_5811_(LivingEntity target, ItemStack crossbow, Projectile projectile, float angle);

    void m_5847_();

    // the shot itself is left to the crossbow; the mob only learns that it attacked
    default void m_32336_(LivingEntity shooter, float velocity) {
        m_5847_();
    }

    // aims the projectile from the shooter at the target
    default void m_32322_(LivingEntity shooter, LivingEntity target, Projectile projectile, float angle, float velocity) {
        double dx = target.m_20185_() - shooter.m_20185_();
        double dz = target.m_20189_() - shooter.m_20189_();
        double dy = target.m_20227_(1.0 / 3.0) - projectile.m_20186_();
        // Unlike the game, the angle is ignored and the inaccuracy stays at 14.
        projectile.m_6686_(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2, dz, velocity, 14.0F);
    }
}
