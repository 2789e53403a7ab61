/*
 * A patrolling monster with a synced variant that picks its texture and a synced crossbow-charging
 * flag. The variant is saved under "variant" and read back through BanditVariant.getTypeById. On
 * spawn m_6518_ equips the main hand and rolls a variant before handing on to the superclass. Goal
 * setup lets BanditMeleeAttack and RangedCrossbowAttackGoal share the same target: the melee goal
 * refuses to start while a CrossbowItem is in the main hand. Crossbow callbacks pass on to the
 * CrossbowAttackMob helpers with power 1.6.
 */
package pelvitix.entities.mobs.bandits;

import pelvitix.entities.mobs.drowned.DrownedEntity;
import pelvitix.init.ModDataSerializers;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedCrossbowAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.monster.PatrollingMonster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;

public class BanditEntity extends PatrollingMonster implements RangedAttackMob, CrossbowAttackMob  {
	/**
	 * Both keys are defined with their defaults in m_8097_, which must happen before getVariant or
	 * setBanditVariant read or write them.
	 */
	private static final EntityDataAccessor<Boolean> IS_CHARGING_CROSSBOW = SynchedEntityData.m_135353_(BanditEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<BanditVariant> DATA_VARIANT_ID = SynchedEntityData.m_135353_(BanditEntity.class,
			ModDataSerializers.BANDIT_TYPE_SERIALIZER);

	public BanditEntity(EntityType<? extends PatrollingMonster> type, Level level) {
		super(type, level);
	}
	
	public static boolean checkBanditSpawnRules(EntityType<? extends PatrollingMonster> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
		// Passes only when m_188503_(10) returns 0, areTooManyMobs is true (meaning the area is
		// not crowded) and m_219025_ also agrees.
		return random.m_188503_(10) == 0 && areTooManyMobs(level, pos) && m_219025_(type, level, spawnType, pos, random);
	}

	// Returns true while at most 20 bandits are nearby
	public static boolean areTooManyMobs(ServerLevelAccessor level, BlockPos pos) {
		List<BanditEntity> mobs = level.m_45976_(BanditEntity.class, new AABB(pos).m_82400_(48.0D));
		// 20 bandits still allow a spawn; 21 block it.
		if (mobs.size() > 20) {
			return false;
		}
		return true;
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(IS_CHARGING_CROSSBOW, false);
		this.f_19804_.m_135372_(DATA_VARIANT_ID, BanditVariant.BANDIT_1);
	}
	
	@Override
	public void m_7380_(CompoundTag tag) {
		tag.m_128359_("variant", this.getVariant().id);
		super.m_7380_(tag);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		// A missing or unknown id falls back to BANDIT_1 through getTypeById.
		this.setBanditVariant(BanditVariant.getTypeById(tag.m_128461_("variant")));
		super.m_7378_(tag);
	}
	
	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
		this.addBehaviourGoals();
		super.m_8099_();
	}

	protected void addBehaviourGoals() {
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		// Melee sits at a higher priority than the crossbow goal, but declines for crossbow
		// holders so the crossbow goal can run instead.
		this.f_21345_.m_25352_(2, new BanditEntity.BanditMeleeAttack(this, 1.2D, false));
		this.f_21345_.m_25352_(3, new RangedCrossbowAttackGoal<>(this, 1.2D, 8.0F));
		this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		// Players and DrownedEntity share priority 2, villagers and IronGolem share 3; only the
		// villager goal passes false as its third argument.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, DrownedEntity.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
	}

	public static AttributeSupplier.Builder registerAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22277_, 35.0D).m_22268_(Attributes.f_22276_, 80.0D)
				.m_22268_(Attributes.f_22279_, (double) 0.24F).m_22268_(Attributes.f_22281_, 2.0D)
				.m_22268_(Attributes.f_22284_, 6.0D);
	}
	
	@Override
	public void m_6083_() {
		super.m_6083_();
		Entity entity = this.m_275832_();
		if (entity instanceof PathfinderMob pathfindermob) {
			// Copies f_20883_ from the entity given by m_275832_ when it is a PathfinderMob; any
			// other entity leaves it as is.
			this.f_20883_ = pathfindermob.f_20883_;
		}
	}

	@Override
	protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
		super.m_213945_(random, difficulty);
		// A single roll decides between the two main-hand items; whichever is not a CrossbowItem
		// leaves the bandit to the melee goal.
		if (random.m_188501_() <= 0.5) {
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42717_));
		} else {
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
		}
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
			MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
		// Equipment and variant are set before the superclass call, so that call sees the chosen
		// main-hand item; the variant uses a fresh java.util.Random rather than f_19796_.
		this.m_213945_(this.f_19796_, difficulty);
		BanditVariant type = BanditVariant.getRandom(new Random());
		this.setBanditVariant(type);
		SpawnGroupData sp = super.m_6518_(level, difficulty, spawnType, groupData, tag);
		// When m_33067_ holds after the superclass call, the head slot gets Items.f_42468_ with a
		// value of 0.3 passed to m_21409_.
		if (this.m_33067_()) {
			this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42468_));
			this.m_21409_(EquipmentSlot.HEAD, 0.3f);
		}
		return sp;
	}

	@Override
	public void m_6504_(LivingEntity pTarget, float pVelocity) {
		// The target and pVelocity arguments are ignored; the shared crossbow helper gets this
		// bandit and a fixed 1.6.
		this.m_32336_(this, 1.6F);
	}

	@Override
	public void m_5811_(LivingEntity pTarget, ItemStack pCrossbowStack, Projectile pProjectile, float pProjectileAngle) {
		this.m_32322_(this, pTarget, pProjectile, pProjectileAngle, 1.6F);
	}

	@Override
	public void m_6136_(boolean pIsCharging) {
		// Stored in synced data so the charging flag reaches every viewer of the entity.
		this.f_19804_.m_135381_(IS_CHARGING_CROSSBOW, pIsCharging);
	}

	@Override
	public void m_5847_() {
		this.f_20891_ = 0;
	}
	
	/**
	 * Keeps its own reference to the mob so m_8036_ can inspect the main-hand item; m_8045_ only
	 * defers to the superclass.
	 */
	public class BanditMeleeAttack extends MeleeAttackGoal {
		protected final PathfinderMob mob;

		public BanditMeleeAttack(PathfinderMob creature, double speed, boolean followingTargetEvenIfNotSeen) {
			super(creature, speed, followingTargetEvenIfNotSeen);
			this.mob = creature;
		}
		
		@Override
		public boolean m_8036_() {
			ItemStack stack = mob.m_21205_();
			if(stack.m_41720_() instanceof CrossbowItem)	{
				return false;
			}
			return super.m_8036_();
		}
		
		@Override
		public boolean m_8045_() {
			return super.m_8045_();
		}
	}
	
	public ResourceLocation getResourceLocation() {
		// Texture follows the synced variant, so it matches whatever setBanditVariant last stored.
		return this.getVariant().getTexture();
	}
	
	public BanditVariant getVariant() {
		return this.f_19804_.m_135370_(DATA_VARIANT_ID);
	}
	
	public void setBanditVariant(BanditVariant variant) {
		this.f_19804_.m_135381_(DATA_VARIANT_ID, variant);
	}
}
