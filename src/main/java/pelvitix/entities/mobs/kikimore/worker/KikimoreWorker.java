/*
 * Defines a kikimore worker whose SmartBrainLib brain wanders, fetches and carries kikimore eggs,
 * and fights players and iron golems. One integer state, read through getState and written with
 * setState, gates almost every behaviour. State 0 means free, 1 is set only for the length of a
 * melee attack, and GRABING_EGG_STATE and EGG_GRABED_STATE mark the two egg phases. The sensors
 * fill the memories that the idle and fight groups read. The core group then carries out whatever
 * look and walk targets those groups choose.
 */
package pelvitix.entities.mobs.kikimore.worker;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.WitcherMonsterEntity;
import pelvitix.entities.mobs.ai.kikimore.KikimoreEggSensor;
import pelvitix.entities.mobs.ai.kikimore.MoveAndGrabKikimoreEgg;
import pelvitix.entities.mobs.ai.kikimore.MoveKikimoreEgg;
import pelvitix.entities.mobs.kikimore.AbstractKikimore;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.LookAtTargetSink;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack;
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.Idle;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.FloatToSurfaceOfFluid;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.MoveToWalkTarget;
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

public class KikimoreWorker extends AbstractKikimore {
	/**
	 * MoveAndGrabKikimoreEgg may start only in this state or in 0. Every other idle and fight
	 * behaviour needs state 0, so while a grab is under way only the grab can be picked again.
	 */
	public static final int GRABING_EGG_STATE = 2;
	/**
	 * This is the only state in which MoveKikimoreEgg can start. Targeting, looking, wandering,
	 * idling and melee all require state 0, so none of them can start while the worker holds this
	 * state.
	 */
	public static final int EGG_GRABED_STATE = 3;

	public KikimoreWorker(EntityType<? extends Monster> entityType, Level level) {
		super(entityType, level);
	}

	/**
	 * Builds on the base Mob.m_21552_() builder and sets five attribute values. The method is
	 * static and takes no input, so a change here applies to every worker.
	 */
	public static AttributeSupplier.Builder registerAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22277_, 35.0D)
				.m_22268_(Attributes.f_22276_, 6.0D).m_22268_(Attributes.f_22279_, (double) 0.29F)
				.m_22268_(Attributes.f_22281_, 1.4D).m_22268_(Attributes.f_22284_, 3.0D);
	}

	/**
	 * Returns the constant 0.5 for every pose and every size, ignoring both arguments.
	 */
	@Override
	protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
		return 0.5F;
	}

	@Override
	public float m_274421_() {
		return super.m_274421_();
	}

	@Override
	public List<ExtendedSensor<WitcherMonsterEntity>> getSensors() {
		// The predicate keeps only players and iron golems, so no other mob reaches the
		// nearby-entity memory that targeting reads. The egg sensor scans with a radius of 30.
		return ObjectArrayList.of(new KikimoreEggSensor<WitcherMonsterEntity>().setRadius(30),
				new NearbyPlayersSensor<>(),
				new NearbyLivingEntitySensor<WitcherMonsterEntity>().setPredicate((target, entity) -> target instanceof Player || target instanceof IronGolem),
				new HurtBySensor<>(),
				new UnreachableTargetSensor<>());
	}

	@Override
	public BrainActivityGroup<WitcherMonsterEntity> getCoreTasks() {
		// Core tasks have no state gate and run in every state. LookAtTargetSink(40, 300) and
		// MoveToWalkTarget act on the look and walk targets picked by the idle and fight groups.
		return BrainActivityGroup.coreTasks(
				new LookAtTarget<>(),
				new LookAtTargetSink(40, 300),
				new FloatToSurfaceOfFluid<>(),
				new MoveToWalkTarget<>());
	}

	@Override
	public BrainActivityGroup<WitcherMonsterEntity> getIdleTasks() {
		// FirstApplicableBehaviour tries targeting, then a player look target, then a random look,
		// and takes the first that can start. All three require state 0. The look target is
		// dropped once it fails m_6084_(), or once it is a player for whom m_7500_() is true. The
		// weighted pick below chooses between wandering (12), egg grabbing (8), egg carrying (4)
		// and idling for an m_216339_(40, 60) span (3). The weights sum to 27, so wandering holds
		// 12 of 27.
		return BrainActivityGroup.idleTasks(
				new FirstApplicableBehaviour<WitcherMonsterEntity>(
						new TargetOrRetaliate<WitcherMonsterEntity>()
								.alertAlliesWhen((mob, entity) -> this.m_5912_())
								.startCondition(mob -> mob.getState() == 0),
						new SetPlayerLookTarget<WitcherMonsterEntity>()
								.startCondition(mob -> mob.getState() == 0)
								.stopIf(target -> !target.m_6084_() || (LivingEntity)target instanceof Player playerTarget && playerTarget.m_7500_()),
						new SetRandomLookTarget<WitcherMonsterEntity>()
								.startCondition(mob -> mob.getState() == 0)),
				new OneRandomBehaviour<>(
						Pair.of(new SetRandomWalkTarget<WitcherMonsterEntity>()
								.speedModifier(1.0F)
								.startCondition(mob -> mob.getState() == 0), 12),
						Pair.of(new MoveAndGrabKikimoreEgg<WitcherMonsterEntity>()
								.startCondition(mob -> mob.getState() == 0 || mob.getState() == GRABING_EGG_STATE), 8),
						Pair.of(new MoveKikimoreEgg<WitcherMonsterEntity>()
								.speedModifier(1.2F)
								.startCondition(mob -> mob.getState() == EGG_GRABED_STATE), 4),
						Pair.of(new Idle<WitcherMonsterEntity>()
								.runFor(entity -> entity.m_217043_().m_216339_(40, 60))
								.startCondition(mob -> mob.getState() == 0), 3))
		);
	}

	/**
	 * Melee starts only in state 0, sets state 1 while it runs and returns the state to 0 when it
	 * stops. State 1 keeps the egg and idle behaviours from starting mid-swing. The whole melee
	 * pick waits while the MemoryModuleType.f_26373_ memory is present. The gap between swings is
	 * 20 plus the m_216339_(5, 15) draw, so a draw of 10 gives 30.
	 */
	@Override
	public BrainActivityGroup<WitcherMonsterEntity> getFightTasks() {
		return BrainActivityGroup.fightTasks(
				new InvalidateAttackTarget<>()
						.invalidateIf((target, entity) -> {
							// The target is dropped as soon as either check fails. After that,
							// SetWalkTargetToAttackTarget no longer has a target to walk toward.
							return !target.m_6084_() || !entity.m_142582_(target);
						}),
				new SetWalkTargetToAttackTarget<WitcherMonsterEntity>()
						.speedMod(1.05f),
				new FirstApplicableBehaviour<WitcherMonsterEntity>(
						new OneRandomBehaviour<>(
								Pair.of(new AnimatableMeleeAttack<WitcherMonsterEntity>(20)
										.attackInterval((mob) -> 20 + mob.m_217043_().m_216339_(5, 15))
										.whenStarting(e -> setState(1))
										.whenStopping(e -> setState(0))
										.startCondition(mob -> mob.getState() == 0), 4))
								.startCondition(entity -> !BrainUtils.hasMemory(entity, MemoryModuleType.f_26373_))
				)
		);
	}
}
