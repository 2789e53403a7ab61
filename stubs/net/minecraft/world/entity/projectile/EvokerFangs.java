// Stand-in for Minecraft's EvokerFangs: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;

public class EvokerFangs extends Entity implements TraceableEntity {
    private LivingEntity owner;

    public EvokerFangs(EntityType<? extends EvokerFangs> type, Level level) {
        super(type, level);
    }

    @Override
    public LivingEntity m_19749_() {
        return owner;
    }

    // the fangs bite what stands in them once, then are gone
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        // Bites on its first server tick with no warmup delay, unlike Minecraft's fangs.
        for (LivingEntity target : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(0.2, 0.0, 0.2))) m_36944_(target);
        m_146870_();
    }

    // dealDamageTo: 6 magic damage, from the owner if there is one (never to the owner or its allies)
    private void m_36944_(LivingEntity target) {
        if (!target.m_6084_() || target == owner) return;
        if (owner == null) target.m_6469_(m_269291_().m_269425_(), 6.0F);
        else if (!owner.m_7307_(target)) target.m_6469_(new net.minecraft.world.damagesource.DamageSource("indirectMagic", this, owner), 6.0F);
    }
}
