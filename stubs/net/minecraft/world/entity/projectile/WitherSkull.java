// Stand-in for Minecraft's WitherSkull: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class WitherSkull extends AbstractHurtingProjectile {
    public WitherSkull(EntityType<? extends WitherSkull> type, Level level) {
        super(type, level);
    }

    // onHitEntity: 8 damage from the shooter
    @Override
    protected void m_5790_(net.minecraft.world.phys.EntityHitResult result) {
        super.m_5790_(result);
        if (!m_9236_().f_46443_) {
            // No wither effect or explosion, unlike Minecraft's skull.
            result.m_82443_().m_6469_(new net.minecraft.world.damagesource.DamageSource("witherSkull", this, m_19749_()), 8.0F);
            m_146870_();
        }
    }
}
