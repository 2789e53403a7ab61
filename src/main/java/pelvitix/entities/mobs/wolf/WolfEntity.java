/*
 * Defines a hostile wolf mob whose behaviour runs on a SmartBrainLib brain and whose animations
 * run through an AzureLib controller. Each tick the brain is updated from the sensors, core, idle
 * and fight task lists below, and the entity counts its attack timer down toward -1. That timer is
 * the shared state tying them together: the walking and strafing behaviours may only start while
 * it reads -1 and stop as soon as it reads zero or more. After each leap attack, a short-lived
 * memory blocks the next leap from starting.
 */
package pelvitix.entities.mobs.wolf;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.WitcherAnimalEntity;
import pelvitix.entities.mobs.ai.LeapAttack;
import pelvitix.init.ModEntities;
import pelvitix.init.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import mod.azure.azurelib.ai.pathing.AzureNavigation;
import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.Animation;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.SmartBrainProvider;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.Idle;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.FloatToSurfaceOfFluid;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.MoveToWalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.StrafeTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetRandomWalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetWalkTargetToAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.InvalidateAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetPlayerLookTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetRandomLookTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.TargetOrRetaliate;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.api.core.sensor.custom.UnreachableTargetSensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.HurtBySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyLivingEntitySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyPlayersSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * ATTACK_STATE is declared here but not read anywhere in this class.
 */
public class WolfEntity extends WitcherAnimalEntity implements Enemy, GeoEntity, SmartBrainOwner<WitcherAnimalEntity> {
    private static final int ATTACK_STATE = 1;

	public WolfEntity(EntityType<? extends Animal> entityType, Level level) {
		super(entityType, level);
	}
	/**
	 * Uses the entity type registered under ModEntities.WOLF, so callers need only a level.
	 */
	public WolfEntity(Level world) {
		super(ModEntities.WOLF.get(), world);
	}

	@Override
	protected void m_8097_() {
	   super.m_8097_();
	}

	@Override
	protected void m_8099_() {
	}

	protected SoundEvent m_7515_() {
		return ModSounds.WOLF_AMBIENT.get();
	}

	protected SoundEvent m_5592_() {
		return ModSounds.WOLF_DEAD.get();
	}

