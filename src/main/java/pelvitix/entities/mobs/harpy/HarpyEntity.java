/*
 * Defines a flying harpy monster whose behaviour comes from a SmartBrainLib brain and whose
 * visuals come from two AzureLib animation controllers, both reading the integer state kept by the
 * parent class. Starting a melee attack sets state 1, ending one sets state 2 with a fleeTicks
 * countdown, and the tick returns state 2 to 0 when the countdown runs out, so the harpy cycles
 * between closing in, striking and flying off. A persistent-data flag, witcher_onAard, forces
 * state 5, which blocks targeting and plays a held animation.
 */
package pelvitix.entities.mobs.harpy;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.WitcherMonsterEntity;
import pelvitix.entities.mobs.ai.SeekRandomPositionAround;
import pelvitix.init.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animatable.instance.InstancedAnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.Animation;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.AnimationState;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.LookAtTargetSink;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.SmartBrainProvider;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack;
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.FloatToSurfaceOfFluid;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.MoveToWalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetRandomFlyingTarget;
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

import org.jetbrains.annotations.Nullable;

public class HarpyEntity extends WitcherMonsterEntity implements Enemy, GeoEntity, SmartBrainOwner<WitcherMonsterEntity>, FlyingAnimal {
	/**
	 * State codes stored through the parent's getState/setState; 0 is the neutral state that the
	 * tick falls back to.
	 */
	private static final int ATTACK_STATE = 1;
	private static final int FLEE_STATE = 2;
	private static final int ON_AARD = 5;
    /**
     * Flee countdown; the tick lowers it by one only while it is at least 0, so once spent it
     * settles at -1 until the next finished attack refills it.
     */
    private float fleeTicks;
	/**
	 * Anchor set in the tick when null or equal to BlockPos.f_121853_, and persisted under the
	 * originPos key.
	 */
	public BlockPos originPosition;
	
	private AnimatableInstanceCache factory = new InstancedAnimatableInstanceCache(this);

