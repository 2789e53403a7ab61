/*
 * Replaces the 6.0F constant in LargeFireball's onHitEntity with a value scaled by the entityLevel
 * stored in the persistent data of the entity returned by m_19749_.
 */
package pelvitix.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(LargeFireball.class)
public abstract class LargeFireballMixin extends Fireball {

    /**
     * The constructors only mirror Fireball's so this class can extend it; the hook below does not
     * use them.
     */
    public LargeFireballMixin(EntityType<? extends SmallFireball> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public LargeFireballMixin(Level pLevel, LivingEntity pShooter, double pOffsetX, double pOffsetY, double pOffsetZ) {
        super(EntityType.f_20527_, pShooter, pOffsetX, pOffsetY, pOffsetZ, pLevel);
    }

    public LargeFireballMixin(Level pLevel, double pX, double pY, double pZ, double pOffsetX, double pOffsetY, double pOffsetZ) {
        super(EntityType.f_20527_, pX, pY, pZ, pOffsetX, pOffsetY, pOffsetZ, pLevel);
    }

    /**
     * require = 0 lets the mixin apply without error if onHitEntity holds no 6.0F constant.
     */
    @ModifyConstant(method = "onHitEntity", constant = @Constant(floatValue = 6.0F), require = 0)
    private float onEntityHitMixin(float original){
            if(this.m_9236_() instanceof ServerLevel) {
                // When the level from m_9236_ is a ServerLevel and m_19749_ returns null, the
                // vanilla 6 is kept.
                if(this.m_19749_() == null){
                    return 6;
                }

                // The value is floor(6 * entityLevel^0.55). Level 1 gives 6, level 10 gives
                // floor(21.29) = 21, and level 0 gives 0.
                return (float) Math.floor(6 * Math.pow(this.m_19749_().getPersistentData().m_128451_("entityLevel"), 0.55));
            }
            /* For Client side */
        return (float)Math.floor((double)6 * Math.pow(this.m_19749_().getPersistentData().m_128451_("entityLevel"), 0.55));
    }
}
