/*
 * Defines a spider-like boss monster whose AI runs through a SmartBrainLib brain and whose model
 * is animated by AzureLib controllers. Synced data entries hold a poison countdown, a grab
 * countdown and the entity id of a grabbed target. The brain's fight behaviours set these entries,
 * m_8119_ counts them down and applies the grab pull, and the animation predicates read the shared
 * STATE value. A ServerBossEvent follows the entity's name and health ratio and receives players
 * through the two ServerPlayer hooks. The vanilla f_19614_ effect and the mod's POISON effect are
 * accepted only when a Forge event listener allows them.
 */
package pelvitix.entities.mobs.aracha;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.WitcherMonsterEntity;
import pelvitix.entities.mobs.ai.RangedAttack;
import pelvitix.entities.mobs.ai.aracha.PoisonAttack;
import pelvitix.init.ModMobEffect;
import pelvitix.init.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import mod.azure.azurelib.ai.pathing.AzureNavigation;
import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animatable.instance.InstancedAnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.Animation;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.AnimationState;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.LookAtTargetSink;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.SmartBrainProvider;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack;
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.CustomBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.Idle;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.FloatToSurfaceOfFluid;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.MoveToWalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.StrafeTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetRandomWalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetWalkTargetToAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.InvalidateAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetPlayerLookTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetRandomLookTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.TargetOrRetaliate;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.api.core.sensor.custom.UnreachableTargetSensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.HurtBySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyLivingEntitySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyPlayersSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

public class ArachaEntity extends WitcherMonsterEntity implements Enemy, GeoEntity, SmartBrainOwner<WitcherMonsterEntity> {

