/*
 * A rideable, tameable creature built on the horse base class, whose AI runs through a
 * SmartBrainLib brain and whose animations come from an AzureLib controller. The state these
 * systems share sits in synched entity data: an attack timer, an owner UUID, an item-owner UUID, a
 * flag byte holding the tame bit, and eating and sitting booleans. Interaction, travel, animation,
 * saving, loading and many brain behaviours all read these values. Each server step ticks the
 * brain before the superclass step, and the tick method counts the attack timer down to -1, the
 * value that lets the movement behaviours start. Picking up a qualifying item puts a single one in
 * the main hand, which is the state the EatItem condition checks.
 */
package pelvitix.entities.mobs.witcherwolf;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.mobs.ai.LeapAttack;
import pelvitix.entities.mobs.witcherwolf.ai.EatItem;
import pelvitix.entities.mobs.witcherwolf.ai.ItemWalkTarget;
import pelvitix.entities.mobs.witcherwolf.ai.OwnerHurtByTargetSensor;
import pelvitix.entities.mobs.witcherwolf.ai.OwnerHurtTargetSensor;
import pelvitix.init.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import mod.azure.azurelib.ai.pathing.AzureNavigation;
import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.Animation;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.SmartBrainProvider;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.Idle;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.FloatToSurfaceOfFluid;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.FollowEntity;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.MoveToWalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.StrafeTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetRandomWalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetWalkTargetToAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.InvalidateAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetPlayerLookTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetRandomLookTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.TargetOrRetaliate;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.api.core.sensor.custom.NearbyItemsSensor;
import net.tslat.smartbrainlib.api.core.sensor.custom.UnreachableTargetSensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.HurtBySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyLivingEntitySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyPlayersSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

import org.jetbrains.annotations.Nullable;

public class WitcherWolf extends AbstractHorse implements Enemy, GeoEntity, SmartBrainOwner<WitcherWolf>, PlayerRideableJumping {
    /**
     * Defined as -1 in m_8097_ and counted down by m_8119_ only while it is >= 0, so it comes to
     * rest at -1. Movement behaviours need exactly -1 to start and stop at >= 0, so setting it to
     * 3 holds them off for four ticks (3, 2, 1, 0, then -1).
     */
    public static final EntityDataAccessor<Integer> ATTACK_TIMER = SynchedEntityData.m_135353_(WitcherWolf.class, EntityDataSerializers.f_135028_);
    /**
     * An empty Optional means no owner. Read by m_21805_, written by m_30586_, and saved under
     * "Owner".
     */
    protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNERUUID_ID = SynchedEntityData.m_135353_(WitcherWolf.class, EntityDataSerializers.f_135041_);
    /**
     * Only written in m_7581_, and only when the picked-up ItemEntity's m_19749_ is a Player. It
     * is not saved by m_7380_.
     */
    protected static final EntityDataAccessor<Optional<UUID>> ITEM_OWNERUUID = SynchedEntityData.m_135353_(WitcherWolf.class, EntityDataSerializers.f_135041_);

