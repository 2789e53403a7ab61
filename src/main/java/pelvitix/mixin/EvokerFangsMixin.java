/*
 * Replaces the constant 6.0 damage in EvokerFangs.dealDamageTo with a value scaled by the
 * "entityLevel" integer in the persistent data of the entity returned by m_19749_. Because require
 * = 0 is set, startup does not fail if the constant is not found.
 */
package pelvitix.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = EvokerFangs.class)
public abstract class EvokerFangsMixin extends Entity implements TraceableEntity {

    public EvokerFangsMixin(EntityType<? extends EvokerFangs> entityType, Level level) {
        super(entityType, level);
    }

    // Scales the fang damage with the owner's entity level
    @ModifyConstant(method = "dealDamageTo", constant = @Constant(floatValue = 6.0F), require = 0)
    private float dealDamageToMixin(float original) {
        if (this.m_9236_() instanceof ServerLevel) {
            // On the server, a null result from m_19749_ falls back to the unchanged value 6.
            if (this.m_19749_() == null) return 6.0F;
            // The damage is floor(6 * level^0.55). Level 1 gives 6, and level 10 gives floor(6 *
            // 3.548) = 21. A stored level of 0 gives 0 damage.
            return (float) Math.floor(6.0 * Math.pow(this.m_19749_().getPersistentData().m_128451_("entityLevel"), 0.55));
        } else {
            return (float) Math.floor(6.0 * Math.pow(this.m_19749_().getPersistentData().m_128451_("entityLevel"), 0.55));
        }
    }

}
