package pelvitix.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Same level-based damage scaling as the other projectiles, for the 5.0 small fireball hit.
 */
@Mixin(SmallFireball.class)
public class SmallFireballMixin extends Fireball
{
    /**
     * These constructors only satisfy the Fireball superclass for compilation.
     */
    public SmallFireballMixin(EntityType<? extends SmallFireball> entityType, Level level) {
        super(entityType, level);
    }
    public SmallFireballMixin(Level level, LivingEntity shooter, double offsetX, double offsetY, double offsetZ) {
        super(EntityType.f_20527_, shooter, offsetX, offsetY, offsetZ, level);
    }
    public SmallFireballMixin(Level level, double x, double y, double z, double offsetX, double offsetY, double offsetZ) {
        super(EntityType.f_20527_, x, y, z, offsetX, offsetY, offsetZ, level);
    }

    // Scales the hit damage with the owner's "entityLevel"
    @ModifyConstant(method = "onHitEntity", constant = @Constant(floatValue = 5.0f), require = 0)
    private float onEntityHitMixin(float f)
    {
        if (this.m_9236_() instanceof ServerLevel)
        {
            if (this.m_19749_() == null)
            {
                // Ownerless fireballs keep the vanilla 5 damage.
                return 5;
            }
            // Level 10 gives floor(5 * 10^0.55) = floor(17.74) = 17. Level 1 gives 5, and level 0
            // or no tag gives 0.
            return (float) Math.floor(5 * Math.pow(this.m_19749_().getPersistentData().m_128451_("entityLevel"), 0.55));
        } else
        {
            return (float) Math.floor(5 * Math.pow(this.m_19749_().getPersistentData().m_128451_("entityLevel"), 0.55));
        }
    }
}