    /**
     * Only the bit with value 4 is used here, through isTame and setTame; other bits are kept as
     * they are.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(WitcherWolf.class, EntityDataSerializers.f_135027_);

    /**
     * Both flags are synced so the client-side animation controller can read them, and both are
     * saved to NBT under "eating" and "sitting".
     */
    private static final EntityDataAccessor<Boolean> EATING = SynchedEntityData.m_135353_(WitcherWolf.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SITTING = SynchedEntityData.m_135353_(WitcherWolf.class, EntityDataSerializers.f_135035_);

    public WitcherWolf(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
    }

    /**
     * Only a player that is the same instance as m_269323_, and for whom m_6047_ holds, can toggle
     * sitting. Any other interaction reaches the superclass only while the creature is not seated;
     * while seated it returns PASS.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The owner toggles sitting by interacting while sneaking
        if (player.m_6047_() && this.m_269323_() != null && this.m_269323_() == player)
        {
            this.setSitting(!this.isSitting());
            // m_26573_ is called on the navigation only when the toggle has just made it sit.
            // Standing up leaves the navigation untouched.
            if (this.isSitting()) this.m_21573_().m_26573_();
            return InteractionResult.SUCCESS;
        }
        if (!this.isSitting()) {
           return super.m_6071_(player, hand);
        }
        return InteractionResult.PASS;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Branches are checked in order: eating without sitting, sitting without eating, moving,
        // then idle. If eating and sitting are both true, neither of the first two branches
        // matches, so the moving or idle branch decides.
        controllerRegistrar.add(new AnimationController<>(this, "motion_controller", 0, cont -> {

            // When f_20890_ or m_21224_ holds, no animation is set, but CONTINUE is still
            // returned.
            if (!this.f_20890_ && !this.m_21224_()) {

                cont.getController().setAnimationSpeed(1.0);
                if (this.isEatingFood() && !this.isSitting()) {
                    cont.setAndContinue(RawAnimation.begin().then("eat", Animation.LoopType.HOLD_ON_LAST_FRAME));
                }
                else if (!this.isEatingFood() && this.isSitting()) {
                    // "sit" plays once, then "sit_idle" loops for as long as this branch keeps
                    // being chosen.
                    cont.setAndContinue(RawAnimation.begin().then("sit", Animation.LoopType.PLAY_ONCE).thenLoop("sit_idle"));
                }
                else if (cont.isMoving()) {

                    // Returning here skips the target check, so "run" always plays at the 1.0
                    // speed set above.
                    if (this.m_20160_()) {
                        cont.setAndContinue(RawAnimation.begin().then("run", Animation.LoopType.LOOP));
                        return PlayState.CONTINUE;
                    }

                    if (BrainUtils.getTargetOfEntity(this) != null) {
                        cont.setAndContinue(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                        // With an attack target the walk cycle plays at 2.05 times speed. The
                        // speed is reset to normal before each animation is picked.
                        cont.getController().setAnimationSpeed(2.05);
                    }
                    else {
                        cont.setAndContinue(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                    }
                }
                else {
                    cont.setAndContinue(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
                }
            }
            return PlayState.CONTINUE;
        }));
    }

    // Goals are not used; the AI runs through the brain
    @Override
    protected void m_8099_() {}

    /**
     * Starts from Mob.m_21552_() and overrides six attributes. The float literals widen to double,
     * so 0.24F is stored as 0.23999999463558197 and 0.8f as 0.800000011920929.
     */
    public static AttributeSupplier.Builder registerAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22277_, 35)
                .m_22268_(Attributes.f_22276_, 20)
                .m_22268_(Attributes.f_22279_, (double)0.24F)
                .m_22268_(Attributes.f_22281_, 3)
                .m_22268_(Attributes.f_22284_, 3)
                .m_22268_(Attributes.f_22288_, 0.8f);
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.WOLF_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.WOLF_DEAD.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.WOLF_HIT.get();
    }
    @Override
    protected PathNavigation m_6037_(Level world) {
        return new AzureNavigation(this, world);
    }

    /**
     * Created once when the field initialises; getAnimatableInstanceCache returns this same
     * instance on every call.
     */
    private AnimatableInstanceCache factory = AzureLibUtil.createInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.factory;
    }

    public void setEatingFood(boolean eating) {
        this.f_19804_.m_135381_(EATING, eating);
    }
    public boolean isEatingFood() {
        return this.f_19804_.m_135370_(EATING);
    }

    public void setSitting(boolean sitting) {
        this.f_19804_.m_135381_(SITTING, sitting);
    }
    public boolean isSitting() {
        return this.f_19804_.m_135370_(SITTING);
    }

    /**
     * The owner UUID is written only when one is set, while both flags are always written. The
     * attack timer and the item owner are not saved, so a reloaded entity starts with the defaults
     * from m_8097_.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (this.m_21805_() != null) {
            tag.m_128362_("Owner", this.m_21805_());
        }

        tag.m_128379_("eating", this.isEatingFood());
        tag.m_128379_("sitting", this.isSitting());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        UUID uuid;
        // A UUID stored by m_7380_ is read directly. Otherwise the value is read as a string and
        // converted through OldUsersConverter with the server from m_20194_.
        if (tag.m_128403_("Owner")) {
            uuid = tag.m_128342_("Owner");
        } else {
            // Older saves store the owner as a player name
            String s = tag.m_128461_("Owner");
            uuid = OldUsersConverter.m_11083_(this.m_20194_(), s);
        }

        // When no UUID results, the tame bit is left as it was.
        if (uuid != null) {
            try {
                this.m_30586_(uuid);
                this.setTame(true);
            } catch (Throwable throwable) {
                this.setTame(false);
            }
        }

        this.m_30661_(tag.m_128471_("eating"));
        this.setSitting(tag.m_128471_("sitting"));

    }

    /**
     * Tests bit value 4 of the flag byte. For example, flags 6 (binary 110) gives 6 & 4 = 4, so
     * tame; flags 2 gives 0, so not tame.
     */
    public boolean isTame() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 4) != 0;
    }

    /**
     * OR with 4 sets the bit, and AND with -5 (binary ...11111011) clears only that bit. For
     * example, 6 becomes 2, while any other bits survive.
     */
    public void setTame(boolean isTamed) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (isTamed) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 4));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -5));
        }

    }

    @Override
    protected void m_6835_(Player player) {
        // Untamed, this call does nothing at all rather than reaching the superclass.
        if (this.isTame())
        {
            super.m_6835_(player);
        }
    }

    @Override
    public boolean m_6107_() {
        return this.m_21224_() && this.m_20160_() && this.isSitting();
    }

    @Override
    protected void m_274498_(Player player, Vec3 travelVector) {
        super.m_274498_(player, travelVector);
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // Keep only vertical motion while sitting or eating on the ground
        if (this.isSitting() && this.m_20096_() || this.isEatingFood() && this.m_20096_())
        {
            // m_82542_(0, 1, 0) multiplies each component, so motion (0.3, -0.08, 0.1) becomes (0,
            // -0.08, 0). Vertical motion is kept while horizontal motion is removed, both from the
            // current motion and from the input vector.
            this.m_20256_(this.m_20184_().m_82542_(0.0, 1.0, 0.0));
            travelVector = travelVector.m_82542_(0.0, 1.0, 0.0);
        }
        super.m_7023_(travelVector);
    }

    @Override
    public boolean m_264410_() {
        return true;
    }

    @Override
    public double m_6048_() {
        return this.m_20206_();
    }

    @Override
    protected void m_19956_(Entity entity, Entity.MoveFunction moveFunction) {
        super.m_19956_(entity, moveFunction);
    }

    @Override
    public boolean m_7132_() {
        return true;
    }

    /**
     * Negative input is clamped to 0 and skips setting f_30510_ and calling m_247525_; 0 itself
     * takes the else branch. The scale grows linearly up to 89 and then jumps: i = 0 gives 0.4, 45
     * gives 0.4 + 0.4 * 45 / 90 = 0.6, 89 gives about 0.796, and any value of 90 or more gives
     * 1.0.
     */
    @Override
    public void m_7888_(int i) {
        if (i < 0) {
            i = 0;
        } else {
            this.f_30510_ = true;
            this.m_247525_();
        }
        if (i >= 90) {
            this.f_30522_ = 1.0F;
        } else {
            this.f_30522_ = 0.4F + 0.4F * (float)i / 90.0F;
        }
    }

    @Override
    protected void m_245980_(float jumpScale, Vec3 travelVector) {
        super.m_245980_(jumpScale, travelVector);
    }

    /**
     * Returns the m_146895_ entity when it is a Mob. Otherwise it is returned only when it is a
     * Player identical to m_269323_, so any other rider yields null.
     */
    @Override
    public @Nullable LivingEntity m_6688_() {
        Entity entity = this.m_146895_();
        if (entity instanceof Mob) {
            return (Mob)entity;
        } else {
            entity = this.m_146895_();
            if (entity instanceof Player
                    && entity == this.m_269323_()) {
                return (LivingEntity)entity;
            } else {
                return null;
            }
        }
    }

    @Override
    public void m_7340_(Entity passenger) {
        // Only passengers other than the one returned by m_6688_ have their rotation clamped.
        if (this.m_6688_() != passenger) {
            this.clampRotation(passenger);
        }
    }

    // Limits how far a passenger can turn away from the wolf's facing
    private void clampRotation(Entity passenger) {
        // The difference f1 is bounded by -160 and 160 to give f2, and both f_19859_ and the new
        // yaw f move by f2 - f1. With f1 at 170 and f2 at 160, both shift by -10, so the previous
        // and current values stay consistent with each other.
        passenger.m_5618_(this.m_146908_());
        float f = passenger.m_146908_();
        float f1 = Mth.m_14177_(f - this.m_146908_());
        float f2 = Mth.m_14036_(f1, -160.0F, 160.0F);
        passenger.f_19859_ += f2 - f1;
        f += f2 - f1;
        passenger.m_146922_(f);
        passenger.m_5616_(f);
    }

    @javax.annotation.Nullable
    public UUID m_21805_() {
        return this.f_19804_.m_135370_(DATA_OWNERUUID_ID).orElse(null);
    }

    public void m_30586_(@javax.annotation.Nullable UUID ownerUuid) {
        this.f_19804_.m_135381_(DATA_OWNERUUID_ID, Optional.ofNullable(ownerUuid));
    }

    /**
     * Sets the tame bit and stores the player's m_20148_ as owner. The advancement trigger fires
     * only for a ServerPlayer.
     */
    public void tame(Player player) {
        this.setTame(true);
        this.m_30586_(player.m_20148_());
        if (player instanceof ServerPlayer) {
            CriteriaTriggers.f_10590_.m_68829_((ServerPlayer)player, this);
        }
    }

    @Override
    protected void m_8097_() {
        // super runs first so the superclass's entries are defined before these defaults: timer
        // -1, no owners, flags 0, not eating, not sitting.
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACK_TIMER, -1);
        this.f_19804_.m_135372_(DATA_OWNERUUID_ID, Optional.empty());
        this.f_19804_.m_135372_(ITEM_OWNERUUID, Optional.empty());
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
        this.f_19804_.m_135372_(EATING, false);
        this.f_19804_.m_135372_(SITTING, false);
    }

    public void setAttackTimer(int i) {
        this.f_19804_.m_135381_(ATTACK_TIMER, i);
    }
    public int getAttackTimer() {
        return this.f_19804_.m_135370_(ATTACK_TIMER);
    }

    private void setItemOwner(UUID uuid) {
        this.f_19804_.m_135381_(ITEM_OWNERUUID, Optional.ofNullable(uuid));
    }
    @javax.annotation.Nullable
    public UUID getItemOwnerUUID() {
        return this.f_19804_.m_135370_(ITEM_OWNERUUID).orElse(null);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (isSitting()) {
            if (BrainUtils.hasMemory(this, MemoryModuleType.f_26370_)) {
                System.out.println(BrainUtils.getMemory(this, MemoryModuleType.f_26370_).m_26420_().m_7024_());
            }
            if (BrainUtils.hasMemory(this, MemoryModuleType.f_26377_)) {
                System.out.println(BrainUtils.getMemory(this, MemoryModuleType.f_26377_).m_77406_().m_122032_());
            }
            System.out.println(this.m_21573_().m_26570_());
            // While seated, m_26573_ runs on the navigation every tick, in addition to the call
            // made when sitting is toggled.
            this.m_21573_().m_26573_();
        }
        if (getAttackTimer() == 0){}
        // Only values >= 0 are decremented, so 0 becomes -1 and then stops; a value below -1 is
        // never changed here.
        if (getAttackTimer() >= 0){
            setAttackTimer(getAttackTimer() - 1);
        }
    }

    @Override
    protected void m_8024_() {
        // The brain is ticked before the superclass step, so the superclass sees memories already
        // updated for this tick.
        this.tickBrain(this);
        super.m_8024_();
    }

    @Override
    public boolean m_7243_(ItemStack itemstack) {
        return itemstack.m_150930_(Items.f_42658_);
    }

    @Override
    protected Brain.Provider<?> m_5490_() {
        return new SmartBrainProvider<>(this);
    }

    @Override
    public List<? extends ExtendedSensor<? extends WitcherWolf>> getSensors() {
        // Seven sensors feed the brain. In the predicate, && binds before ||, so players and iron
        // golems always pass, while sheep pass only when m_269323_ is null.
        return ObjectArrayList.of(new NearbyPlayersSensor<>(), new NearbyItemsSensor<>(),
                new NearbyLivingEntitySensor<WitcherWolf>().setPredicate((target, entity) -> target instanceof Player
                || target instanceof IronGolem || target instanceof Sheep && entity.m_269323_() == null), new HurtBySensor<>(),
                new OwnerHurtByTargetSensor<>(), new OwnerHurtTargetSensor<>(), new UnreachableTargetSensor<>());
    }

    @Override
    public BrainActivityGroup<WitcherWolf> getCoreTasks() {
        // Core tasks run in every activity, which is why each one checks the eating, sitting or
        // timer state itself.
        return BrainActivityGroup.coreTasks(
                new LookAtTarget<WitcherWolf>()
                .stopIf(o -> this.isEatingFood()),
                new FloatToSurfaceOfFluid<>(),
                new FollowEntity<WitcherWolf, Entity>().speedMod(1.0F)
                .following(this::getOwner)
                .teleportToTargetAfter(35.0)
                .startCondition(entity -> ((WitcherWolf) entity).m_269323_() != null
                && !((WitcherWolf) entity).isSitting()),
                new StrafeTarget<WitcherWolf>().speedMod(0.18f)
                .startCondition(e -> e.getAttackTimer() == -1 && !e.isEatingFood() && !e.isSitting())
                .stopIf(e -> e.getAttackTimer() >= 0 || !e.m_5912_() || e.isEatingFood() || e.isSitting()),
                new MoveToWalkTarget<WitcherWolf>()
                .startCondition(e -> e.getAttackTimer() == -1 && !e.isEatingFood() && !e.isSitting())
                .stopIf(e -> e.getAttackTimer() >= 0)
                .stopIf(e -> e.isEatingFood() || e.isSitting())
                .whenStopping(e -> {
                    // Whatever stops MoveToWalkTarget, both memories are cleared and the
                    // navigation gets m_26573_; these are the same two memories the tick method
                    // inspects while seated.
                    BrainUtils.clearMemory(e, MemoryModuleType.f_26370_);
                    BrainUtils.clearMemory(e, MemoryModuleType.f_26377_);
                    e.m_21573_().m_26573_();
                })
        );
    }

    private Entity getOwner(PathfinderMob pathfinderMob) {
        return super.m_269323_();
    }


    @Override
    public boolean m_21531_() {
        // Returns true only while the m_21205_ stack satisfies m_41619_ and the creature is not
        // seated.
        return this.m_21205_().m_41619_() && !this.isSitting();
    }

    @Override
    protected void m_7581_(ItemEntity itemEntity) {
        // Runs only if m_7252_ accepts the stack. A stack of 5 is split into 4, dropped as a new
        // ItemEntity at this position, and 1 placed in MAINHAND. The picked-up entity is then
        // removed with m_146870_.
        ItemStack itemstack = itemEntity.m_32055_();
        if (this.m_7252_(itemstack)) {
            int i = itemstack.m_41613_();
            // Only one item is held; the rest is dropped back into the world
            if (i > 1) {
                ItemEntity newItemEntity = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), itemstack.m_41620_(i - 1));
                this.m_9236_().m_7967_(newItemEntity);
            }
            this.m_21053_(itemEntity);
            this.m_8061_(EquipmentSlot.MAINHAND, itemstack.m_41620_(1));
            this.m_21508_(EquipmentSlot.MAINHAND);
            this.m_7938_(itemEntity, itemstack.m_41613_());
            // The item owner is recorded only when the thrower-side entity is a Player; any other
            // source leaves the previous value in place.
            if (itemEntity.m_19749_() != null && itemEntity.m_19749_() instanceof Player) {
                this.setItemOwner(itemEntity.m_19749_().m_20148_());
            }
            itemEntity.m_146870_();
        }
    }

    @Override
    public boolean m_7252_(ItemStack itemstack) {
        // A second item is refused while one is already held, because the m_21205_ stack must
        // satisfy m_41619_.
        return this.m_21205_().m_41619_() && itemstack.m_150930_(Items.f_42658_);
    }

    @Override
    public BrainActivityGroup<WitcherWolf> getIdleTasks() {
        // FirstApplicableBehaviour runs only the first child whose conditions pass, so targeting
        // wins over the two look behaviours.
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<WitcherWolf>(
                    new TargetOrRetaliate<>()
                    .startCondition(mob -> {
                        // Never targets while seated. With m_269323_ set, it needs an existing
                        // target that is not m_269323_; for example, with no target it returns
                        // false and the look target runs instead. Without m_269323_ it always
                        // passes.
                        if (((WitcherWolf) mob).isSitting()) {
                            return false;
                        }
                        LivingEntity target = BrainUtils.getTargetOfEntity(mob);
                        if (this.m_269323_() != null) {
                            return target != null && target != this.m_269323_();
                        }
                        return true;
                    }),
                    new SetPlayerLookTarget<>()
                    .startCondition(entity -> !((WitcherWolf) entity).isEatingFood())
                    .stopIf(target -> !target.m_6084_() || target instanceof Player && ((Player)target).m_7500_() || this.isEatingFood()),
                    new SetRandomLookTarget<>()
                ).startCondition(entity -> !entity.isEatingFood())
                .stopIf(entity -> entity.isEatingFood()),

                new EatItem<>().setCanEatItem(entity -> !entity.m_6844_(EquipmentSlot.MAINHAND).m_41619_() && entity.m_269323_() == null),
                new ItemWalkTarget<>().setRange(e -> 12f)
                .setItemTarget((e, item) -> this.m_6844_(EquipmentSlot.MAINHAND).m_41619_())
                .startCondition(entity -> !entity.m_5912_() && !((WitcherWolf) entity).isSitting())
                .stopIf(pathfinderMob -> ((WitcherWolf) pathfinderMob).isEatingFood() || ((WitcherWolf) pathfinderMob).isSitting()),

                new OneRandomBehaviour<>(
                    new SetRandomWalkTarget<>()
                    .setRadius(20)
                    .speedModifier(1)
                    .startCondition(entity -> !((WitcherWolf) entity).isEatingFood() && !((WitcherWolf) entity).isSitting())
                    .stopIf(entity -> ((WitcherWolf) entity).isEatingFood() || ((WitcherWolf) entity).isSitting()),

                    new Idle<>()
                    .startCondition(entity -> !((WitcherWolf) entity).isEatingFood() && !((WitcherWolf) entity).isSitting())
                    .stopIf(entity -> ((WitcherWolf) entity).isEatingFood() || ((WitcherWolf) entity).isSitting())
                    .runFor(entity -> entity.m_217043_().m_216339_(300, 600))
                )
        );
    }

    @Override
    public BrainActivityGroup<WitcherWolf> getFightTasks() {
        // The target is dropped when it fails m_6084_ or m_142582_, when it matches m_269323_
        // through m_7306_, or when the creature is seated.
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<>()
                .invalidateIf((target, entity) -> !target.m_6084_()
                || !entity.m_142582_(target)
                || target.m_7306_(this.m_269323_())
                || this.isSitting()),
                new SetWalkTargetToAttackTarget<WitcherWolf>().speedMod(1.05f)
                .startCondition(e -> e.getAttackTimer() == -1 && !e.isSitting())
                .stopIf(e -> e.getAttackTimer() >= 0 || e.isSitting()),
                new FirstApplicableBehaviour<>(
                        new OneRandomBehaviour<>(
                                Pair.of(new LeapAttack<WitcherWolf>(20).setYD(0.5f).requiresTarget().attackInterval(entity -> 40 + entity.m_217043_().m_216339_(5, 20)).cooldownFor(entity -> 50 + entity.m_217043_().m_216339_(0, 20)).whenStopping(e -> BrainUtils.setForgettableMemory(e, MemoryModuleType.f_26373_, true, 20)), 4)
                    ).startCondition(entity -> !BrainUtils.hasMemory(entity, MemoryModuleType.f_26373_) && !((WitcherWolf) entity).isSitting())
        ));
    }
}
