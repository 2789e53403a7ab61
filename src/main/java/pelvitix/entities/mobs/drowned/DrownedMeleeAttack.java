/*
 * Land melee goal that circles the target for a random stretch before closing in to strike. The
 * start step rolls a pursuit length, a direction and a starting angle. Each tick then moves the
 * mob to a point on a ring around the target, whose angle advances with the pursuit counter; once
 * the counter reaches its limit, the mob chases directly. A hit sets the entity's attack countdown
 * and restarts the cycle through start.
 */
package pelvitix.entities.mobs.drowned;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class DrownedMeleeAttack extends Goal {
	
    private final DrownedEntity drowned;
    private int pursuitTime = 0;
    private int maxPursuitTime = 0;
    private BlockPos pursuitPos = null;
    private boolean clockwise = false;
    private int startingOrbit = 0;

    public DrownedMeleeAttack(DrownedEntity drowned) {
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        this.drowned = drowned;
    }
    
    @Override
    public boolean m_8036_() {
        if (this.m_8045_()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean m_8045_() {
    	LivingEntity target = this.drowned.m_5448_();
    	if (drowned.m_6069_()) {
    		return false;
        }
        return target != null;
    }
    
    public void m_8056_() {
    	this.pursuitPos = null;
        this.pursuitTime = 0;
        // Circling lasts 30 to 44 ticks; the starting angle is 0 to 359 degrees.
        this.maxPursuitTime = 30 + this.drowned.m_217043_().m_188503_(15);
        this.clockwise = this.drowned.m_217043_().m_188499_();
        this.startingOrbit = this.drowned.m_217043_().m_188503_(360);
    }
    

    @Override
    public void m_8037_() {
        LivingEntity target = this.drowned.m_5448_();
        boolean inReach = false;
     if (target != null && target.m_6084_()) {
                // Circling phase: each tick advances the counter and heads for a fresh ring point,
                // chasing the target directly when no usable point is found.
                if (this.pursuitTime < this.maxPursuitTime) {
                	++this.pursuitTime;
                    this.pursuitPos = this.getBlockNearTarget(target);
                	// Example: at distance 1.5 the bonus is 0.2 * 2.5 = 0.5, giving speed 1.5; at
                	// 4 or more it is 0.
                	float extraSpeed = 0.2F * Math.max(4.0f - drowned.m_20270_(target), 0.0f);
                    if (this.pursuitPos != null) {
                    	this.drowned.m_21573_().m_26519_(this.pursuitPos.m_123341_(), this.pursuitPos.m_123342_(), this.pursuitPos.m_123343_(), 1.0f + extraSpeed);
                    } else {
                    	this.drowned.m_21573_().m_5624_(target, 1.0f + extraSpeed);
                    }
                }
                else if (this.pursuitTime == this.maxPursuitTime) {
                	// Once circling ends, the mob faces the target and charges at speed 1.5 until
                	// within 2 blocks.
                	this.drowned.m_21391_(target, 180.0f, 10.0f);
                	if (drowned.m_20270_(target) > 2.0f) {
                		this.drowned.m_21573_().m_5624_(target, 1.5D);
                    }
                	else {
                		inReach = true;
                	}
                }
                else {
                	this.drowned.m_21573_().m_5624_(target, 1.5D);
                }    
     
        // Reach is both widths plus 0.3. With line of sight, the target is hurt with the attack
        // damage attribute, the countdown is set, and start rolls a new orbit.
        if (this.drowned.m_20270_(target) <= this.drowned.m_20205_() + target.m_20205_() + 0.3f && drowned.m_142582_(target)) {
        	this.drowned.setAttackingState(5);
        	target.m_6469_(this.drowned.m_269291_().m_269333_(this.drowned), (float)this.drowned.m_21133_(Attributes.f_22281_));
            this.m_8056_();
        }
        
        // Applies only after circling ends and when the 2-block check did not mark the target in
        // reach; the countdown is set only if the standard hit lands.
        if (!inReach && this.drowned.m_20270_(target) <= this.drowned.m_20205_() + target.m_20205_() + 0.3f && drowned.m_142582_(target) && this.pursuitTime == this.maxPursuitTime) {
        	if(this.drowned.m_7327_(target)) {
            	this.drowned.setAttackingState(5);
            }
            this.m_8056_();
        }
        }
     }
    
    public BlockPos getBlockNearTarget(LivingEntity target) {
        // Radius is 3 to 9 blocks plus the target's width. Example: start 90 and counter 15 of 30
        // give orbit 90 + 15/30 * 360 = 270 degrees, negated when clockwise, then converted to
        // radians.
        float radius = this.drowned.m_217043_().m_188503_(7) + 3 + target.m_20205_();
        int orbit = (int)((float)this.startingOrbit + (float)this.pursuitTime / (float)this.maxPursuitTime * 360.0f);
        float angle = 0.017453292f * (float)(this.clockwise ? -orbit : orbit);
        double extraX = radius * Mth.m_14031_((float)(3.141592653589793 + angle));
        double extraZ = radius * Mth.m_14089_(angle);
        BlockPos circlePos = BlockPos.m_274561_(target.m_20185_() + extraX, target.m_20188_(), target.m_20189_() + extraZ);
        // Move up out of solid blocks, then down onto a supporting surface
        while (!drowned.m_9236_().m_8055_(circlePos).m_60795_() && circlePos.m_123342_() < drowned.m_9236_().m_151558_()) {
            circlePos = circlePos.m_7494_();
        }
        while (!drowned.m_9236_().m_8055_(circlePos.m_7495_()).m_60634_(drowned.m_9236_(), circlePos.m_7495_(), this.drowned) && circlePos.m_123342_() > 1) {
            circlePos = circlePos.m_7495_();
        }
        // Returns the point only when the mob's walk-target value there is above -1; null makes
        // the tick chase the target directly.
        if (this.drowned.m_21692_(circlePos) > -1.0f) {
            return circlePos;
        }
        return null;
    }
    
    @Override
    public void m_8041_() {
    }
}
