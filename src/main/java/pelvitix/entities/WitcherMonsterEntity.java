package pelvitix.entities;

import pelvitix.entities.projectiles.CobwebProjectile;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.List;

import mod.azure.azurelib.core.animation.RawAnimation;

import net.minecraft.Util;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

/**
 * Base for monster mobs, with a synced STATE, ATTACK_TIMER and RESET_ANIM that m_8097_ defines.
 */
public class WitcherMonsterEntity extends Monster implements SmartBrainOwner<WitcherMonsterEntity>, WitcherMob {
    /**
     * Synched entity data hosting the state the mob is in <br>
     */
    public static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(WitcherMonsterEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synched entity data hosting the attack timer of the mob <br>
     * The attack timer is used to track when to execute the attack <br>
     * Initially this is set to -1 by default <br>
     */
    public static final EntityDataAccessor<Integer> ATTACK_TIMER = SynchedEntityData.m_135353_(WitcherMonsterEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synched entity data hosting whether to reset the mobs animation or not <br>
     * This is set to false per default <br>
     */
    public static final EntityDataAccessor<Boolean> RESET_ANIM = SynchedEntityData.m_135353_(WitcherMonsterEntity.class, EntityDataSerializers.f_135035_);


    protected WitcherMonsterEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }


    @Override
    public List<ExtendedSensor<WitcherMonsterEntity>> getSensors() {
        return null;
    }

    /**
     * Define additional entity data for this entity <br>
     */
    @Override
    protected void m_8097_() {
        // The parent defines its own entries first, then this class adds STATE 0, RESET_ANIM false
        // and ATTACK_TIMER -1.
        super.m_8097_();
        this.f_19804_.m_135372_(STATE, 0);
        this.f_19804_.m_135372_(RESET_ANIM, false);
        this.f_19804_.m_135372_(ATTACK_TIMER, -1);
    }

    /**
     * True only when the synced STATE equals state exactly.
     */
    public boolean isSameState(int state) {
        if(this.f_19804_.m_135370_(STATE) == state) return true;
        else return false;
    }


    public void setState(int state) {
        this.f_19804_.m_135381_(STATE, state);
    }

    public int getState() {
        return this.f_19804_.m_135370_(STATE);
    }

    public void setResetAnim(boolean resetAnim) {
        this.f_19804_.m_135381_(RESET_ANIM, resetAnim);
    }

    public boolean getResetAnim() {
        return this.f_19804_.m_135370_(RESET_ANIM);
    }

    /**
     * Sets the timer used to gauge when during an attack the mob should do it's hit logic
     * @param timer the timer given to the mob
     */
    public void setAttackTimer(int timer) {
        this.f_19804_.m_135381_(ATTACK_TIMER, timer);
    }

    /**
     * Gets the timer used to gauge when during an attack the mob should do it's hit logic
     * @return int, the attack timer
     */
    public int getAttackTimer() {
        return this.f_19804_.m_135370_(ATTACK_TIMER);
    }

    /**
     * Fires only when f_46443_ is false and m_5448_() is non-null. Aim on x and z starts two
     * look-vector steps ahead of the mob, and the projectile is placed one step ahead. With a look
     * x of 0.5, a target 10 blocks away on x gives an aim dx of 9.
     */
    public void shootCobweb(Entity target, float damage) {
        if (!m_9236_().f_46443_ && this.m_5448_() != null) {
            CobwebProjectile cobwebProjectile = new CobwebProjectile(this.m_9236_(), this,
                    this.m_5448_().m_20185_() - (this.m_20185_() + this.m_20252_(1.0F).f_82479_ * 2), this.m_5448_().m_20227_(0.5) -  this.m_20227_(0.5),
                    this.m_5448_().m_20189_() - (this.m_20189_() + this.m_20252_(1.0F).f_82481_ * 2), damage);
            cobwebProjectile.m_6034_(this.m_20185_() + this.m_20252_(1.0F).f_82479_, this.m_20227_(0.5), this.m_20189_() + this.m_20252_(1.0F).f_82481_);
            this.m_20193_().m_7967_(cobwebProjectile);
        }
    }

    /**
     * Converts at 20 per second, so 1.5 becomes 30.
     */
    public float secondsToTicks(float seconds) {
        return seconds * 20;
    }

    /**
     * Attack animations keyed by int. An unknown key yields AnimData(0, empty RawAnimation) rather
     * than null.
     */
    public record AttackAnimData(Int2ObjectMap<AnimData> data) {
        public record AnimData(int animLength, RawAnimation anim) {}
        public AttackAnimData() {
            this(Util.m_137469_(new Int2ObjectOpenHashMap<>(), map -> map.defaultReturnValue(new AnimData(0, RawAnimation.begin()))));
        }
    }
}
