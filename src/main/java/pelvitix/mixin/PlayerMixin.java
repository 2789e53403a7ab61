/*
 * Adjusts three Player behaviours. Every read of Difficulty.HARD in hurt is redirected, and the
 * particle count passed to sendParticles in attack is fixed at 3. A Player whose PlayerClass
 * capability reports the DWARF race gets fixed eye heights per pose.
 */
package pelvitix.mixin;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;

import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public class PlayerMixin {

    /**
     * Shadow of Player's Inventory field; its f_35978_ is what the capability lookup receives.
     */
    @Shadow @Final private Inventory f_36093_;

    /**
     * Each read of Difficulty.HARD inside hurt yields null, so an equality test against it there
     * is false for any non-null difficulty.
     */
    @Redirect( method = "hurt",at = @At(value = "FIELD", target = "Lnet/minecraft/world/Difficulty;HARD:Lnet/minecraft/world/Difficulty;"))
    public Difficulty hurtMixin(DamageSource source, float amount){
        return null;
    }

    /**
     * index = 4 is the int argument in the sendParticles descriptor, so the count becomes 3
     * whatever attack passed.
     */
    @ModifyArg(method = "attack",at = @At(value = "INVOKE", target ="Lnet/minecraft/server/level/ServerLevel;sendParticles(Lnet/minecraft/core/particles/ParticleOptions;DDDIDDDD)I"), index = 4)
    public int attackMixin(int x){
        return 3;
    }

    /**
     * Setting a value in this cancellable HEAD injection replaces the vanilla eye height. When the
     * inventory, its f_35978_ or the capability is absent, or the race is not DWARF, vanilla runs
     * unchanged.
     */
    @Inject(at = @At("HEAD"), method = "getStandingEyeHeight", cancellable = true)
    public void getStandingEyeHeightMixin(Pose pose, EntityDimensions dimensions, CallbackInfoReturnable<Float> cir){
        if(this.f_36093_ != null) {
            if (this.f_36093_.f_35978_ != null) {
                IPlayerClass race = PlayerClassCapability.getPlayerClass(this.f_36093_.f_35978_).orElse(null);
                if(race != null) {
                    if (race.getRace().equals(IPlayerClass.Races.DWARF)) {
                        // Every pose not listed, including STANDING, falls to the default of 1.52.
                        switch (pose) {
                            case SWIMMING:
                            case FALL_FLYING:
                            case SPIN_ATTACK:
                                cir.setReturnValue(0.4F);
                                break;
                            case CROUCHING:
                                cir.setReturnValue(1.17F);
                                break;
                            default:
                                cir.setReturnValue(1.52F);
                        }
                    }
                }
            }
        }
    }

}
