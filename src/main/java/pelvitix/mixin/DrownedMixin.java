/*
 * Replaces the result of Drowned.okTarget after the original method returns, so the original
 * checks no longer decide which targets a drowned accepts. The class extends Zombie and declares a
 * constructor only so the mixin compiles against the target's superclass.
 */
package pelvitix.mixin;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Drowned.class)
public class DrownedMixin extends Zombie {

    public DrownedMixin(EntityType<? extends Zombie> entityType, Level level) {
        super(entityType, level);
    }

    // Any non-null target is accepted
    @Inject(method = "okTarget", at = @At(value = "RETURN"),cancellable = true)
    private void injected(@Nullable LivingEntity target, CallbackInfoReturnable<Boolean> cir) {
        // A null target still yields false, so only real entities are accepted.
        if (target != null) {
            cir.setReturnValue(true);
        } else {
            cir.setReturnValue(false);
        }
    }

}
