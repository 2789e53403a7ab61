// Stand-in for Minecraft's AbstractArrow: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        m_5602_(shooter);
    }

    public double m_36789_() {
        return baseDamage;
    }

    public void m_36781_(double damage) {
        this.baseDamage = damage;
    }

    protected abstract ItemStack m_7941_();

    /**
     * Unlike Minecraft's arrow, nothing here changes the velocity (no gravity or drag), and since
     * a block hit does nothing the arrow never sticks in the ground.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS && !net.minecraftforge.event.ForgeEventFactory.onProjectileImpact(this, hit)) m_6532_(hit);
        if (!m_213877_()) m_6034_(m_20185_() + m_20184_().f_82479_, m_20186_() + m_20184_().f_82480_, m_20189_() + m_20184_().f_82481_);
    }

    // damage grows with speed: ceil(speed * base damage)
    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        Vec3 v = m_20184_();
        int damage = (int) Math.ceil(Math.max(0.0, Math.min(Integer.MAX_VALUE, v.m_82553_() * baseDamage)));
        Entity owner = m_19749_();
        target.m_6469_(new DamageSource("arrow", this, owner == null ? this : owner), damage);
        // The arrow is gone even when the hit fails, where Minecraft's bounces back.
        m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128347_("damage", baseDamage);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("damage")) baseDamage = tag.m_128459_("damage");
    }
}
