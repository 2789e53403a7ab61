/*
 * Replaces the 2.0 constant in Guardian.hurt with a value derived from the guardian's own
 * attribute. On the server, that value is half of what m_21133_ returns for Attributes.f_22281_.
 * On the client, the original constant is kept. Because require = 0 is set, a missing constant is
 * tolerated without failing startup.
 */
package pelvitix.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = Guardian.class)
public abstract class GuardianMixin extends Monster {

    protected GuardianMixin(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    // Thorns damage follows the guardian's attribute value instead of a fixed amount
    @ModifyConstant(method = "hurt", constant = @Constant(floatValue = 2.0F), require = 0)
    private float hurtMixin(float original) {
        if (this.m_9236_() instanceof ServerLevel) {
            // For example, an attribute value of 6.0 yields 3.0 in place of 2.0.
            return (float) this.m_21133_(Attributes.f_22281_) / 2.0F;
        } else {
            return original;
        }
    }

}
