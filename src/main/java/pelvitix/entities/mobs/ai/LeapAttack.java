/*
 * Performs a one-tick leap attack for a SmartBrainLib brain. start clears a finish flag. The
 * single tick launches the entity toward the target held by the ConditionlessAttack parent and
 * deals damage. It then sets the flag, so shouldKeepRunning ends the behaviour at its next check.
 */
package pelvitix.entities.mobs.ai;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.phys.Vec3;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.ConditionlessAttack;
import net.tslat.smartbrainlib.util.BrainUtils;

public class LeapAttack<E extends LivingEntity> extends ConditionlessAttack<E> {
	/**
	 * The first and third memories must be absent and the middle one present; shouldKeepRunning
	 * rechecks only the middle one.
	 */
	private static final List<Pair<MemoryModuleType<?>, MemoryStatus>> MEMORY_REQUIREMENTS = ObjectArrayList.of(Pair.of(MemoryModuleType.f_26370_, MemoryStatus.VALUE_ABSENT), Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT), Pair.of(MemoryModuleType.f_26373_, MemoryStatus.VALUE_ABSENT));
	
	private float yd = 0.3f;
	private boolean finish;
	
	public LeapAttack(int delayTicks) {
		super(delayTicks);
	}
	
	@Override
	protected void start(E entity) {
		// Reset on every start, because the instance is reused and the flag is still true from the
		// previous run.
		this.finish = false;
		super.start(entity);
	}
	
	@Override
	protected boolean shouldKeepRunning(E entity) {
		return BrainUtils.hasMemory(entity, MemoryModuleType.f_26372_) && !this.finish;
	}
	
	@Override
	protected void tick(E entity) {
		super.tick(entity);
		
		Vec3 motion = entity.m_20184_();
		// Offset to the target built from two coordinate accessors, with the middle component
		// fixed at zero.
		Vec3 f = new Vec3(this.target.m_20185_() - entity.m_20185_(), 0, this.target.m_20189_() - entity.m_20189_());
		// Normalising is skipped for a near-zero offset, where no direction exists; the tiny raw
		// offset is then used and motion is not added.
		if(f.m_82556_() > 0.0000001D) {
			// Unit direction scaled to 0.9 plus 80% of current motion; with zero motion the result
			// has length 0.9 whatever the distance.
			f = f.m_82541_().m_82490_(0.9D).m_82549_(motion.m_82490_(0.8D));
		}		
		entity.m_20334_(f.f_82479_, 0.6F, f.f_82481_);
		this.target.m_6469_(this.target.m_269291_().m_269333_(entity), (float) entity.m_21133_(Attributes.f_22281_));
		
		// Damage is dealt on this tick only, because the flag makes shouldKeepRunning return false
		// afterwards.
		this.finish = true;
	}
	
	public ConditionlessAttack<E> setYD(float f) {
		this.yd = f;
		return this;
	}
	
	@Override	
	protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
		return MEMORY_REQUIREMENTS;
	}
}
