package pelvitix.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Damage for a shulker bullet hit scales with the shooter's level, replacing the fixed 4.0 damage
 * in onHitEntity.
 */
@Mixin(ShulkerBullet.class)
public abstract class ShulkerBulletMixin extends Projectile
{
    protected ShulkerBulletMixin(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    // Scales the hit damage with the owner's "entityLevel"
    @ModifyConstant(method = "onHitEntity", constant = @Constant(floatValue = 4.0f), require = 0)
    private float onEntityHitMixin(float f)
    {
        if (this.m_9236_() instanceof ServerLevel)
        {
            // With no owner there is no level to read, so the vanilla 4 is kept.
            if (this.m_19749_() == null)
            {
                return 4;
            }
            // Level 10 gives floor(4 * 10^0.55) = floor(14.19) = 14. Level 1 gives 4, and a
            // missing or 0 tag gives 0 damage.
            return (float) Math.floor(4 * Math.pow(this.m_19749_().getPersistentData().m_128451_("entityLevel"), 0.55));
        } else
        {
            return (float) Math.floor(4 * Math.pow(this.m_19749_().getPersistentData().m_128451_("entityLevel"), 0.55));
        }
    }
}
