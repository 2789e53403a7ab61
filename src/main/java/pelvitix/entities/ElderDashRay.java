/*
 * Projectile that homes in on a living target and damages it on contact. The server reads the
 * target from the target field, while the target's entity id is synced so clients can resolve and
 * cache it. Callers need to set both setActiveAttackTarget and setTarget: on the server, the id
 * decides whether a target exists and the field supplies it, so setting only one discards the ray
 * on its next tick. Each tick it turns toward the target, steps forward, and hits and removes
 * itself once close enough.
 */
package pelvitix.entities;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import pelvitix.entities.mobs.aracha.ArachaEntity;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ElderDashRay extends Projectile {

	/**
	 * Server-side target only; it is neither synced nor saved.
	 */
	public LivingEntity target;
	/**
	 * Damage dealt on contact; the only value saved and loaded with the entity.
	 */
	public float damage;

	/**
	 * Synced entity id of the target, with 0 meaning none.
	 */
	private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData.m_135353_(ElderDashRay.class, EntityDataSerializers.f_135028_);
	
	/**
	 * Client-side cache of the entity resolved from the synced id.
	 */
	private LivingEntity clientSideCachedAttackTarget;


	public ElderDashRay(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	@Override
	protected void m_8097_() {
		f_19804_.m_135372_(DATA_ID_ATTACK_TARGET, 0);
	}
	
	/**
	 * On the client this returns the cache or looks the id up in the level; a failed lookup
	 * (entity not loaded or not living) returns null without caching, so the next call tries
	 * again.
	 */
	@Nullable
	public LivingEntity getActiveAttackTarget() {
	      if (!this.hasActiveAttackTarget()) {
	         return null;
	      } else if (m_9236_().f_46443_) {
	         if (this.clientSideCachedAttackTarget != null) {
	            return this.clientSideCachedAttackTarget;
	         } else {
	            Entity entity = (m_9236_().m_6815_(this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET)));
	            if (entity instanceof LivingEntity) {
	               this.clientSideCachedAttackTarget = (LivingEntity)entity;
	               return this.clientSideCachedAttackTarget;
	            } else {
	               return null;
	            }
	         }
	      } else {
	         return target;
	      }
	}
	 
	/**
	 * Dropping the cache when the id changes makes the next getActiveAttackTarget resolve the new
	 * id.
	 */
	@Override
	public void m_7350_(EntityDataAccessor<?> key) {
	      super.m_7350_(key);
	      if (DATA_ID_ATTACK_TARGET.equals(key)) {
	         this.clientSideCachedAttackTarget = null;
	      }

	}
	
	@Override
	public void m_8119_() {
		super.m_8119_();
		// Client only: each tick it spawns a wisp half a block above the ray, coloured from two
		// packed RGB ints split into channels scaled to 0..1, at scale 0.3, living 40 ticks.
		if(m_9236_().f_46443_) ParticleBuilder.create(ParticleRegistry.WISP_PARTICLE).setColor((float)FastColor.ARGB32.m_13665_(3970684) / 255.0F, (float)FastColor.ARGB32.m_13667_(3970684) / 255.0F, (float)FastColor.ARGB32.m_13669_(3970684) / 255.0F, (float)FastColor.ARGB32.m_13665_(3369045) / 255.0F, (float)FastColor.ARGB32.m_13667_(3369045) / 255.0F, (float)FastColor.ARGB32.m_13669_(3369045) / 255.0F).setScale(0.3F).setLifetime(40).spawn(m_9236_(), m_20185_(), m_20186_() + 0.5, m_20189_());
		if(this.hasActiveAttackTarget() && getActiveAttackTarget() != null && getActiveAttackTarget().m_6084_()) {
			if (getActiveAttackTarget() != null) {
				Vec3 vector = new Vec3(getActiveAttackTarget().m_20182_().f_82479_, getActiveAttackTarget().m_20188_(), getActiveAttackTarget().m_20182_().f_82481_);
				m_7618_(EntityAnchorArgument.Anchor.EYES, vector);
				// The normalized look vector is halved and then scaled by 0.3, so the ray moves
				// 0.15 blocks per tick along its facing; for example, facing straight along +x
				// moves it 0.15 in x. The position is set directly, with no velocity.
				Vec3 vector2 = this.m_20154_().m_82541_().m_82542_(0.5D, 0.5D, 0.5D);
				this.m_6027_(this.m_20185_() + vector2.f_82479_ * (double)0.3F, this.m_20186_() + vector2.f_82480_ * (double)0.3F, this.m_20189_() + vector2.f_82481_ * (double)0.3F);
				// Within 1.5 blocks it deals damage once and removes itself, so it cannot hit
				// twice.
				if (m_20270_(getActiveAttackTarget()) <= 1.5) {
					getActiveAttackTarget().m_6469_((m_269291_().m_269264_()), damage);
					m_146870_();
				}
			}
	    }
		else {
			m_146870_();
		}
	}
	


	/**
	 * Takes an entity id; passing 0 clears the target.
	 */
	public void setActiveAttackTarget(int entityId) {
		f_19804_.m_135381_(DATA_ID_ATTACK_TARGET, entityId);
	}
	
	public boolean hasActiveAttackTarget() {
		return this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET) != 0;
	}

	public void setTarget(LivingEntity target) {
		this.target = target;
	}
	
	/**
	 * Only damage is restored; both the target field and the target id start empty after a reload,
	 * so a reloaded ray removes itself on its first tick.
	 */
	protected void m_7378_(CompoundTag tag) {
	    this.damage = tag.m_128457_("damage");
	}
	
	protected void m_7380_(CompoundTag tag) {
		tag.m_128350_("damage", this.damage);
	}

}