	/**
	 * The same hit sound is returned whatever the damage source.
	 */
	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return ModSounds.WOLF_HIT.get();
	}

	/**
	 * Pathing is handed to AzureNavigation instead of the default navigation.
	 */
	protected PathNavigation m_6037_(Level world) {
		return new AzureNavigation(this, world);
	}

	/**
	 * Starts from the Mob default builder and overrides five attribute values; the speed is
	 * written as a float cast to double, so it carries float rounding rather than an exact 0.24.
	 */
	public static AttributeSupplier.Builder registerAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22277_, 35.0D)
				.m_22268_(Attributes.f_22276_, 20.0D)
				.m_22268_(Attributes.f_22279_, (double)0.24F)
				.m_22268_(Attributes.f_22281_, 3.0D)
				.m_22268_(Attributes.f_22284_, 3.0D);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
	   super.m_7378_(tag);
	}
	
	@Override
	public void m_8119_() {
		super.m_8119_();
		if(getAttackTimer() == 0) {
			
		}
		
		// Count the attack timer down until it rests at -1
		if(getAttackTimer() >= 0) {
			// For example, a timer of 2 becomes 1, 0 and then -1 over three ticks; at -1 the check
			// fails, so the value stays there until something sets it again.
			setAttackTimer(getAttackTimer() - 1);
		}
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
		// Transition length is 0, so switching between walk and idle happens with no blending.
		controllerRegistrar.add(new AnimationController<>(this, "motion_controller", 0, cont -> {
            // When this guard fails, the controller keeps whatever animation it already had and
            // still returns CONTINUE.
            if (!this.f_20890_ && !this.m_21224_() && isSameState(0)) {
                // Speed is reset to 1.0 on every pass so a 2.05 set on an earlier pass while
                // chasing does not carry over to plain walking or idle.
                cont.getController().setAnimationSpeed(1.0);
                if (cont.isMoving()) {
                    // Both branches play the same walk loop; having a brain target only changes
                    // the playback speed, to 2.05 times.
                    if (BrainUtils.getTargetOfEntity(this) != null) {
                        cont.setAndContinue(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                        cont.getController().setAnimationSpeed(2.05);
                    } else {
                        cont.setAndContinue(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                    }	
                } else {
                    cont.setAndContinue(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
                }
            }
            return PlayState.CONTINUE;
        }));
	}

    /**
     * The instance cache is created during field initialisation with this entity as owner and is
     * returned unchanged for the entity's lifetime.
     */
    private AnimatableInstanceCache factory = AzureLibUtil.createInstanceCache(this);
	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return factory;
	}
	
	@Override
	protected void m_8024_() {
		// Runs SmartBrainLib's brain tick in place of the vanilla AI step.
		tickBrain(this);
	}
	
	@Override
	protected Brain.Provider<?> m_5490_() {
		// SmartBrainProvider builds the brain from getSensors and the core, idle and fight groups
		// defined below.
		return (Brain.Provider<WitcherAnimalEntity>) new SmartBrainProvider<>(this);
	}
	
	@Override
	public List<ExtendedSensor<WitcherAnimalEntity>> getSensors() {
		// The living-entity sensor's predicate keeps only players and iron golems, so those are
		// the only nearby entities it records.
		return ObjectArrayList.of(
				new NearbyPlayersSensor<>(),
				new NearbyLivingEntitySensor<WitcherAnimalEntity>().setPredicate((target, entity) -> target instanceof Player || target instanceof IronGolem),
				new HurtBySensor<>(),
				new UnreachableTargetSensor<>()
		);
	}
	
	@Override
	public BrainActivityGroup<WitcherAnimalEntity> getCoreTasks() {
		// Strafing and moving to the walk target share one gate: they start only when the attack
		// timer is -1 and stop once it is zero or more, so the wolf does not walk while that timer
		// is running.
		return BrainActivityGroup.coreTasks(
				new LookAtTarget<>(),
				new FloatToSurfaceOfFluid<>(),
				new StrafeTarget<>()
                        .speedMod(0.15f)
                        .startCondition(e -> (((WolfEntity)(Object)e).getAttackTimer() == -1))
                        .stopIf(e -> ((WolfEntity) e).getAttackTimer() >= 0)
                        ,
				new MoveToWalkTarget<>()
                        .startCondition(e -> ((WolfEntity) e).getAttackTimer() == -1)
                        .stopIf(e -> ((WolfEntity) e).getAttackTimer() >= 0)
				
		
		);
	}
	
	@Override
	public BrainActivityGroup<WitcherAnimalEntity> getIdleTasks() {
		// The first group runs only the first behaviour whose conditions pass: acquire or
		// retaliate against a target, else look at a player, else look somewhere at random. The
		// second picks one at random between wandering within radius 20 and idling for a random
		// count drawn between 300 and 600.
		return BrainActivityGroup.idleTasks(
				new FirstApplicableBehaviour<WitcherAnimalEntity>(
						new TargetOrRetaliate<>()
								.alertAlliesWhen((mob, entity) -> this.m_5912_()),
						new SetPlayerLookTarget<>().stopIf((target) -> !target.m_6084_() || target instanceof Player && ((Player) target).m_7500_()),
						new SetRandomLookTarget<>()
				),
				new OneRandomBehaviour<>(
						new SetRandomWalkTarget<WitcherAnimalEntity>()
						.setRadius(20)
						.speedModifier(1.0f),
						new Idle<>().runFor(entity -> entity.m_217043_().m_216339_(300, 600))
				)
		);
	}
	
    @Override
	public BrainActivityGroup<WitcherAnimalEntity> getFightTasks() {
        // The target is dropped when either check on it fails. Approaching the target uses the
        // same timer gate as the core movement. LeapAttack is the only weighted option, so it is
        // always the one chosen; its attack interval works out to 45 to 60 and its cooldown to 50
        // to 70. When a leap stops it sets memory f_26373_ for 20 ticks, and the start condition
        // refuses a new leap while that memory exists.
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<WitcherAnimalEntity>()
                        .invalidateIf((target, entity) -> !((LivingEntity)target).m_6084_() || !((LivingEntity)entity).m_142582_((LivingEntity)target)),
                new SetWalkTargetToAttackTarget<WitcherAnimalEntity>()
                        .speedMod(1.05f)
                        .startCondition(e -> (((WolfEntity)(Object)e).getAttackTimer() == -1))
                        .stopIf(e -> ((WolfEntity) e).getAttackTimer() >= 0),
                new FirstApplicableBehaviour<WitcherAnimalEntity>(
                        new OneRandomBehaviour<>(
                                Pair.of(
                                        new LeapAttack<WitcherAnimalEntity>(20)
                                                .setYD(0.5f)
                                                .requiresTarget()
                                                .attackInterval(entity -> 40 + entity.m_217043_().m_216339_(5, 20))
                                                .cooldownFor(entity -> 50 + entity.m_217043_().m_216339_(0, 20))
                                                .whenStopping(e -> BrainUtils.setForgettableMemory(e, MemoryModuleType.f_26373_, true, 20)),
                                        4
                                )
                        ).startCondition(entity -> !BrainUtils.hasMemory(entity, MemoryModuleType.f_26373_))
                )
        );
    }

}
