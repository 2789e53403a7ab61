// Stand-in for Minecraft's SmallFireball: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SmallFireball extends Fireball {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) {
        super(type, level);
    }

    // onHitEntity: 5 fire damage from the shooter
    @Override
    protected void m_5790_(net.minecraft.world.phys.EntityHitResult result) {
        super.m_5790_(result);
        if (!m_9236_().f_46443_) {
            // Does not set the target alight, unlike Minecraft.
            result.m_82443_().m_6469_(new net.minecraft.world.damagesource.DamageSource("fireball", this, m_19749_()), 5.0F);
            m_146870_();
        }
    }
}
