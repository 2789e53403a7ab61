/*
 * Fires a web projectile that is animated through AzureLib with one controller that always
 * continues. On the server, hitting a living entity that is not a WitcherMonsterEntity deals
 * directHitDamage, caused by the shooter, adds a 100-tick effect at amplifier 1, and discards the
 * projectile. Any block hit also discards it, and so does reaching 80 ticks. The projectile
 * ignores incoming damage.
 */
package pelvitix.entities.projectiles;

import pelvitix.entities.WitcherMonsterEntity;
import pelvitix.init.ModEntities;

import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class CobwebProjectile extends AbstractHurtingProjectile implements GeoEntity {
    /**
     * Defaults to 3.0 for the constructors that take no damage value. setDirectHitDamage or the
     * shooter constructor overrides it.
     */
    private float directHitDamage = 3.0f;
    protected boolean inGround;
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);


    public CobwebProjectile(EntityType<? extends CobwebProjectile> type, Level worldIn) {
        super(type, worldIn);
    }

    /**
     * Binds the shooter as owner so that direct hits credit damage to it.
     */
    public CobwebProjectile(Level worldIn, LivingEntity shooter, double accelX, double accelY, double accelZ, float directHitDamage) {
        super(ModEntities.COBWEB.get(), shooter, accelX, accelY, accelZ, worldIn);
        this.m_5602_(shooter);
        this.f_19787_ = 3;
        this.directHitDamage = directHitDamage;
    }

    public CobwebProjectile(Level worldIn, double x, double y, double z, double accelX, double accelY, double accelZ) {
        super(ModEntities.COBWEB.get(), x, y, z, accelX, accelY, accelZ, worldIn);
    }

    @Override
    public boolean m_271807_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Ignore all damage from any source
        return false;
    }

    public void setDirectHitDamage(float directHitDamage) {
        this.directHitDamage = directHitDamage;
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        if (!this.m_9236_().m_5776_()) {
            Entity entity = entityHitResult.m_82443_();
            Entity entity2 = this.m_19749_();
            // A hit on a WitcherMonsterEntity or a non-living entity does not discard the
            // projectile, so it keeps flying.
            if (!(entity instanceof WitcherMonsterEntity) && (entity instanceof LivingEntity)) {
                entity.m_6469_(this.m_269291_().m_269333_((LivingEntity) entity2), this.directHitDamage);
                ((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 1));
                this.m_142687_(Entity.RemovalReason.DISCARDED);
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        super.m_8060_(hitResult);
        // Any block hit removes the projectile after the parent handling runs.
        this.m_142687_(Entity.RemovalReason.DISCARDED);

    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Checked after the parent update, so the projectile lives at most 80 ticks even if it
        // never hits anything.
        if (this.f_19797_ >= 80) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, state -> PlayState.CONTINUE));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public boolean m_6051_() {
        return false;
    }
}
