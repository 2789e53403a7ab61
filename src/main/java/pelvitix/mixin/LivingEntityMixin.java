/*
 * Adds fire visuals to every LivingEntity. At the start of each tick, while m_6060_ returns true,
 * it requests two vanilla ParticleTypes.f_123762_ particles. When the level's f_46443_ flag is
 * set, it also spawns five flame particles built with ParticleBuilder, all at the same point
 * around the entity.
 */
package pelvitix.mixin;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.Attackable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.extensions.IForgeLivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity implements Attackable, IForgeLivingEntity {
    public LivingEntityMixin(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Injected at HEAD without cancelling, so the vanilla tick always runs afterwards.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void tick(CallbackInfo ci){

        if(this.m_6060_()){

            // These two vanilla particles are requested with zero velocity and no side check.
            for(int i = 0; i < 2; i++) {

                this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5), 0, 0, 0);

            }

            for(int i = 0; i < 5; i++) {
                // The f_46443_ check gates only the ParticleBuilder particles and is evaluated on
                // each of the five iterations.
                if (m_9236_().f_46443_) {
                    // Each particle gets a small scale, a 15-tick lifetime and a slow upward
                    // drift. The six color arguments are three FastColor.ARGB32 channels of
                    // 0xFF3B36 followed by the same three channels of 0xFFB163, each divided by
                    // 255f.
                    ParticleBuilder.create(ParticleRegistry.FLAME_PARTICLE)
                            .setScale(0.15F)
                            .setLifetime(15)
                            .setVelocity(0, 0.03, 0)
                            .setColor(
                                    FastColor.ARGB32.m_13665_(0xFF3B36) / 255f,
                                    FastColor.ARGB32.m_13667_(0xFF3B36) / 255f,
                                    FastColor.ARGB32.m_13669_(0xFF3B36) / 255f,
                                    FastColor.ARGB32.m_13665_(0xFFB163) / 255f,
                                    FastColor.ARGB32.m_13667_(0xFFB163) / 255f,
                                    FastColor.ARGB32.m_13669_(0xFFB163) / 255f)
                            .spawn(m_9236_(), this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5));
                }
            }

        }

    }
}
