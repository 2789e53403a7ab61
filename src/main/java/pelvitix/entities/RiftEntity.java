/*
 * Models a rift as an animated GeoEntity whose three synched flags, SPAWNING, OPEN and CLOSING,
 * drive both its m_8119_ logic and its animation controller. While f_46443_ is false and SPAWNING
 * is set, it places the witcherworld:red_sculk configured feature at its position once f_19797_
 * reaches 20, and then clears SPAWNING. Once CLOSING is set, removeTick counts each m_8119_ call
 * and m_146870_ is called after 50 of them. While f_46443_ is true, it randomly emits wisps in two
 * colours. Of the saved tag values, only SPAWNING is read back into synched data.
 */
package pelvitix.entities;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animatable.instance.InstancedAnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.Animation;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class RiftEntity extends Entity implements GeoEntity {
	
	/**
	 * Per-instance animation cache, handed to AzureLib through getAnimatableInstanceCache.
	 */
	private AnimatableInstanceCache factory = new InstancedAnimatableInstanceCache(this);
	/**
	 * Boolean synched flags. m_8097_ starts OPEN and SPAWNING as true and CLOSING as false.
	 */
	private static final EntityDataAccessor<Boolean> SPAWNING = SynchedEntityData.m_135353_(RiftEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> OPEN = SynchedEntityData.m_135353_(RiftEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> CLOSING = SynchedEntityData.m_135353_(RiftEntity.class, EntityDataSerializers.f_135035_);

	
	/**
	 * Plain fields kept apart from the OPEN and CLOSING synched values. Only the two save methods
	 * touch them, so the tick and animation code never sees them.
	 */
	private boolean open;
	private boolean closing;
	/**
	 * Counts m_8119_ calls made while CLOSING is set. It is not saved, so it is back at 0 for a
	 * reloaded entity.
	 */
	private int removeTick;
	
	public RiftEntity(EntityType<?> entityType, Level level) {
		super(entityType, level);
	}
	
	@Override
	public void m_8119_() {
		// The placement below casts the level to ServerLevel, so it runs only when f_46443_ is
		// false.
		if(!m_9236_().f_46443_) {
			// Places the red sculk feature once, after the rift has existed for a second
			if(isSpawning() && this.f_19797_ >= 20) {
				// Looks up the configured-feature registry and then the witcherworld:red_sculk key
				// in it. If either is absent nothing is placed, but SPAWNING is still cleared
				// below.
				m_9236_().m_9598_().m_6632_(Registries.f_256911_).flatMap((configuredFeatures) -> {
			         return configuredFeatures.m_203636_(FeatureUtils.m_255087_("witcherworld:red_sculk"));
			      }).ifPresent((holder) -> {
			         // Places the feature at m_20183_, drawing randomness from this entity's
			         // f_19796_ source.
			         holder.m_203334_().m_224953_((ServerLevel)this.m_9236_(), ((ServerLevel)this.m_9236_()).m_7726_().m_8481_(), this.f_19796_, this.m_20183_());
			      });
				// Clearing SPAWNING limits placement to one time. The flag is saved, so a reloaded
				// rift does not place the feature again.
				setSpawning(false);
			}
		}
		// removeTick advances only while CLOSING is true, so a rift that never closes is never
		// removed here.
		if(isClosing()) {
			removeTick++;
		}
		
		// removeTick starts at 0, so the 51st call after CLOSING is set raises it to 51 and
		// triggers m_146870_.
		if(removeTick > 50) {
			this.m_146870_();
		}
		if(m_9236_().f_46443_) {
			// The two draws are independent, each with a 0.2 chance, so one call can spawn zero,
			// one or two wisps.
			if(f_19796_.m_188501_() < 0.2) {
				// The channels of 0x6e0002 are pulled out and divided by 255, because setColor
				// takes values from 0 to 1.
				ParticleBuilder.create(ParticleRegistry.WISP_PARTICLE)
						.setLifetime(30)
						.setScale(0.2f)
						.randomVelocity(0.1, 0.2, 0.1)
						.setColor(FastColor.ARGB32.m_13665_(0x6e0002)/255f,
								FastColor.ARGB32.m_13667_(0x6e0002)/255f,
								FastColor.ARGB32.m_13669_(0x6e0002)/255f)
						.spawn(m_9236_(), this.m_20208_(0.3), this.m_20187_(), this.m_20262_(0.3));
			}
			// Same wisp as above, coloured from 0x30032d instead.
			if(f_19796_.m_188501_() < 0.2) {
				ParticleBuilder.create(ParticleRegistry.WISP_PARTICLE)
						.setLifetime(30)
						.setScale(0.2f)
						.randomVelocity(0.1, 0.2, 0.1)
						.setColor(FastColor.ARGB32.m_13665_(0x30032d)/255f,
								FastColor.ARGB32.m_13667_(0x30032d)/255f,
								FastColor.ARGB32.m_13669_(0x30032d)/255f)
						.spawn(m_9236_(), this.m_20208_(0.3), this.m_20187_(), this.m_20262_(0.3));
			}
		}
		super.m_8119_();
	}
	
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
    	controllerRegistrar.add(new AnimationController<RiftEntity>(this, "controller", 0, cont -> {
    		// While open and not closing, f_19797_ below 60 plays open once and holds its last
    		// frame, and above 60 loops idle. At exactly 60 neither branch runs, so the controller
    		// keeps its previous animation.
    		if(this.isOpen() && !this.isClosing() && this.f_19797_ < 60) {
    			cont.setAnimation(RawAnimation.begin().then("open", Animation.LoopType.HOLD_ON_LAST_FRAME));
    		}
    		if(this.isOpen() && !this.isClosing() && this.f_19797_ > 60) {
    			cont.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
    		}
    		// Checked last, so close replaces whatever was chosen above whenever CLOSING is set.
    		if(this.isClosing()) {
    			cont.setAnimation(RawAnimation.begin().then("close", Animation.LoopType.HOLD_ON_LAST_FRAME));
    		}
    		return PlayState.CONTINUE;
    	})
		);
	}
	
	public boolean isSpawning() {
		return this.m_20088_().m_135370_(SPAWNING);
	}
	
	public void setSpawning(boolean bol) {
		this.m_20088_().m_135381_(SPAWNING, bol);
	}
	
	public boolean isOpen() {
		return this.m_20088_().m_135370_(OPEN);
	}
	
	/**
	 * OPEN only gates the open and idle animations, and nothing in this class clears it.
	 */
	public void setOpen(boolean bol) {
		this.m_20088_().m_135381_(OPEN, bol);
	}
	
	public boolean isClosing() {
		return this.m_20088_().m_135370_(CLOSING);
	}
	
	/**
	 * Setting this to true starts both the removeTick count in m_8119_ and the close animation.
	 */
	public void setClosing(boolean bol) {
		this.m_20088_().m_135381_(CLOSING, bol);
	}
	
	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.factory;
	}
	
	@Override
	protected void m_8097_() {
		// Defaults for a new rift: open and spawning, not yet closing.
		this.m_20088_().m_135372_(OPEN, true);
		this.m_20088_().m_135372_(SPAWNING, true);
		this.m_20088_().m_135372_(CLOSING, false);
	}
	
	@Override
	protected void m_7378_(CompoundTag tag) {
		// These values go into the plain fields, not the synched flags, so a reloaded rift keeps
		// the OPEN and CLOSING defaults from m_8097_.
		this.open = tag.m_128471_("open");
		this.closing = tag.m_128471_("closing");
		// SPAWNING changes only when the tag holds the key, so a tag without it keeps the true
		// default.
		if(tag.m_128441_("spawning")) {
			setSpawning(tag.m_128471_("spawning"));
		}
	}
	
	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128379_("open", open);
		tag.m_128379_("closing", closing);
		// Spawning is read from synched data, so a finished placement stays finished after a
		// reload.
		tag.m_128379_("spawning", isSpawning());
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return new ClientboundAddEntityPacket(this);
	}
}