    /**
     * Poison attack countdown. It defaults to -1 (idle) and is set to 40 when PoisonAttack starts.
     * m_8119_ decrements it until it returns to -1, and several behaviours use "== -1" or "> -1"
     * as their start or stop test.
     */
    public static final EntityDataAccessor<Integer> POISON_ATTACK_TICKS = SynchedEntityData.m_135353_(ArachaEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Grab countdown. It defaults to -1 and is set to 900 by the grab behaviour. m_8119_ pulls the
     * target while it is at zero or above, so any negative value means no grab is running.
     */
    public static final EntityDataAccessor<Integer> GRAB_ATTACK_TICKS = SynchedEntityData.m_135353_(ArachaEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANGER_TIME = SynchedEntityData.m_135353_(ArachaEntity.class, EntityDataSerializers.f_135028_);

    private static final UniformInt ANGER_TIME_RANGE = TimeUtil.m_145020_(20, 39);
    /**
     * Entity id of the grabbed target, with 0 meaning none. It is synced so the client can resolve
     * the entity and apply the pull.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData.m_135353_(ArachaEntity.class, EntityDataSerializers.f_135028_);

    private UUID targetUuid;
    /**
     * Client-side cache of the entity behind DATA_ID_ATTACK_TARGET. m_7350_ clears it whenever
     * that id changes.
     */
    private LivingEntity clientSideCachedAttackTarget;

    /**
     * Codes written to STATE for atackPredicate; 0 means neither.
     */
    private static final int ATTACK_STATE = 1;
    private static final int POISON_STATE = 2;

    /**
     * The bar's f_18847_ field is overwritten with this entity's m_20148_ value in the constructor
     * and again after m_7378_ reads saved data.
     */
    private final ServerBossEvent bossbar = (ServerBossEvent) new ServerBossEvent(this.m_5446_(),BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_20).m_7003_(false).m_7006_(false);

    private AnimatableInstanceCache factory = new InstancedAnimatableInstanceCache(this);

    public ArachaEntity(EntityType<? extends Monster> type, Level levelIn)
    {
        super(type, levelIn);
        this.m_21441_(BlockPathTypes.LAVA, -1);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, -1);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, -1);
        bossbar.f_18847_ = this.m_20148_();
    }
    /**
     * The three sound overrides return the mod's ARACHA sounds. The damage source is ignored, so
     * every hit plays the same sound.
     */
    @Override
    protected SoundEvent m_7515_() { return ModSounds.ARACHA_AMBIENT.get(); }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.ARACHA_DEAD.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return ModSounds.ARACHA_HIT.get();
    }

    /**
     * When the synced target id changes, the stale cached entity is dropped, so the next
     * getActiveAttackTarget call looks up the new id.
     */
    public void m_7350_(EntityDataAccessor<?> pKey) {
        super.m_7350_(pKey);
        if (DATA_ID_ATTACK_TARGET.equals(pKey)) {
            this.clientSideCachedAttackTarget = null;
        }
    }

    /**
     * Returns null while the id is 0. On the client it resolves the id through m_6815_ and caches
     * the result: for example, id 57 naming a living entity is stored and then reused until the id
     * changes. A non-living result is not cached, so it is looked up again on the next call. On
     * the server the synced id is not read; the method returns m_5448_() instead.
     */
    @Nullable
    public LivingEntity getActiveAttackTarget() {
        if (!this.hasActiveAttackTarget()) {
            return null;
        } else if (this.m_9236_().f_46443_) {
            if (this.clientSideCachedAttackTarget != null) {
                return this.clientSideCachedAttackTarget;
            } else {
                Entity entity = this.m_9236_().m_6815_(this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET));
                if (entity instanceof LivingEntity) {
                    this.clientSideCachedAttackTarget = (LivingEntity)entity;
                    return this.clientSideCachedAttackTarget;
                } else {
                    return null;
                }
            }
        } else {
            return this.m_5448_();
        }
    }

    /**
     * Writing 0 clears the grab target. Both the tick and the grab behaviour call this.
     */
    void setActiveAttackTarget(int i) {
        this.f_19804_.m_135381_(DATA_ID_ATTACK_TARGET, i);
    }

    public boolean hasActiveAttackTarget() {
        return this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET) != 0;
    }


    protected PathNavigation m_6037_(Level worldIn) {
        return new AzureNavigation(this, worldIn);
    }

    /**
     * Returns 1.3 for every pose and size.
     */
    @Override
    protected float m_6431_(Pose pPose, EntityDimensions pSize) {
        return 1.3f;
    }

    /**
     * STATE is declared in the superclass. setState's parameter is named time but carries a state
     * code: 0, ATTACK_STATE or POISON_STATE.
     */
    @Override
    public int getState() {
        return this.f_19804_.m_135370_(STATE);
    }

    public void setState(int time) {
        this.f_19804_.m_135381_(STATE, time);
    }

    /**
     * Plain accessors for the two countdown entries, used by m_8119_ and by the brain's start and
     * stop conditions.
     */
    public int getPoisonAttackState() {
        return this.f_19804_.m_135370_(POISON_ATTACK_TICKS) ;
    }

    public void setPoisonAttackState(int time) {
        this.f_19804_.m_135381_(POISON_ATTACK_TICKS, time) ;
    }

    public int getGrabAttackState() {
        return this.f_19804_.m_135370_(GRAB_ATTACK_TICKS) ;
    }

    public void setGrabAttackState(int time) {
        this.f_19804_.m_135381_(GRAB_ATTACK_TICKS, time) ;
    }

    /**
     * super runs first so the superclass entries are defined before these. The countdowns start at
     * -1 so that behaviours gated on "== -1" can start at once.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ANGER_TIME, 0);
        this.f_19804_.m_135372_(POISON_ATTACK_TICKS, -1) ;
        this.f_19804_.m_135372_(DATA_ID_ATTACK_TARGET, 0);
        this.f_19804_.m_135372_(GRAB_ATTACK_TICKS, -1) ;
    }

    /**
     * After super reads the tag, a name from m_8077_ is copied to the bar and the bar's id is set
     * again from this entity.
     */
    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        if (this.m_8077_()) {
            bossbar.m_6456_(this.m_5446_());
        }
        bossbar.f_18847_ = this.m_20148_();
    }

    /**
     * Keeps the bar's label in step with the entity's current name after every rename.
     */
    @Override
    public void m_6593_(@Nullable Component pName) {
        super.m_6593_(pName);
        bossbar.m_6456_(this.m_5446_());
    }

    /**
     * Runs super first, then advances both countdowns. For example, a poison countdown of 40 falls
     * by one per call until it reaches -1 and stays there.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.getPoisonAttackState() >= 0) {
            this.setPoisonAttackState(this.getPoisonAttackState() - 1);
        }

        // The grab is handled only for a Player target that is neither m_5833_ nor m_7500_. Any
        // other target gets no pull and no release, and its countdown simply runs out while the id
        // stays set. The count from 900 down to 0 runs this block 901 times.
        if (this.getGrabAttackState() >= 0) {
            LivingEntity entity = this.getActiveAttackTarget();
            if (entity != null) {
                if (!entity.m_5833_() && (entity instanceof Player && !((Player)entity).m_7500_())) {
                        // A failed m_142582_ check releases the target. The distance and pull
                        // below still run for this call.
                        if (!this.m_142582_(entity)) {
                            this.setGrabAttackState(-1);
                            this.setActiveAttackTarget(0);
                        }

                    // Distance from this entity to the target, used both for the pull band and for
                    // the release test.
                    double distance = this.m_20182_().m_82554_(entity.m_20182_());
                    // Pull the grabbed player towards the aracha on the client
                    if (this.m_9236_().f_46443_) {
                        // Unit vector from the target toward this entity, scaled by 0.8³ = 0.512.
                        // Example: this entity at (0,64,0) and the player at (10,64,0) give
                        // (-1,0,0), then (-0.512,0,0). Because each component is at most 0.512 in
                        // size, the clamp to [-1,1] never changes it. The pull applies only
                        // between 3 and 30 blocks.
                        Vec3 pull = this.m_20182_().m_82546_(entity.m_20182_()).m_82541_();
                        pull = pull.m_82490_(Math.pow(0.8, 3.0D));
                        if (distance > 3.0D && distance < 30.0D) {
                            entity.m_20334_(Mth.m_14008_(pull.f_82479_, -1.0D, 1.0D), Mth.m_14008_(pull.f_82480_, -1.0D, 1.0D), Mth.m_14008_(pull.f_82481_, -1.0D, 1.0D));
                        }
                    }

                    // Within 5 blocks the grab ends. Between 3 and 5 blocks the pull and the
                    // release happen in the same call.
                    if (distance < 5.0D) {
                        this.setGrabAttackState(-1);
                        this.setActiveAttackTarget(0);
                    }
                }
            }

            // This decrement also runs after a release in this call, so a release from 0 or above
            // leaves -2 instead of -1. Negative values are still treated as idle.
            this.setGrabAttackState(this.getGrabAttackState() - 1);
        }
    }

    /**
     * Empty override, so the superclass version of m_8099_ does not run for this entity.
     */
    protected void m_8099_() {}

    protected void addBehaviourGoals() {
        this.f_21345_.m_25352_(2,new ArachaMeleeAttack(this));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 1.0D));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
    }

    public static AttributeSupplier.Builder registerAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22277_, 35.0D).m_22268_(Attributes.f_22276_, 400.0D).m_22268_(Attributes.f_22279_, (double)0.24F).m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22284_, 3.0D);
    }

    protected boolean m_8028_() {
        return false;
    }
    @Override
    public boolean m_21532_() {
        return true ;
    }

    /**
     * Three controllers run side by side: body loops "idle", legs loop "walk" only while moving,
     * and the attack controller follows STATE. The number is AzureLib's transition length in
     * ticks.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        data.add(new AnimationController<>(this, "bodyPredicate", 1, this::bodyPredicate));
        data.add(new AnimationController<>(this, "atackPredicate", 0, this::atackPredicate));
        data.add(new AnimationController<>(this, "legsPredicate", 0, this::legsPredicate));

    }

    /**
     * The type parameter named ArachaEntity is a generic bounded by GeoEntity, not this class.
     * Both branches continue. Once f_20890_ or m_21224_ holds, the idle animation is no longer
     * set.
     */
    private <ArachaEntity extends  GeoEntity> PlayState bodyPredicate(AnimationState<ArachaEntity> event) {
        if (!this.f_20890_ && !(this.m_21224_())) {
            event.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        } else {
            return PlayState.CONTINUE;
        }
        }

    /**
     * Returns STOP while standing still, so the walk loop halts instead of continuing in place.
     */
    private <ArachaEntity extends  GeoEntity> PlayState legsPredicate(AnimationState<ArachaEntity> event) {
        if (!this.f_20890_  && !(this.m_21224_()))
        {
            if (!event.isMoving()) {
                return PlayState.STOP;
            }else{
                event.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                return PlayState.CONTINUE;
            }

        } else {
            return PlayState.CONTINUE;
        }}

    /**
     * Under ATTACK_STATE, a finished "melee" is reset so the PLAY_ONCE clip can play again on the
     * next swing. Under POISON_STATE the controller is only reset on every call; no animation is
     * set here.
     */
    private <ArachaEntity extends  GeoEntity> PlayState atackPredicate(AnimationState<ArachaEntity> event) {
        if (!this.f_20890_  && !(this.m_21224_()))
        {
            if (this.isSameState(ATTACK_STATE)) {
                if (event.getController().hasAnimationFinished())
                    event.getController().forceAnimationReset();
                event.setAndContinue(RawAnimation.begin().then("melee", Animation.LoopType.PLAY_ONCE));
            }

            if (this.isSameState(POISON_STATE)) {
                event.getController().forceAnimationReset();

            }
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return factory;
    }

    /**
     * For the two poison effects, a Forge Applicable event is posted and the effect is accepted
     * only on an explicit ALLOW, so DEFAULT and DENY both refuse it. Every other effect goes to
     * super.
     */
    @Override
    public boolean m_7301_(MobEffectInstance pPotioneffect) {
        if (pPotioneffect.m_19544_() == MobEffects.f_19614_ || pPotioneffect.m_19544_() == ModMobEffect.POISON.get()) {
            MobEffectEvent.Applicable event = new MobEffectEvent.Applicable(this, pPotioneffect);
            MinecraftForge.EVENT_BUS.post(event);
            return event.getResult() == Event.Result.ALLOW;
        }else
        {
            return super.m_7301_(pPotioneffect);
        }
    }

    /**
     * Runs the brain, then sets the bar's progress to m_21223_ divided by m_21233_; for example,
     * 200 over 400 gives 0.5.
     */
    protected void m_8024_() {
        tickBrain(this);
        this.bossbar.m_142711_(this.m_21223_() / this.m_21233_());
    }

    /**
     * This hook and the one below forward the ServerPlayer to the boss bar, so which players see
     * the bar follows these two hooks.
     */
    @Override
    public void m_6457_(ServerPlayer pPlayer) {
        super.m_6457_(pPlayer);
        this.bossbar.m_6543_(pPlayer);
    }

    @Override
    public void m_6452_(ServerPlayer pPlayer) {
        super.m_6452_(pPlayer);
        this.bossbar.m_6539_(pPlayer);
    }

    /**
     * SmartBrainProvider builds the brain from getSensors and the three task groups below.
     */
    @Override
    protected Brain.Provider<?> m_5490_() {
        return (Brain.Provider<?>) new SmartBrainProvider<>(this);
    }

    /**
     * The living-entity sensor keeps only players and iron golems, so only those appear among the
     * nearby entities it reports.
     */
    @Override
    public List<ExtendedSensor<WitcherMonsterEntity>> getSensors() {
        return ObjectArrayList.of(
                new NearbyPlayersSensor<>(),
                new NearbyLivingEntitySensor<WitcherMonsterEntity>().setPredicate((target, entity) -> target instanceof Player  || target instanceof IronGolem),
                new HurtBySensor<>(),
                new UnreachableTargetSensor<>()
        );
    }

    /**
     * Strafing and walking stop while the poison countdown is above -1, which holds the mob still
     * for the 40 poison ticks.
     */
    @Override
    public BrainActivityGroup<WitcherMonsterEntity> getCoreTasks() {
        return BrainActivityGroup.coreTasks(
                new LookAtTarget(),
                new LookAtTargetSink(40, 300),
                new FloatToSurfaceOfFluid<>(),
                new StrafeTarget<>().speedMod(0.25f).stopIf(e -> ((ArachaEntity) e).getPoisonAttackState() > -1 ),
                new MoveToWalkTarget<WitcherMonsterEntity>().stopIf(e -> ((ArachaEntity) e).getPoisonAttackState() > -1 ));
    }

    /**
     * The first applicable of targeting or retaliating, looking at a player, or looking at random
     * runs. Alongside it, one of a 20-block random walk or an idle spell of m_216339_(300, 600)
     * ticks is picked.
     */
    @Override
    public BrainActivityGroup<WitcherMonsterEntity> getIdleTasks() {
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<>(
                        new TargetOrRetaliate<>().alertAlliesWhen((mob, entity) -> this.m_5912_()),
                        new SetPlayerLookTarget<>().stopIf(target -> !target.m_6084_() || (target instanceof Player && ((Player)target).m_7500_())),
                        new SetRandomLookTarget<>()
                ),
                new OneRandomBehaviour<>(
                        new SetRandomWalkTarget<>().setRadius(20).speedModifier(1f),
                        new Idle<WitcherMonsterEntity>().runFor(entity -> entity.m_217043_().m_216339_(300, 600))
                )
        );
    }

    /**
     * The three attacks inside the FirstApplicableBehaviour share a cooldown through the f_26373_
     * memory. The poison attack's stop and the grab both set that memory as a forgettable entry,
     * and while it exists none of the three can start.
     */
    @Override
    public BrainActivityGroup<WitcherMonsterEntity> getFightTasks() {
        // The target is dropped when it fails m_6084_ or m_142582_, and approach is allowed only
        // while the poison attack is idle. The weights 3, 3 and 4 make poison, grab and melee
        // roughly 30%, 30% and 40% likely. Melee sets ATTACK_STATE while it runs, swings every 20
        // + m_216339_(5, 15) ticks, and needs an idle poison countdown.
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<>().invalidateIf((target, entity) -> !target.m_6084_() || !entity.m_142582_(target)),
                new SetWalkTargetToAttackTarget<WitcherMonsterEntity>().speedMod(1.05f).startCondition(e -> ((ArachaEntity) e).getPoisonAttackState() == -1 ),
                new RangedAttack<>(4).attackDamage((float) (5.0f)).attackRadius(8.0f),
                new FirstApplicableBehaviour<WitcherMonsterEntity>(
                       new OneRandomBehaviour<>(
                            Pair.of(new PoisonAttack<>(40).requiresTarget()
                                    .whenStarting(e -> {
                                        ((ArachaEntity) e).setPoisonAttackState(40);
                                        // e and this are the same entity. STATE is set so that
                                        // atackPredicate sees POISON_STATE while the 40-tick
                                        // countdown runs.
                                        this.setState(POISON_STATE);
                                    })
                                    .cooldownFor(entity ->2 + (int) (40.0f *entity.m_217043_().m_188501_() * 1.0f))
                                    .startCondition(e -> ((ArachaEntity) e).getPoisonAttackState() == -1)
                                    .whenStopping(e ->{
                                        // With f from m_188501_(), the shared memory lasts 2 +
                                        // (int)(40·f) ticks; f = 0.5 gives 22. This matches the
                                        // behaviour's own cooldown formula.
                                        this.setState(0);
                                        BrainUtils.setForgettableMemory(e, MemoryModuleType.f_26373_, true, 2 + (int) (40.0f *e.m_217043_().m_188501_() * 1.0f));
                                    }), 3),
                            Pair.of((new CustomBehaviour<WitcherMonsterEntity>((entity) -> {
                                // Stores the target's id for m_8119_, blocks the other attacks for
                                // 90 ticks, starts the 900-tick grab countdown and plays the grab
                                // sound.
                                LivingEntity target = BrainUtils.getTargetOfEntity(entity);
                                if (target != null) {
                                    ((ArachaEntity) entity).setActiveAttackTarget(target.m_19879_());
                                    BrainUtils.setForgettableMemory(entity, MemoryModuleType.f_26373_, true, 90);
                                    ((ArachaEntity) entity).setGrabAttackState(900);
                                    entity.m_216990_(ModSounds.ARACHA_GRAB.get());
                                }
                            }))
                            .startCondition((p) -> {
                                // The grab starts only for a target that passes m_6084_, is a
                                // Player neither m_7500_ nor m_5833_, and passes m_142582_. Its
                                // cooldown is 90 + (int)(190·f·1.7); f = 0.5 gives 90 + 161 = 251
                                // ticks.
                                LivingEntity target = BrainUtils.getTargetOfEntity(p);
                                if (target != null && target.m_6084_()) {
                                    if (target instanceof Player && !((Player) target).m_7500_() && !target.m_5833_()) {
                                        return p.m_142582_(target) ;
                                    } else {
                                        return false;
                                    }
                                } else {
                                    return false;
                                }
                            }).cooldownFor((entity) -> 90 + (int) (190.0f * entity.m_217043_().m_188501_() * 1.7f)), 3),
                            Pair.of(new AnimatableMeleeAttack<>(20).attackInterval(entity -> 20 + entity.m_217043_().m_216339_(5, 15)).whenStarting(e -> setState(ATTACK_STATE)).whenStopping(e -> setState(0)).startCondition(e -> ((ArachaEntity) e).getPoisonAttackState() == -1), 4)
                        )
                        .startCondition(entity -> !BrainUtils.hasMemory(entity, MemoryModuleType.f_26373_))
                )
        );
    }


    /**
     * Returns this entity's m_20205_ squared plus the vehicle's m_20205_. For example, 2 and 0.6
     * give 4 + 0.6 = 4.6; the 1.0F factors leave the value unchanged.
     */
    public double m_142593_(LivingEntity pVehicle) {
        return this.m_20205_() * 1.0F * this.m_20205_() * 1.0F + pVehicle.m_20205_();
    }



}
