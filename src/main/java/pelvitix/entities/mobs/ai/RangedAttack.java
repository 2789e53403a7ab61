/*
 * Delayed ranged attack for monster entities. The start check replaces the parent's
 * sight-and-radius test with two checks on the entity against its target. The delayed action puts
 * the behaviour on cooldown by setting a memory that the requirements need absent. For an aracha
 * it then plays a sound and shoots a cobweb scaled by the entity's level.
 */
package pelvitix.entities.mobs.ai;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.WitcherMonsterEntity;
import pelvitix.entities.mobs.aracha.ArachaEntity;
import pelvitix.init.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.tslat.smartbrainlib.util.BrainUtils;

public class RangedAttack<E extends WitcherMonsterEntity> extends RangeDelayedAttack<E> {
	private static final List<Pair<MemoryModuleType<?>, MemoryStatus>> MEMORY_REQUIREMENTS = ObjectArrayList.of(Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT), Pair.of(MemoryModuleType.f_26373_, MemoryStatus.VALUE_ABSENT));
	
	/**
	 * Base damage, scaled by level in doDelayedAction; it stays 0 until attackDamage sets it.
	 */
	protected Float damage = 0f;
	
	public RangedAttack(int delayTicks) {
		super(delayTicks);
	}
	
	@Override
	protected boolean m_6114_(ServerLevel level, E entity) {
		this.target = BrainUtils.getTargetOfEntity(entity);
		// There is no radius test here, unlike the parent, so attackRadius does not affect this
		// subclass.
		return entity.m_21574_().m_148306_(target) && !entity.m_217066_(this.target);
	}
	
	public RangedAttack<E> attackDamage(float damage) {
		this.damage = damage;
		return this;
	}
	
	@Override	
	protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
		return MEMORY_REQUIREMENTS;
	}
	
	@Override
	protected void doDelayedAction(E entity) {
		
		// Sets the memory that the requirements need absent for the interval's ticks, blocking a
		// restart until it expires. It runs before the null check, so the cooldown applies even
		// without a target.
		BrainUtils.setForgettableMemory(entity, MemoryModuleType.f_26373_, true, this.attackIntervalSupplier.apply(entity));
		
		if(this.target == null) {
			return;
		}
		
		// Rechecks the start conditions, because the target may have moved during the delay.
		if(entity.m_21574_().m_148306_(target) && !entity.m_217066_(this.target)) {
			// Level defaults to 1 when persistent data lacks the entityLevel key.
			int lvl = 1;
			
			if(entity.getPersistentData().m_128441_("entityLevel"))
				lvl = entity.getPersistentData().m_128451_("entityLevel");
			
			// Only aracha entities fire; for example, damage 10 at level 3 gives 10 * 3 / 5 = 6.
			if(entity instanceof ArachaEntity) {
				entity.m_216990_(ModSounds.ARACHA_COBWEB.get());
				((ArachaEntity) entity).shootCobweb(this.target, ((float) this.damage) * lvl / 5);
			}
		}
	}
}
