package pelvitix.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Same level-based damage scaling, for the 8.0 wither skull hit.
 */
@Mixin(WitherSkull.class)
public abstract class WitherSkullMixin extends AbstractHurtingProjectile
{
    public WitherSkullMixin(EntityType<? extends WitherSkull> entityType, Level level) {
        super(entityType, level);
    }

    // Scales the hit damage with the owner's "entityLevel"
    @ModifyConstant(method = "onHitEntity", constant = @Constant(floatValue = 8.0f), require = 0)
    private float onEntityHitMixin(float f)
    {
        if (this.m_9236_() instanceof ServerLevel)
        {
            if (this.m_19749_() == null)
            {
                // Ownerless skulls keep the vanilla 8 damage.
                return 8;
            }
            // Level 10 gives floor(8 * 10^0.55) = floor(28.38) = 28. Level 1 gives 8, and level 0
            // gives 0.
            return (float) Math.floor(8 * Math.pow(this.m_19749_().getPersistentData().m_128451_("entityLevel"), 0.55));
        } else
        {
            return (float) Math.floor(8 * Math.pow(this.m_19749_().getPersistentData().m_128451_("entityLevel"), 0.55));
        }
    }
}
