/*
 * Replaces the result of FoodProperties.canAlwaysEat at each return point with true, discarding
 * whatever the original method computed, so every food reports that it can always be eaten.
 */
package pelvitix.mixin;

import net.minecraft.world.food.FoodProperties;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = FoodProperties.class)
public class FoodPropertiesMixin {

    @Inject(method = "canAlwaysEat", at = @At("RETURN"), cancellable = true)
    public void canAlwaysEat(CallbackInfoReturnable<Boolean> cir) {

        cir.setReturnValue(true);
    }
}
