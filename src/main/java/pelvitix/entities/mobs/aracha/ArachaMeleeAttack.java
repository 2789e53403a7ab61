/*
 * Drives ArachaEntity around its current target in a widening circle, then straight in for a hit.
 * m_8056_ clears the state and rolls a pursuit length, a turning direction and a starting angle.
 * Each m_8037_ call advances pursuitTime and steers toward a point from getBlockNearTarget until
 * pursuitTime reaches maxPursuitTime. From then on it runs at the target at speed 1.5. When the
 * target is close enough and passes m_142582_, m_8037_ calls m_6469_ on it and then m_8056_, so
 * the circling restarts with fresh random values.
 */
package pelvitix.entities.mobs.aracha;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class ArachaMeleeAttack extends Goal {
	private final ArachaEntity aracha;
	private int pursuitTime = 0;
	private int maxPursuitTime = 0;
	/**
	 * Null when the circle point was rejected; rewritten on every circling step.
	 */
	private BlockPos pursuitPos = null;
	private boolean clockwise = false;
	private int startingOrbit = 0;
	
	public ArachaMeleeAttack(ArachaEntity aracha) {
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		this.aracha = aracha;
	}
	
	@Override
	public boolean m_8036_() {
		LivingEntity target = aracha.m_5448_();
		return (target != null);
	}
	
	@Override
	public boolean m_8045_() {
		LivingEntity target = aracha.m_5448_();
		return (target != null);
	}

	@Override
	public void m_8056_() {
		pursuitPos = null;
		pursuitTime = 0;
		// Because pursuitTime counts up from 0 to this value, a larger roll makes a slower, longer
		// lap.
		maxPursuitTime = 60 + aracha.m_217043_().m_188503_(45);
		clockwise = aracha.m_217043_().m_188499_();
		startingOrbit = aracha.m_217043_().m_188503_(360);
	}
	
	@Override
	public void m_8037_() {
		LivingEntity target = aracha.m_5448_();
		boolean flag = false;
		if (target != null && target.m_6084_()) {
			if (pursuitTime < maxPursuitTime) {
				this.pursuitTime++;
				this.pursuitPos = getBlockNearTarget(target);
				// Bonus grows by 0.2 for each unit m_20270_ falls below 4 and is zero at 4 or
				// more; at 1.5 it is 0.2 × 2.5 = 0.5, so the speed factor is 1.5.
				float extraSpeed = 0.2F * Math.max(4.0F - aracha.m_20270_(target), 0.0F);
				if (pursuitPos != null) {
					aracha.m_21573_().m_26519_(pursuitPos.m_123341_(), pursuitPos.m_123342_(), pursuitPos.m_123343_(), 1.0F + extraSpeed);
				} else {
					// A rejected circle point falls back to moving straight at the target.
					aracha.m_21573_().m_5624_(target, 1.0F + extraSpeed);
				}
			} else if (pursuitTime == maxPursuitTime) {
				aracha.m_21391_(target, 180.0F, 10.0F);
				if (aracha.m_20270_(target) > 2.0F) {
					aracha.m_21573_().m_5624_(target, 1.5D);
				} else {
					// Marks that the aracha is already within 2.0 of the target, which keeps the
					// second reach check below from running.
					flag = true;
				}
			} else {
				aracha.m_21573_().m_5624_(target, 1.5D);
			}
			// Reach is the two m_20205_ values plus 0.7; with 0.8 and 0.6 that is 2.1.
			if ((aracha.m_20270_(target) <= (aracha.m_20205_() + target.m_20205_() + 0.7F) 
					&& aracha.m_142582_(target))) {
				target.m_6469_(aracha.m_269291_().m_269333_(aracha), (float) aracha.m_21133_(Attributes.f_22281_));
				// Restarting here lets every hit begin a new lap rather than staying in the
				// straight charge.
				m_8056_();
			}
			if (!flag && aracha.m_20270_(target) <= (aracha.m_20205_() + target.m_20205_() + 0.7F) 
					&& aracha.m_142582_(target) && pursuitTime == maxPursuitTime) {
				if (aracha.m_7327_(target)) {}
				m_8056_();
			}
		}
	}
	
	// Picks a point on a circle around the target, moved up out of solid blocks and down onto standable ground
	public BlockPos getBlockNearTarget(LivingEntity target) {
		// Rolled again on each call, so the goal point shifts slightly from step to step.
		float radius = 9 + aracha.m_217043_().m_188503_(9) + target.m_20205_();
		// Sweeps one full turn over the pursuit; with startingOrbit 90, pursuitTime 30 and
		// maxPursuitTime 60 it gives 90 + 180 = 270.
		int orbit = (int) (startingOrbit + (float)pursuitTime / (float)maxPursuitTime * 360);
		// Degrees to radians; clockwise negates the angle so the lap runs the other way.
		float angle = 0.017453292F * (clockwise ? -orbit : orbit);
		double extraX = radius * Mth.m_14031_((float) (3.141592653589793 + angle));
		double extraZ = radius * Mth.m_14089_(angle);
		
		BlockPos circlePos = BlockPos.m_274561_(target.m_20185_() + extraX, target.m_20188_(), target.m_20189_() + extraZ);
		// Climbs out of blocks that fail m_60795_, bounded by m_151558_ so the loop ends.
		while(!aracha.m_9236_().m_8055_(circlePos).m_60795_() && circlePos.m_123342_() < aracha.m_9236_().m_151558_()) {
			circlePos = circlePos.m_7494_();
		}
		// Then drops until the block below passes m_60634_, stopping at height 1.
		while(!aracha.m_9236_().m_8055_(circlePos.m_7495_()).m_60634_(aracha.m_9236_(), circlePos.m_7495_(), aracha) && circlePos.m_123342_() > 1) {
			circlePos = circlePos.m_7495_();
		}
		// Points where m_21692_ is -1 or less return null, which sends the caller to its direct
		// chase.
		if (aracha.m_21692_(circlePos) > -1.0F) {
			return circlePos;
		}
		return null;
	}
	
	@Override
	public void m_8041_() {}
}
