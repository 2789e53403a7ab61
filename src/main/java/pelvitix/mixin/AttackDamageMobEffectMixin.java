/*
 * Exposes a setter for AttackDamageMobEffect's "multiplier" field. @Mutable lets the setter write
 * it even if the target declares the field final.
 */
package pelvitix.mixin;

import net.minecraft.world.effect.AttackDamageMobEffect;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = AttackDamageMobEffect.class)
public interface AttackDamageMobEffectMixin {

    @Accessor("multiplier")
    @Mutable
    void setModifier(double modifier);
}
