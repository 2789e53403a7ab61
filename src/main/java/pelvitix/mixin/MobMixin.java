/*
 * Changes two Mob behaviours. The sun-burn check is replaced by a config switch. Before a melee
 * hit, doHurtTarget rolls the target's DODGE_CHANCE and, on success, cancels the attack, notifying
 * a Player target with a message and a sound.
 */
package pelvitix.mixin;

import pelvitix.CommonConfig;
import pelvitix.init.ModAttributes;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MobMixin extends LivingEntity {


    protected MobMixin(EntityType<? extends LivingEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * The config value replaces the vanilla result: when it is true mobs burn during the day even in
     * shade or water, and when it is false they never burn.
     */
    @Inject(method = "isSunBurnTick", at = @At("RETURN"), cancellable = true)
    private void injected(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(CommonConfig.MobsBurnDuringDay.get() && this.m_9236_().m_46461_());

    }

    /**
     * Runs at HEAD, so setting false on a successful roll skips the vanilla attack; on a failed
     * roll vanilla proceeds unchanged.
     */
    @Inject(at = @At("HEAD"), method = "doHurtTarget",  cancellable = true)
    public void doHurtMixin(Entity pEntity, CallbackInfoReturnable<Boolean> cir){

        // The target's DODGE_CHANCE value is read as a percentage. Non-player targets dodge too,
        // just without the message and sound.
        if(probably(((LivingEntity)pEntity).m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22135_())){
            if(pEntity instanceof Player){
                        ((Player) pEntity).m_5661_(Component.m_237113_("Attack Dodged").m_130940_(ChatFormatting.AQUA), true);
                        // The sound plays at the attacking mob's position, with null passed as the
                        // player argument.
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11678_, SoundSource.PLAYERS, 1.0F, 1.8F);
                    }
            cir.setReturnValue(false);
            }
    }

    /**
     * Returns true with probability percentage/100: Math.random() gives [0, 1), which is scaled to
     * [0, 100). For example, 25 is true about a quarter of the time, 0 or less is never true, and
     * 100 or more is always true.
     */
    private static boolean probably(double percentage) {
        double zeroToOne = Math.random();
        double multiple = zeroToOne * 100; // to obtain a value between 0 and 100
        return multiple < percentage;
    }

}
