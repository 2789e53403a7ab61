/*
 * Base delayed ranged behaviour. The start check caches the brain's target and needs line of sight
 * within a squared radius. start acts with the main hand toward that target, and the delayed
 * action is empty here, left to subclasses. The cached target is shared by these calls and cleared
 * in stop. The interval function is stored for subclasses to use as a cooldown.
 */
package pelvitix.entities.mobs.ai;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

import org.jetbrains.annotations.Nullable;

public class RangeDelayedAttack<E extends LivingEntity> extends DelayedBehaviour<E> {
	private static final List<Pair<MemoryModuleType<?>, MemoryStatus>> MEMORY_REQUIREMENTS = ObjectArrayList.of(Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT), Pair.of(MemoryModuleType.f_26373_, MemoryStatus.VALUE_ABSENT));
	
	/**
	 * Default cooldown in ticks: 20 on HARD difficulty, 40 otherwise; attackInterval replaces it.
	 */
	protected Function<E, Integer> attackIntervalSupplier = (entity) -> entity.m_9236_().m_46791_() == Difficulty.HARD ? 20 : 40;
	/**
	 * Holds the square of the configured radius, so it can be compared with a squared value
	 * without taking a square root.
	 */
	protected float attackRadius;

	@Nullable protected LivingEntity target = null;

	public RangeDelayedAttack(int delayTicks) {
		super(delayTicks);
		
		// Default radius 16, stored as 256.
		attackRadius(16f);
	}

	public RangeDelayedAttack<E> attackInterval(Function<E, Integer> intervalFunc) {
		this.attackIntervalSupplier = intervalFunc;
		return this;
	}
	
	public RangeDelayedAttack<E> attackRadius(float radius) {
		// Squares the input; for example 8 becomes 64, and -8 also becomes 64.
		this.attackRadius = radius * radius;
		return this;
	}

	@Override
	protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
		return MEMORY_REQUIREMENTS;
	}

	@Override
	protected boolean m_6114_(ServerLevel level, E entity) {
		// Cached so that start and the delayed action act on the same target that passed this
		// check.
		this.target = BrainUtils.getTargetOfEntity(entity);
		return BrainUtils.canSee(entity, target) && entity.m_20280_(target) <= this.attackRadius;
	}

	@Override
	protected void start(E entity) {
		entity.m_6674_(InteractionHand.MAIN_HAND);
		BehaviorUtils.m_22595_(entity, this.target);
	}

	@Override
	protected void doDelayedAction(E entity) {}

	@Override
	protected void stop(E entity) {
		// Clears the cached target so a later run cannot act on a stale one.
		this.target = null;
	}
}
