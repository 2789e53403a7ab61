/*
 * Melee attack goal limited to swimming, whose landed hits also push the target downward.
 */
package pelvitix.entities.mobs.drowned;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class DrownedSwimAttack extends MeleeAttackGoal {
	private final DrownedEntity drowned;
	   public DrownedSwimAttack(DrownedEntity drowned, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		   super(drowned, speedModifier, followingTargetEvenIfNotSeen);
		   this.drowned = (DrownedEntity)drowned;
	   }

	   public void m_8056_() {
	      super.m_8056_();
	   }


	   /**
	    * Both starting and continuing require swimming, so the land melee goal takes over once the
	    * mob leaves the water.
	    */
	   public boolean m_8036_() {
	      if(!drowned.m_6069_()) return false;
	      return super.m_8036_();
	   }


	   public boolean m_8045_() {
	      if(!drowned.m_6069_()) return false;
	      return super.m_8045_();
	   }

	   protected void m_6739_(LivingEntity target, double distanceSqr) {
	      double d0 = this.m_6639_(target);
	      if (distanceSqr <= d0 && this.m_25565_() <= 0) {
	         this.m_25563_();
	         this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
	         // On a landed hit, the target's velocity is replaced, not added to, by a 0.85
	         // downward push.
	         if(f_25540_.m_7327_(target)) {
	         target.m_20334_(0, -0.85, 0);
	         }
	      }
	   }
	   }