	public HarpyEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		// Swaps in a FlyingMoveControl with 20 as its turn-limit argument, and gives the LAVA and
		// DAMAGE_FIRE path types a value of -1, which the pathfinder treats as impassable.
		this.f_21342_ = new FlyingMoveControl(this, 20, false);
		this.m_21441_(BlockPathTypes.LAVA, -1);
		this.m_21441_(BlockPathTypes.DAMAGE_FIRE, -1);
	}

	
	@Override
	@Nullable
	protected SoundEvent m_7515_() {
		return ModSounds.HARPY_AMBIENT.get();
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return ModSounds.HARPY_HIT.get();
	}

	
	@Override
	protected SoundEvent m_5592_() {
		return ModSounds.HARPY_DEAD.get();
	}

	/**
	 * Empty body, so none of the parent's handling for these arguments runs.
	 */
	@Override
	protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {}
	
	
	/**
	 * Movement runs only when m_6109_ holds; each branch accelerates by the travel vector, moves,
	 * then damps velocity: 0.8 when m_20069_ holds, 0.5 when m_20077_ holds, otherwise 0.91 with
	 * the m_6113_ speed. At 0.91, a velocity of 1.0 falls to 0.91 after one tick and about 0.83
	 * after two, and no downward pull is added here.
	 */
	public void m_7023_(Vec3 travelVector) {
	      if (this.m_6109_()) {
	         if (this.m_20069_()) {
	            this.m_19920_(0.02F, travelVector);
	            this.m_6478_(MoverType.SELF, this.m_20184_());
	            this.m_20256_(this.m_20184_().m_82490_(0.800000011920929D));
	         } else if (this.m_20077_()) {
	            this.m_19920_(0.02F, travelVector);
	            this.m_6478_(MoverType.SELF, this.m_20184_());
	            this.m_20256_(this.m_20184_().m_82490_(0.5D));
	         } else {
	            this.m_19920_(this.m_6113_(), travelVector);
	            this.m_6478_(MoverType.SELF, this.m_20184_());
	            this.m_20256_(this.m_20184_().m_82490_((double)0.91F));
	         }
	      }

	      this.m_267651_(false);
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		if (originPosition != null) {
			tag.m_128365_("originPos", NbtUtils.m_129224_(originPosition));
		}
	}
	
	@Override
	public void m_7378_(CompoundTag tag) {
		// Restores the anchor before the parent reads the rest of the tag; an anchor that comes
		// back as f_121853_ is replaced again on the next tick.
		this.originPosition = NbtUtils.m_129239_(tag.m_128469_("originPos"));
		super.m_7378_(tag);
	}
	
	@Override
	public void m_8119_() {
         // Counting down first means the flee ends on the tick the timer reaches 0: fleeTicks 1
         // becomes 0 here and the state resets at once.
         if (this.fleeTicks >= 0) {
         	this.fleeTicks--;	
         }
         if (this.fleeTicks <= 0 && this.getState() == FLEE_STATE) {
         	this.setState(0);
         }
         
 		// Anchors the harpy at its current block position offset by m_6630_(15) whenever no valid
 		// anchor exists.
 		if (this.originPosition == null || this.originPosition.equals(BlockPos.f_121853_)) {
			this.originPosition = this.m_20183_().m_6630_(15);
		}
 		
 		// Mirror the Aard flag from persistent data into the animation state
 		if (this.getPersistentData().m_128471_("witcher_onAard")) {
            this.setState(ON_AARD);
        }

        // Runs after the flee reset, so the Aard flag wins over state 2 on the same tick; clearing
        // only touches state 5, leaving attack or flee states alone.
        if (!this.getPersistentData().m_128471_("witcher_onAard") && this.getState() == ON_AARD) {
            this.setState(0);
        }
        
		super.m_8119_();
	}
	

	public static AttributeSupplier.Builder registerAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22277_, 35D)
				.m_22268_(Attributes.f_22276_, 18D)
				.m_22268_(Attributes.f_22279_, 0.23999999463558197D)
				.m_22268_(Attributes.f_22280_, 0.10000000149011612D)
				.m_22268_(Attributes.f_22281_, 3.0)
				.m_22268_(Attributes.f_22284_, 3.0);
	}
	
	protected PathNavigation m_6037_(Level level) {
	      FlyingPathNavigation flyingpathnavigation = new FlyingPathNavigation(this, level);
	      flyingpathnavigation.m_26440_(false);
	      flyingpathnavigation.m_7008_(false);
	      flyingpathnavigation.m_26443_(true);
	      return flyingpathnavigation;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// The motion controller uses 1 tick of transition while the attack controller switches
		// instantly, and they run side by side.
		controllers.add(new AnimationController<>(this, "motionPredicate", 1, this::motionPredicate));
		controllers.add(new AnimationController<>(this, "attackPredicate", 0, this::attackPredicate));
	}
	
    private PlayState motionPredicate(AnimationState event) {
        // When f_20890_ or m_21224_ is true, STOP is returned; otherwise state 5 overrides flight
        // and holds on_aard's last frame, and fly or fly_idle loops depending on movement.
        if (!this.f_20890_ && !this.m_21224_()) {
            if (this.isSameState(ON_AARD)) {
                event.setAndContinue(RawAnimation.begin().then("on_aard", Animation.LoopType.HOLD_ON_LAST_FRAME));
                return PlayState.CONTINUE;
            }

            if(event.isMoving()){
                event.getController().setAnimation(RawAnimation.begin().then("fly", Animation.LoopType.LOOP));
            }else {
                event.getController().setAnimation(RawAnimation.begin().then("fly_idle", Animation.LoopType.LOOP));
            }

            return PlayState.CONTINUE;
        }
        return PlayState.STOP;
    }

    private PlayState attackPredicate(AnimationState event) {
        if (!this.f_20890_ && !this.m_21224_()){
            // While state 1 lasts, a finished fly_attack is reset and started again instead of
            // resting on its final frame.
            if (this.isSameState(ATTACK_STATE)) {
                if (event.getController().hasAnimationFinished()) {
                    event.getController().forceAnimationReset();
                }
                event.setAndContinue(RawAnimation.begin().then("fly_attack", Animation.LoopType.PLAY_ONCE));
            }
        }
        return PlayState.CONTINUE;
    }

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.factory;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void m_8024_() {
		// Hands the brain update to SmartBrainLib, which runs the sensors and task groups defined
		// below.
		tickBrain(this);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected Brain.Provider<?> m_5490_() {
		return (Brain.Provider) new SmartBrainProvider(this);
	}

	@Override
	public List<ExtendedSensor<WitcherMonsterEntity>> getSensors() {
		// The living-entity sensor only reports players and iron golems, narrowing what the
		// targeting task sees from it.
		return ObjectArrayList.of(new NearbyPlayersSensor<>(), new NearbyLivingEntitySensor<WitcherMonsterEntity>().setPredicate((target, entity) -> target instanceof Player || target instanceof IronGolem), new HurtBySensor<>(), new UnreachableTargetSensor<>());
	}
	
	@Override
	public BrainActivityGroup<WitcherMonsterEntity> getCoreTasks() {
		return BrainActivityGroup.coreTasks(new LookAtTarget<>(), new LookAtTargetSink(40, 300), new FloatToSurfaceOfFluid<>(), new MoveToWalkTarget<>());
	}

	@Override
	public BrainActivityGroup<WitcherMonsterEntity> getIdleTasks() {
		// Tries targeting or retaliation first, alerting allies when m_5912_ holds, then a player
		// look target dropped if it fails m_6084_ or passes m_7500_, then a random look;
		// separately it wanders with SeekRandomPositionAround using radii 16 and 15.
		return BrainActivityGroup.idleTasks(
				new FirstApplicableBehaviour<WitcherMonsterEntity>(
						new TargetOrRetaliate<>().alertAlliesWhen((mob, entity) -> this.m_5912_()),
						new SetPlayerLookTarget<>().stopIf(target -> !target.m_6084_() || target instanceof Player && ((Player)target).m_7500_()),
						new SetRandomLookTarget<>()),
				new OneRandomBehaviour<>(
						new SeekRandomPositionAround().setRadius(16.00D, 15.00D).speedModifier(1f)));
	}

	@Override
	public BrainActivityGroup<WitcherMonsterEntity> getFightTasks() {
		// The target is dropped when it fails m_6084_, the harpy fails m_142582_ on it, or the
		// harpy is in state 2 or 5; outside those states it flies at the target at speed 1.05, and
		// in state 2 it picks random flying targets within radii 5 and 10 at speed 1.8, keeping it
		// moving between strikes.
		return BrainActivityGroup.fightTasks(
				new InvalidateAttackTarget<WitcherMonsterEntity>().invalidateIf((target, entity) -> 
						!target.m_6084_() 
						|| !entity.m_142582_(target) 
						|| entity instanceof HarpyEntity && ((HarpyEntity)entity).getState() == HarpyEntity.FLEE_STATE
						|| entity instanceof HarpyEntity && ((HarpyEntity)entity).getState() == HarpyEntity.ON_AARD
						).whenStopping(mob -> {
							// Dropping the target while in state 2 or 5 also calls m_21561_(false)
							// on the harpy.
							if(mob instanceof HarpyEntity && ((HarpyEntity)mob).getState() == HarpyEntity.FLEE_STATE) {
								((HarpyEntity)mob).m_21561_(false);
							}
							if(mob instanceof HarpyEntity && ((HarpyEntity)mob).getState() == HarpyEntity.ON_AARD) {
								((HarpyEntity)mob).m_21561_(false);
							}
						}),
				new SetWalkTargetToAttackTarget<WitcherMonsterEntity>().speedMod(1.05f).startCondition(mob -> {
                    if(((HarpyEntity)mob).getState() != HarpyEntity.FLEE_STATE && ((HarpyEntity)mob).getState() != HarpyEntity.ON_AARD) {
                        return true;
                    }else {
                        return false;
                    }
                }),
				new SetRandomFlyingTarget<WitcherMonsterEntity>().setRadius(5.00D, 10.00D).speedModifier(1.8f).startCondition(mob -> ((HarpyEntity)mob).getState() == HarpyEntity.FLEE_STATE),
				new FirstApplicableBehaviour<WitcherMonsterEntity>(
						new OneRandomBehaviour<>(
								Pair.of(
										new AnimatableMeleeAttack<WitcherMonsterEntity>(20)
										.attackInterval(entity -> 20 + entity.m_217043_().m_216339_(5, 15))
										.startCondition(mob -> {
											// Same state gate as the chase, so no strike starts
											// during flee or Aard; the interval is 20 plus
											// m_216339_(5, 15), for example 20 + 10 = 30 ticks.
											if(((HarpyEntity)mob).getState() != HarpyEntity.FLEE_STATE && ((HarpyEntity)mob).getState() != HarpyEntity.ON_AARD) {
					                                return true;
					                            }else {
					                                return false;
					                            }
					                        })
										.whenStarting(e -> {
											setState(ATTACK_STATE);
										}).whenStopping(e -> {
											// Each finished attack starts a flee of
											// secondsToTicks(2) plus m_216339_(30, 50) ticks; once
											// the tick counts it down to 0 the state returns to 0
											// and chasing resumes. The melee group only starts
											// while no f_26373_ memory is present.
											fleeTicks = secondsToTicks(2) + e.m_217043_().m_216339_(30, 50);
											setState(FLEE_STATE);
										}), 4)).startCondition(entity -> !BrainUtils.hasMemory(entity, MemoryModuleType.f_26373_))));
	}


	@Override
	public boolean m_29443_() {
		return true;
	}
}
