/*
 * Flies as a fireball that damages and ignites the first entity it hits, and is discarded on an
 * entity hit, on a block hit on the server side, or when its lifetime ends. m_8119_ draws trail
 * particles on the side where f_46443_ is true while hitGround is false. It also turns gravity
 * back on at half of waitTime + duration and discards the projectile at the full sum. m_5790_
 * computes damage from the owner's attack attribute, boosts it by the SorcererFireBall level and
 * then discards the projectile. Duration and hitGround pass through the NBT methods.
 */
package pelvitix.entities.projectiles.bombs;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModEntities;
import pelvitix.skills.sorcerer.fire.SorcererFireBall;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class FireBallProjectile extends AbstractBombSpell {
    /**
     * Together with waitTime, sets the lifespan: removal when f_19797_ reaches 10 + 50 = 60,
     * gravity from 30.
     */
    private int duration = 50;
    private int waitTime = 10;
    private boolean hitGround;

    public FireBallProjectile(EntityType<? extends ThrowableProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public FireBallProjectile(Level level, LivingEntity livingEntity) {
        super(ModEntities.FIRE_BALL.get(), livingEntity, level);
    }

    @Override
    public void m_8119_() {
        if (!m_9236_().f_46443_ && m_19749_() == null) {
            this.m_146870_();
        }
        if (m_9236_().f_46443_ && !hitGround) {
            // Each packed int colour is split into channels and divided by 255f; two colours given
            // to one setColor call are passed as start and end values.
            ParticleBuilder.create(ParticleRegistry.SMOKE_PARTICLE)
                    .setColor(FastColor.ARGB32.m_13665_(0xFF3B36) / 255f, FastColor.ARGB32.m_13667_(0xFF3B36) / 255f, FastColor.ARGB32.m_13669_(0xFF3B36) / 255f)
                    .setScale(0.25f)
                    .randomOffset(0.4)
                    .setLifetime(15)
                    .alwaysVisible()
                    .setVelocity(0,0.1,0)
                    .spawn(m_9236_(), m_20185_(),m_20186_()+0.2f,m_20189_());
            ParticleBuilder.create(ParticleRegistry.WISP_PARTICLE)
                    .setColor(FastColor.ARGB32.m_13665_(0xFF3B36) / 255f, FastColor.ARGB32.m_13667_(0xFF3B36) / 255f, FastColor.ARGB32.m_13669_(0xFF3B36) / 255f,
                            FastColor.ARGB32.m_13665_(0xFFB163) / 255f, FastColor.ARGB32.m_13667_(0xFFB163) / 255f, FastColor.ARGB32.m_13669_(0xFFB163) / 255f)
                    .setScale(0.4f)
                    .randomOffset(0.3)
                    .randomVelocity(0.2,0.1,0.2)
                    .setLifetime(1)
                    .alwaysVisible()
                    .repeat(m_9236_(), m_20185_(),m_20186_()+0.2f,m_20189_(),5);
            // Flame particles appear only when the random float is at most 0.4, so they show on
            // some passes rather than all.
            if (f_19796_.m_188501_() <= 0.4) {
                ParticleBuilder.create(ParticleRegistry.FLAME_PARTICLE)
                        .setColor(FastColor.ARGB32.m_13665_(0xFF3B36) / 255f, FastColor.ARGB32.m_13667_(0xFF3B36) / 255f, FastColor.ARGB32.m_13669_(0xFF3B36) / 255f,
                                FastColor.ARGB32.m_13665_(0xFFB163) / 255f, FastColor.ARGB32.m_13667_(0xFFB163) / 255f, FastColor.ARGB32.m_13669_(0xFFB163) / 255f)
                        .setScale(0.2f)
                        .alwaysVisible()
                        .setLifetime(10)
                        .randomOffset(1.0f)
                        .randomVelocity(0.3)
                        .spawn(m_9236_(), m_20185_(), m_20186_()+0.2, m_20189_());
            }
        }
        // gravity kicks in halfway through the lifetime
        if (f_19797_>= ((int) (waitTime + duration)/2)){
            // With the defaults, (10 + 50) / 2 is 30. The call repeats on every later pass with
            // the same argument.
            this.m_20242_(false);
        }
        // At 60 the projectile is discarded and the parent update is skipped.
        if (f_19797_ >= waitTime + duration) {
            this.m_146870_();
            return;
        }
        super.m_8119_();
    }

    @Override
    protected void m_8060_(BlockHitResult blockHitResult) {
        // hitGround only stops the client trail in m_8119_; on the server, any block hit discards
        // the projectile whatever its value.
        if (this.inGround){
            hitGround=true;
        }
        if (!m_9236_().f_46443_) {
                this.m_146870_();
        }
        super.m_8060_(blockHitResult);
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        Entity entity = entityHitResult.m_82443_();
        // The owner itself and any entity that areNotPremade rejects take no damage, yet the
        // projectile is still discarded below in every case.
        if (this.m_19749_() != null && entity != this.m_19749_() && PlayerEvents.areNotPremade(this.m_19749_(),entity)) {
            // Base damage is the owner's full attack attribute value. With SorcererFireBall it is
            // replaced by boostPercentDamage of the per-level percent, with dmg passed as both
            // value arguments.
            float dmg = (float) ((LivingEntity) this.m_19749_()).m_21051_(Attributes.f_22281_).m_22135_();
            IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility((Player) this.m_19749_()).orElse(null);
            if (abs != null && !abs.getAbility(SorcererFireBall.INSTANCE).isEmpty()) {
                dmg = (float) PlayerEvents.boostPercentDamage(SorcererFireBall.getPercentPerLevel(abs.getAbility(SorcererFireBall.INSTANCE).get().level), dmg, dmg);
            }
            // LastAttacker is stored on any hit entity, but attacker registration happens only for
            // a LivingEntity.
            entityHitResult.m_82443_().getPersistentData().m_128362_("LastAttacker",this.m_19749_().m_20148_());
            if (entityHitResult.m_82443_() instanceof LivingEntity) {
                PlayerEvents.addEntityAttacker((LivingEntity) entityHitResult.m_82443_(), (Player) this.m_19749_());
            }

            // The damage source comes from this projectile's m_269291_, and m_20254_(5) is applied
            // right after the hurt call.
            entityHitResult.m_82443_().m_6469_(m_269291_().m_269425_(), dmg);
            entityHitResult.m_82443_().m_20254_(5);
        }
        this.m_146870_();
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        // Reads the keys that m_7380_ writes, then passes the tag to the parent.
        this.duration = nbt.m_128451_("Duration");
        this.hitGround = nbt.m_128471_("hitGround");
        super.m_7378_(nbt);
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        nbt.m_128405_("Duration", duration);
        nbt.m_128379_("hitGround", this.hitGround);
        super.m_7380_(nbt);
    }
}
