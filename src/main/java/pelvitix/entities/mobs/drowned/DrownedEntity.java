/*
 * Runs a hostile mob that walks on land and swims in water, with the swim mode re-evaluated on the
 * server. The server-side swimming update sets a synced flag, which reshapes the hitbox and swaps
 * in the water or ground navigator. Melee and swim attack goals write a synced attack countdown;
 * the tick decrements it and the attack animation reads it. A synced variant, chosen at spawn and
 * saved to NBT, selects the texture. Static checks gate natural spawns on difficulty, chance,
 * crowding, sky access, nearby water and block light.
 */
package pelvitix.entities.mobs.drowned;

import pelvitix.entities.mobs.bandits.BanditEntity;
import pelvitix.init.ModDataSerializers;
import pelvitix.init.ModEntities;
import pelvitix.init.ModSounds;

import java.util.List;
import java.util.Random;

import mod.azure.azurelib.ai.pathing.AzureNavigation;
import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animatable.instance.InstancedAnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.AnimationState;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.Nullable;

public class DrownedEntity extends PathfinderMob implements GeoEntity {
	/**
	 * Synced state value; the tick sets it back to 0 when the attack countdown reaches 0, and this
	 * class writes no other value to it.
	 */
	public static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(DrownedEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Attack countdown in ticks: -1 means idle, attack goals set it to 5, the tick lowers it by
	 * one, and the attack animation plays while it is above 0.
	 */
	public static final EntityDataAccessor<Integer> ATTACK_TICKS = SynchedEntityData.m_135353_(DrownedEntity.class,EntityDataSerializers.f_135028_);
	/**
	 * Each change runs a dimension refresh through the synced-data callback, so the hitbox follows
	 * the swim state.
	 */
	public static final EntityDataAccessor<Boolean> SWIMMING = SynchedEntityData.m_135353_(DrownedEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<DrownedVariant> DATA_VARIANT_ID = SynchedEntityData
			.m_135353_(DrownedEntity.class, ModDataSerializers.DROWNED_TYPE_SERIALIZER);
	/**
	 * Both navigators are built once and assigned to the active navigation slot by the swimming
	 * update, so each mode reuses its own instance.
	 */
	protected final WaterBoundPathNavigation waterNavigation;
    protected final GroundPathNavigation groundNavigation;
	
    public DrownedEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
    super(ModEntities.DROWNED.get(), level);
    // A malus of -1 makes lava and fire cells impassable for pathfinding, while 0 lets paths cross
    // water at no extra cost.
    this.m_21441_(BlockPathTypes.LAVA, -1.0F);
	this.m_21441_(BlockPathTypes.DANGER_FIRE, -1.0F);
	this.m_21441_(BlockPathTypes.DAMAGE_FIRE, -1.0F);
	this.f_21342_ = new DrownerMoveControl(this);
    this.m_21441_(BlockPathTypes.WATER, 0.0f);
    this.waterNavigation = new WaterBoundPathNavigation(this, level);
    this.groundNavigation = new GroundPathNavigation(this, level);
    }
    
    @Override
	protected PathNavigation m_6037_(Level world) {
		return new AzureNavigation(this, world);
	}
        
    /**
     * Every condition must hold: not peaceful, a 1 in 8 roll, at most 8 drowned in range, open
     * sky, water or the swamp biome nearby, block light within the dimension's limit, and the
     * standard mob spawn check. The && chain stops at the first failure, so the cheap checks run
     * before the block scan.
     */
    public static boolean checkDrownerSpawnRules(EntityType<? extends PathfinderMob> entityType, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
		return level.m_46791_() != Difficulty.PEACEFUL && random.m_188503_(8) == 0 && (areTooManyMobs(level, pos)) && level.m_45527_(pos) && isWaterNearby(level, pos, random) && isDarkEnoughToSpawn(level, pos, random) && m_217057_(entityType, level, spawnType, pos, random);
	}
    
    /**
     * Rejects only when the dimension's monster block-light limit is below 15 and the block light
     * at the position exceeds it. A limit of 15 always passes, since block light cannot exceed 15.
     * Example: with a limit of 0, block light 3 gives false.
     */
    public static boolean isDarkEnoughToSpawn(ServerLevelAccessor pServerLevelAccessor, BlockPos pPos, RandomSource pRandom) {
		DimensionType dimensiontype = pServerLevelAccessor.m_6042_();
		int i = dimensiontype.m_223570_();
		if (i < 15 && pServerLevelAccessor.m_45517_(LightLayer.BLOCK, pPos) > i) {
			return false;
		} else {
			return true;
		}
	}
    
    // Returns false when more than 8 drowned are already nearby
    public static boolean areTooManyMobs(ServerLevelAccessor pServerLevel, BlockPos pPos) {
		// Inflating a one-block box by 120 gives a cube 241 blocks wide centred on the position.
		// Example: 9 drowned found gives false, 8 gives true.
		List<DrownedEntity> thralls = pServerLevel.m_45976_(DrownedEntity.class,
				new AABB(pPos).m_82400_(120.0D));
		if (thralls.size() > 8) {
			return false;
		} else {
			return true;
		}
	}
    
	/**
	 * A position in the swamp biome passes at once. Otherwise, if the area within 4 blocks is not
	 * loaded the check fails, and if it is loaded the nearby block states are scanned.
	 */
	public static boolean isWaterNearby(ServerLevelAccessor pServerLevel, BlockPos pPos, RandomSource pRandom) {
		List<BlockState> l;
		L: {
	        if (pServerLevel.m_204166_(pPos).m_203373_(new ResourceLocation("witcherworld","velen_swamp"))) {
	            return true;
	        }
			if (!pServerLevel.isAreaLoaded(pPos, 4))
				break L;
			// The inflated box spans 5 by 5 by 5 blocks around the position. contains compares
			// against water's default state, so flowing water, whose level property differs, does
			// not count.
			l = pServerLevel.m_45556_(new AABB(pPos).m_82400_(2)).toList();
			if (l.contains(Blocks.f_49990_.m_49966_())) {
				return true;
			}
		}
		return false;
	}
	
	@Nullable
    protected SoundEvent m_7515_() {
        return ModSounds.DROWNER_AMBIENT.get();
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return ModSounds.DROWNER_HIT.get();
    }

    protected SoundEvent m_5592_() {
        return ModSounds.DROWNER_DEAD.get();
    }
	
    public int getState() {
        return this.f_19804_.m_135370_(STATE);
    }

    public void setState(int time) {
        this.f_19804_.m_135381_(STATE, time);
    }
    
    public int getAttackingState() {
        return this.f_19804_.m_135370_(ATTACK_TICKS);
    }

    public void setAttackingState(int time) {
        this.f_19804_.m_135381_(ATTACK_TICKS, time);
    }
    
	public Boolean getSwim() {
		return this.f_19804_.m_135370_(SWIMMING);
	}

	public void setSwim(Boolean bool) {
		this.f_19804_.m_135381_(SWIMMING, bool);
	}
    
    @Override
	protected void m_8097_() {
		super.m_8097_();
		f_19804_.m_135372_(STATE, 0);
        f_19804_.m_135372_(ATTACK_TICKS, -1);
        f_19804_.m_135372_(SWIMMING, false);
		f_19804_.m_135372_(DATA_VARIANT_ID, DrownedVariant.DROWNED_1);
	}
	
	public ResourceLocation getResourceLocation() {
		return this.getVariant().getTexture();
	}
	
	public DrownedVariant getVariant() {
		return f_19804_.m_135370_(DATA_VARIANT_ID);
	}

	public void setBanditVariant(DrownedVariant variant) {
		f_19804_.m_135381_(DATA_VARIANT_ID, variant);
	}
	
	  @Override
	   public void m_7380_(CompoundTag tag) {
	      tag.m_128359_("variant", this.getVariant().id);
	      super.m_7380_(tag);
	   }
	  
	  @Override
	   public void m_7378_(CompoundTag tag) {
	      this.setBanditVariant(DrownedVariant.getTypeById(tag.m_128461_("variant")));
	      super.m_7378_(tag);
	   }
	  
	  @Nullable
		@Override
		public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
				@Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
			DrownedVariant type = DrownedVariant.getRandom(new Random());
	        setBanditVariant(type);
	        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
		}
	    
