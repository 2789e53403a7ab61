/*
 * Base class for kikimore mobs that joins WitcherMonsterEntity with AzureLib animation and
 * SmartBrainLib AI. A synced integer holds the attack target's entity id, and 0 means none. When
 * the level's f_46443_ flag is set, that id is resolved to a cached LivingEntity, and the cache is
 * cleared when the synced value changes; otherwise m_5448_() supplies the target. Two animation
 * controllers read the entity: one chooses walking or idle, the other plays the attack clip while
 * the inherited state equals ATTACK_STATE, which subclasses set from their brain behaviours.
 * Subclasses supply the sensors and tasks that SmartBrainProvider builds into the brain.
 */
package pelvitix.entities.mobs.kikimore;

import pelvitix.entities.WitcherMonsterEntity;
import pelvitix.init.ModSounds;

import java.util.UUID;

import mod.azure.azurelib.ai.pathing.AzureNavigation;
import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animatable.instance.InstancedAnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.Animation;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.AnimationState;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.SmartBrainProvider;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractKikimore
	extends WitcherMonsterEntity
	implements Enemy, GeoEntity, SmartBrainOwner<WitcherMonsterEntity> {

	/**
	 * Holds the attack target's entity id. It is registered as 0 in m_8097_, and
	 * hasActiveAttackTarget reads 0 as no target.
	 */
	private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData.m_135353_(AbstractKikimore.class, EntityDataSerializers.f_135028_);
	@Nullable
	private UUID targetUuid;
    /**
     * Keeps the resolved target between getActiveAttackTarget calls. m_7350_ clears it when the
     * synced id changes, so the next call resolves the new id.
     */
    @Nullable
    private LivingEntity clientSideCachedAttackTarget;
	/**
	 * atackPredicate watches for this state value; KikimoreWarrior sets it when a melee attack
	 * starts and sets 0 when the attack stops.
	 */
	protected static final int ATTACK_STATE = 1;

	public AbstractKikimore(EntityType<? extends Monster> entityType, Level level) {
		super(entityType, level);
		// Gives the LAVA and DAMAGE_FIRE path types -1.0F once, at construction, for every
		// subclass.
		this.m_21441_(BlockPathTypes.LAVA, -1.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, -1.0F);
	}

    @Override
    protected SoundEvent m_7515_() {
        return  ModSounds.KIKIMORE_AMBIENT.get();
    }
    @Override
    protected SoundEvent m_5592_() {
        return  ModSounds.KIKIMORE_DEAD.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return  ModSounds.KIKIMORE_HIT.get();
    }

    @Override
	public void m_7350_(EntityDataAccessor<?> key) {
		super.m_7350_(key);
		if (DATA_ID_ATTACK_TARGET.equals(key)) {
			this.clientSideCachedAttackTarget = null;
		}

	}

	@Override
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor serverLevel, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
		// Natural spawns are marked and finalized as structure spawns
		if (spawnType == MobSpawnType.NATURAL) {
			// Writes the flag before delegating, so the mob still carries it after the spawn type
			// passed on is rewritten.
			this.getPersistentData().m_128379_("entityFromStructure", true);
			return super.m_6518_(serverLevel, difficulty, MobSpawnType.STRUCTURE, spawnData, dataTag);
		}
		return super.m_6518_(serverLevel, difficulty, spawnType, spawnData, dataTag);
	}

    /**
     * Returns null when the synced id is 0. For example, if id 57 resolves to a living entity,
     * that entity is cached and returned until the id changes. If the id resolves to nothing, or
     * to a non-living entity, the method returns null and caches nothing, so the lookup runs again
     * on the next call.
     */
    @javax.annotation.Nullable
    public LivingEntity getActiveAttackTarget() {
        if (!this.hasActiveAttackTarget()) {
            return null;
        } else if (this.m_9236_().f_46443_) {
            if (this.clientSideCachedAttackTarget != null) {
                return this.clientSideCachedAttackTarget;
            } else {
                Entity entity = this.m_9236_().m_6815_((Integer)this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET));
                if (entity instanceof LivingEntity) {
                    this.clientSideCachedAttackTarget = (LivingEntity)entity;
                    return this.clientSideCachedAttackTarget;
                } else {
                    return null;
                }
            }
        } else {
            return this.m_5448_();
        }
    }

    /**
     * Writing 0 here makes hasActiveAttackTarget report no target.
     */
    void setActiveAttackTarget(int entityId) {
        this.f_19804_.m_135381_(DATA_ID_ATTACK_TARGET, entityId);
    }

    public boolean hasActiveAttackTarget() {
        return (Integer)this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET) != 0;
    }

    @Override
	protected PathNavigation m_6037_(Level world) {
		return new AzureNavigation(this, world);
	}

	@Override
	protected float m_6431_(Pose pose, EntityDimensions dimensions) {
		return 1.3F;
	}

	@Override
	public int getState() {
		return this.f_19804_.m_135370_(STATE);
	}

	@Override
	public void setState(int time) {
		this.f_19804_.m_135381_(STATE, time);
	}

    @Override
	protected void m_8097_() {
		super.m_8097_();
        // Registers the accessor after super with a default of 0, meaning no attack target.
        this.f_19804_.m_135372_(DATA_ID_ATTACK_TARGET, 0);
	}

    @Override
	public void m_7378_(CompoundTag nbt) {
		super.m_7378_(nbt);
	}

    @Override
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }
    protected void m_8099_() {
        }

    private AnimatableInstanceCache factory = new InstancedAnimatableInstanceCache(this);

    /**
     * Both controllers run side by side. The movement controller uses a transition of 1, and the
     * attack controller uses 0, so a swing starts at once.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar
                .add(new AnimationController<>(this, "motionPredicate", 1, this::motionPredicate));
        controllerRegistrar
                .add(new AnimationController<>(this, "atackPredicate", 0, this::atackPredicate));
    }

    /**
     * Stops when f_20890_ or m_21224_() is true; otherwise loops walking while moving and idle
     * while standing.
     */
    private PlayState motionPredicate(AnimationState event) {
        if (this.f_20890_ || this.m_21224_()) {
            return PlayState.STOP;
        } else if (event.isMoving()) {
            event.getController().setAnimation(RawAnimation.begin().then("walking", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        } else {
            event.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
    }

	/**
	 * Always returns CONTINUE, so the controller stays active outside attack state and takes up
	 * the clip as soon as the state changes. A finished clip is reset so that each new swing
	 * replays it.
	 */
	private PlayState atackPredicate(AnimationState event) {
		if (!this.f_20890_ && !this.m_21224_()
				&& this.isSameState(ATTACK_STATE)) {
			if (event.getController().hasAnimationFinished())
				event.getController().forceAnimationReset();
			event.setAndContinue(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
		}
		return PlayState.CONTINUE;
	}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return factory;
    }

    @Override
    protected void m_8024_() {
        tickBrain(this);
    }

    @Override
    protected Brain.Provider<?> m_5490_() {
        return new SmartBrainProvider<>(this);
    }

}