	    /**
	     * In peaceful the entity discards itself. The attack countdown then drops by one while it
	     * is at least 0. Trace: set to 5, it reads 4, 3, 2, 1, 0 over five ticks. The state resets
	     * on the tick it hits 0, and the next tick moves it to -1, where it stays.
	     */
	    public void m_8119_() {
	    	if (this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
				this.m_146870_();
			}
	        if (this.getAttackingState() >= 0) {
	        	this.setAttackingState(this.getAttackingState() - 1);
	    	}
	        if (this.getAttackingState() == 0) {
	        	this.setState(0);
	    	}
	        super.m_8119_();
	    }
	    
		protected void m_8099_() {
		this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.addBehaviourGoals();
		}

		/**
		 * Lower numbers take priority. The land melee goal and the swim attack share priority 2
		 * without competing, because one requires swimming and the other requires not swimming.
		 * Players and bandits are targeted at priority 2 with a line-of-sight requirement;
		 * villagers (without one) and iron golems (with one) are at priority 3.
		 */
		protected void addBehaviourGoals() {
        this.f_21345_.m_25352_(2, new DrownedMeleeAttack(this));
        this.f_21345_.m_25352_(2, new DrownedSwimAttack(this, 1.5D, false));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0D));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, BanditEntity.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
		}
        
	    /**
	     * Follow range 35, max health 15, movement speed 0.24, attack damage 3 and armor 3; the
	     * swim move control multiplies the speed by 1.85.
	     */
	    public static AttributeSupplier.Builder registerAttributes() {
	        return Mob.m_21552_()
	                .m_22268_(Attributes.f_22277_, 35D)
	                .m_22268_(Attributes.f_22276_, 15D)
	                .m_22268_(Attributes.f_22279_, 0.24f)
	                .m_22268_(Attributes.f_22281_, 3D)
	                .m_22268_(Attributes.f_22284_, 3D);

	    }

        @Override
	    protected AABB m_142242_() {
	        return (super.m_142242_());
	    }
        
        @Override
		public void m_6210_() {
			double x = this.m_20185_();
			double y = this.m_20186_();
			double z = this.m_20189_();
			super.m_6210_();
			this.m_6034_(x, y, z);
		}
        
        @Override
		public EntityDimensions m_6972_(Pose pPose) {
			if (this.getSwim()) {
				return new EntityDimensions(0.5f, 0.5f, true);
			}
			return super.m_6972_(pPose);
		}
        
        @Override
		public Packet<ClientGamePacketListener> m_5654_() {
			return (Packet<ClientGamePacketListener>) new ClientboundAddEntityPacket(this);
		}
	    
	    @Override
		public void m_7350_(EntityDataAccessor<?> pKey) {
			if (SWIMMING.equals(pKey)) {
				this.m_6210_();
			}
			super.m_7350_(pKey);
		}
        
    	@Override
    	  public void m_5844_() {
    	    if(!m_9236_().f_46443_) {
    	      if(this.m_21515_() && !this.getEyeInFluidType().isAir()) {
    	        this.f_21344_ = waterNavigation;
    	        this.m_20282_(true);
    	        this.setSwim(true);
    	      } else {
    	        this.f_21344_ = groundNavigation;
    	        this.m_20282_(false);
    	        this.setSwim(false);
    	      }
    	    }
    	  }
    	
    	@Override
		public boolean canDrownInFluidType(FluidType type) {
			return false;
		}
    	
    	@Override
		public boolean m_6063_() {
			return !this.m_6069_();
		}
    	
		/**
		 * Sets an idle loop only while standing still, using the in-water idle when swimming;
		 * while moving it continues whatever animation was last set.
		 */
		private PlayState Torsopredicate(AnimationState event) {
			if (!event.isMoving()) {
				if (m_6069_()) {
					event.getController().setAnimation(RawAnimation.begin().then("idle_in_water", mod.azure.azurelib.core.animation.Animation.LoopType.LOOP));
				} else {
					event.getController().setAnimation(RawAnimation.begin().then("idle", mod.azure.azurelib.core.animation.Animation.LoopType.LOOP));
				}
				return PlayState.CONTINUE;
			}
			return PlayState.CONTINUE;
		   }
		
			/**
			 * Plays swim or walk loops while moving and stops when still, leaving the torso idle
			 * to show.
			 */
			private PlayState Legspredicate(AnimationState event) {
				if (event.isMoving()) {
					if (m_6069_()) {
						event.getController().setAnimation(RawAnimation.begin().then("swim", mod.azure.azurelib.core.animation.Animation.LoopType.LOOP));
					} else {	
						event.getController().setAnimation(RawAnimation.begin().then("walk", mod.azure.azurelib.core.animation.Animation.LoopType.LOOP));
					}
					return PlayState.CONTINUE;
				}
				return PlayState.STOP;
			}
			
			/**
			 * Plays the attack once while the countdown is above 0 and the mob is alive with
			 * health of at least 0.01. Otherwise it resets the controller so the next countdown
			 * starts the animation from its beginning.
			 */
			private PlayState Attackpredicate(AnimationState event) {
				if ((this.f_19804_.m_135370_(ATTACK_TICKS) > 0) && !this.f_20890_ && !(m_21223_() < 0.01) && !m_21224_()) {
					if (m_6069_()) {	
						event.getController().setAnimation(RawAnimation.begin().then("attack_water", mod.azure.azurelib.core.animation.Animation.LoopType.PLAY_ONCE));
					}
					else {
						event.getController().setAnimation(RawAnimation.begin().then("attack", mod.azure.azurelib.core.animation.Animation.LoopType.PLAY_ONCE));
					}
					return PlayState.CONTINUE;
				}
				event.getController().forceAnimationReset();
				return PlayState.STOP;
			}
			
			@Override
			public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
				controllerRegistrar.add(new AnimationController<DrownedEntity>(this, "torso_controller", 1, this::Torsopredicate));
				controllerRegistrar.add(new AnimationController<DrownedEntity>(this, "legs_controller1", 1, this::Legspredicate));
				controllerRegistrar.add(new AnimationController<DrownedEntity>(this, "attack_controller", 1, this::Attackpredicate));
			}

		    private AnimatableInstanceCache factory = new InstancedAnimatableInstanceCache(this);
			
		    public AnimatableInstanceCache getAnimatableInstanceCache() {
		        return factory;
		    }	

	/**
	 * In water it steers and thrusts the mob toward the move target itself, adding lift when the
	 * target is higher. On land it adds extra downward pull while airborne and then defers to the
	 * standard move control.
	 */
	static class DrownerMoveControl extends MoveControl {
	      private final DrownedEntity drowner;

	      public DrownerMoveControl(DrownedEntity pDrowner) {
	         super(pDrowner);
	         this.drowner = pDrowner;
	         this.f_24978_ = 1.85D;
	      }

	      public void m_8126_() {
	    	  LivingEntity livingentity = this.drowner.m_5448_();
	         if (this.drowner.m_20069_()) {
	            if (livingentity != null && livingentity.m_20186_() > this.drowner.m_20186_()) {
	               this.drowner.m_20256_(this.drowner.m_20184_().m_82520_(0.0D, 0.015D, 0.0D));
	            }

	            // With no pending move or a finished path the mob stops, though the lift above has
	            // already been applied this tick.
	            if (this.f_24981_ != MoveControl.Operation.MOVE_TO || this.drowner.m_21573_().m_26571_()) {
	               this.drowner.m_7910_(0.0F);
	               return;
	            }

	            double d0 = this.f_24975_ - this.drowner.m_20185_();
	            double d1 = this.f_24976_ - this.drowner.m_20186_();
	            double d2 = this.f_24977_ - this.drowner.m_20189_();
	            double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
	            // Only the vertical offset is divided by the distance; the horizontal thrust below
	            // uses the raw x and z offsets.
	            d1 /= d3;
	            // Yaw in degrees is atan2 of the z and x offsets minus 90, turned at most 90
	            // degrees per tick; the body yaw then copies it.
	            float f = (float)(Mth.m_14136_(d2, d0) * (double)(180F / (float)Math.PI)) - 90.0F;
	            this.drowner.m_146922_(this.m_24991_(this.drowner.m_146908_(), f, 90.0F));
	            this.drowner.f_20883_ = this.drowner.m_146908_();
	            // Speed is 1.85 times the movement speed attribute, so 0.24 gives about 0.444.
	            // Example: an x offset of 2 adds 0.444 * 2 * 0.155, about 0.138, to x velocity.
	            float f1 = (float)(this.f_24978_ * this.drowner.m_21133_(Attributes.f_22279_));
	            float speed = f1;
	            this.drowner.m_7910_(speed);
	            this.drowner.m_20256_(this.drowner.m_20184_().m_82520_((double)speed * d0 * 0.155D, (double)speed * d1 * 0.1D, (double)speed * d2 * 0.155D));
	         } else {
	            // Extra gravity of 0.008 per tick while airborne, added before the standard move
	            // control runs.
	            if (!this.drowner.m_20096_()) {
	               this.drowner.m_20256_(this.drowner.m_20184_().m_82520_(0.0D, -0.008D, 0.0D));
	            }

	            super.m_8126_();
	         }

	      }
	   }
}
