/*
 * Implements the Leshen boss, tying a SmartBrainLib brain, a server boss bar and two AzureLib
 * animation controllers together. They share an integer state and an attack timer reached through
 * getState-style helpers from WitcherMonsterEntity. When a teleport, root cast, melee or summon
 * starts, a fight behaviour switches the state and may load the timer. The per-tick method counts
 * the timer down to a resting -1 and returns root and teleport states to 0, raising a reset flag
 * that the motion controller consumes. Movement and looking stay locked while the timer is 0 or
 * more or a summon runs, and two cooldown memories decide between ordinary attacks and summons.
 */
package pelvitix.entities.mobs.leshen;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.WitcherMonsterEntity;
import pelvitix.entities.mobs.ai.leshen.LeshenTeleport;
import pelvitix.entities.mobs.ai.leshen.RootsAttack;
import pelvitix.entities.mobs.ai.leshen.SpawnEntities;
import pelvitix.init.ModSounds;
import pelvitix.init.ModTags;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.stream.Stream;

import mod.azure.azurelib.ai.pathing.AzureNavigation;
import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.Animation;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.SmartBrainProvider;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack;
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.Idle;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.FloatToSurfaceOfFluid;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.MoveToWalkTarget;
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
import net.tslat.smartbrainlib.registry.SBLMemoryTypes;
import net.tslat.smartbrainlib.util.BrainUtils;

import org.jetbrains.annotations.Nullable;

public class LeshenEntity extends WitcherMonsterEntity implements Enemy, GeoEntity, SmartBrainOwner<WitcherMonsterEntity> {
    /**
     * These state codes are shared by the brain, the tick method and both animation controllers.
     * State 0 has no named constant and means free to walk, idle and attack. ATTACK_STATE is
     * handled only by the attack controller.
     */
    private static final int ATTACK_STATE = 1;
    private static final int ROOTS_STATE = 2;
    /**
     * The tick method enters this state from ROOTS_STATE when the timer hits 0, then holds it for
     * the 30 ticks it loads, playing vines_reverse.
     */
    private static final int END_ROOTS_STATE = 3;
    /**
     * A summon sets this state but loads no timer, so every movement and look gate tests this
     * state on its own as well as the timer.
     */
    private static final int INVOKE_STATE = 4;
    /**
     * The tick method clears this state back to 0 when the timer reaches 15, not 0.
     */
    private static final int TELEPORT_STATE = 5;
    /**
     * The bar is built from m_5446_() when the field is initialised. m_6593_ and m_7378_ refresh
     * its text later.
     */
    private final ServerBossEvent bossbar = (ServerBossEvent) new ServerBossEvent(this.m_5446_(),
            BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_20)
            .m_7003_(false).m_7006_(false);

    public LeshenEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        // Sets the bar's f_18847_ to m_20148_(). m_7378_ repeats this assignment after super has
        // handled the tag, so the two stay equal once loading changes m_20148_().
        this.bossbar.f_18847_ = this.m_20148_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    /**
     * Each sound getter returns a ModSounds entry through get(). The hit sound is the same for
     * every damage source.
     */
    @Override
    protected SoundEvent m_7515_() {
        return (SoundEvent) ModSounds.LESHEN_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return (SoundEvent) ModSounds.LESHEN_DEAD.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return (SoundEvent) ModSounds.LESHEN_HIT.get();
    }

    /**
     * Supplies AzureNavigation in place of the default navigation for this mob and world.
     */
    @Override
    protected PathNavigation m_6037_(Level world) {
        return new AzureNavigation(this, world);
    }

    /**
     * Same five attributes as the kikimore worker, at different values, for example 400.0 where
     * the worker uses 6.0.
     */
    public static AttributeSupplier.Builder registerAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22277_, 35.0D)
                .m_22268_(Attributes.f_22276_, 400.0D).m_22268_(Attributes.f_22279_, (double) 0.24F)
                .m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22284_, 3.0D);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Copies m_5446_() into the bar only when m_8077_() is true. Otherwise the bar keeps the
        // text it was created with.
        if (this.m_8077_()) {
            this.bossbar.m_6456_(this.m_5446_());
        }
        this.bossbar.f_18847_ = this.m_20148_();
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Hands each player given to m_6457_ to the bar's m_6543_. m_6452_ below mirrors this with
        // m_6539_, so a change to one should be matched in the other.
        this.bossbar.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossbar.m_6539_(player);
    }

    @Override
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        // Refreshes the bar text from m_5446_() after super has stored the new name, so the bar
        // follows every rename.
        this.bossbar.m_6456_(this.m_5446_());
    }

    //TODO verificar se mantem ou tira o mob do spawn sem o jogador por perto
    protected boolean m_8028_() {
        return false;
    }

    public boolean m_21532_() {
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Break logs and leaves around the body when it is obstructed
        if (!m_9236_().f_46443_ && !m_9236_().m_45772_(this.m_20191_())) {
            // The box spans 2 blocks each way on x and z, and runs from the m_20097_() y up 4
            // blocks. That is 5 x 5 x 5 = 125 positions visited on each tick the condition holds.
            Stream<BlockPos> pb = BlockPos.m_121886_(this.m_20097_().m_123341_() - 2, this.m_20097_().m_123342_(), this.m_20097_().m_123343_() - 2, this.m_20097_().m_123341_() + 2, this.m_20097_().m_123342_() + 4, this.m_20097_().m_123343_() + 2);
            pb.forEach(p -> {
                // The block state is read twice, once per tag. Any position tagged as a log or as
                // leaves goes to m_46953_ with false and this entity.
                if (m_9236_().m_8055_(p).m_204336_(ModTags.LOGS) || m_9236_().m_8055_(p).m_204336_(ModTags.LEAVES)) {
                    m_9236_().m_46953_(p, false, this);
                }
            });
        }

        // The timer checks see the value left by the previous tick, because the decrement comes
        // last. A root cast holds ROOTS_STATE for the 70 ticks loaded at cast start and
        // END_ROOTS_STATE for 30 more, so state 0 returns roughly 100 ticks after the cast.
        if (this.getAttackTimer() == 0) {
            if (isSameState(ROOTS_STATE)) {
                setState(END_ROOTS_STATE);
                setAttackTimer(30);
                this.m_216990_((SoundEvent) ModSounds.LESHEN_CAST_ROOTS.get());
            } else if (isSameState(END_ROOTS_STATE)) {
                setState(0);
                // The reset flag makes the motion controller stop once. The held last frame of
                // vines_reverse then gives way to walk or idle from its beginning.
                setResetAnim(true);
            } else if (isSameState(0) && (this.m_20145_() || this.m_20147_())) {
                this.m_6842_(false);
                this.m_20331_(false);
            }
        }

        // Teleport loads 70, so state 0 returns about 55 ticks later with 15 still on the timer.
        // Movement and looking stay locked for those 15 ticks and one more, until the timer
        // reaches -1.
        if (this.getAttackTimer() == 15 && isSameState(TELEPORT_STATE)) {
            setState(0);
            setResetAnim(true);
        }

        // The timer stops after 0 drops to -1, so -1 is the resting value the brain tasks test
        // for. Any value from 0 up means an action is in progress.
        if (this.getAttackTimer() >= 0)
            this.setAttackTimer(this.getAttackTimer() - 1);
    }


    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // The motion controller polls the state on each animation tick. For ATTACK_STATE it sets
        // nothing, leaving that state to the attack controller.
        controllerRegistrar.add(new AnimationController<>(this, "motion_controller", 0, cont -> {
            // Both controllers skip every update while f_20890_ is set or m_21224_() returns true.
            if (!this.f_20890_ && !this.m_21224_()) {
                // The tick method raises this flag when a root cast or teleport ends. Clearing it
                // right after the stop means the controller stops exactly once per transition.
                if (this.getResetAnim()) {
                    cont.getController().stop();
                    this.setResetAnim(false);
                }

                if (isSameState(ROOTS_STATE))
                    cont.setAndContinue(RawAnimation.begin().then("vines", Animation.LoopType.HOLD_ON_LAST_FRAME));

                if (isSameState(END_ROOTS_STATE))
                    cont.setAndContinue(RawAnimation.begin().then("vines_reverse", Animation.LoopType.HOLD_ON_LAST_FRAME));

                if (isSameState(INVOKE_STATE))
                    cont.setAndContinue(RawAnimation.begin().then("invoke", Animation.LoopType.PLAY_ONCE));

                if (isSameState(TELEPORT_STATE))
                    cont.setAndContinue(RawAnimation.begin().then("teleport", Animation.LoopType.HOLD_ON_LAST_FRAME));

                // Walk or idle is chosen on each poll from cont.isMoving(), so the two swap as
                // soon as movement starts or stops.
                if (isSameState(0)) {
                    if (cont.isMoving())
                        cont.setAndContinue(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                    else
                        cont.setAndContinue(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
                }
            }
            return PlayState.CONTINUE;
        }));

        // The attack controller only reacts to ATTACK_STATE. Melee sets that state on activation
        // and returns the state to 0 when it stops.
        controllerRegistrar.add(new AnimationController<>(this, "attack_controller", 0, cont -> {
            if (!this.f_20890_ && !this.m_21224_()) {
                if (isSameState(ATTACK_STATE)) {
                    // Once a swing has finished, a forced reset replays it from the start for the
                    // next attack while the state stays ATTACK_STATE.
                    if (cont.getController().hasAnimationFinished())
                        cont.getController().forceAnimationReset();
                    cont.setAndContinue(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
                }
            }
            return PlayState.CONTINUE;
        }));
    }

    /**
     * Created once per entity at construction. AzureLib reads it back through
     * getAnimatableInstanceCache below.
     */
    private AnimatableInstanceCache factory = AzureLibUtil.createInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return factory;
    }

    @Override
    protected void m_8024_() {
        tickBrain(this);
        // Runs after the brain tick each time. Bar progress is m_21223_() divided by m_21233_(),
        // so 200 over 400 gives 0.5.
        this.bossbar.m_142711_(this.m_21223_() / this.m_21233_());
    }

    @Override
    protected Brain.Provider<?> m_5490_() {
        // SmartBrainProvider builds the brain from this class's getSensors and its core, idle and
        // fight groups.
        return (new SmartBrainProvider<>(this));
    }

    @Override
    public List<ExtendedSensor<WitcherMonsterEntity>> getSensors() {
        // Uses the same player-or-iron-golem filter as the worker, but has no egg sensor.
        return ObjectArrayList.of(
                new NearbyPlayersSensor(),
                new NearbyLivingEntitySensor<WitcherMonsterEntity>().setPredicate((target, entity) -> target instanceof Player || target instanceof IronGolem),
                new HurtBySensor(),
                new UnreachableTargetSensor<>());
    }

    @Override
    public BrainActivityGroup<WitcherMonsterEntity> getCoreTasks() {
        // LookAtTarget and MoveToWalkTarget start only at timer -1 outside INVOKE_STATE. They stop
        // as soon as either lock appears, so the Leshen neither turns nor walks during a root
        // cast, teleport or summon. FloatToSurfaceOfFluid has no lock.
        return BrainActivityGroup.coreTasks(
                new LookAtTarget<WitcherMonsterEntity>().startCondition(e -> e.getAttackTimer() == -1 && !e.isSameState(INVOKE_STATE))
                        .stopIf(e -> e.getAttackTimer() >= 0 || e.isSameState(INVOKE_STATE)),
                new FloatToSurfaceOfFluid<>(),
                new MoveToWalkTarget<WitcherMonsterEntity>().startCondition(e -> e.getAttackTimer() == -1 && !e.isSameState(INVOKE_STATE))
                        .stopIf(e -> e.getAttackTimer() >= 0 || e.isSameState(INVOKE_STATE)));
    }

    @Override
    public BrainActivityGroup<WitcherMonsterEntity> getIdleTasks() {
        // No idle behaviour here is gated on state, unlike in the worker. The unweighted pair
        // picks either a wander within radius 20 or an idle lasting m_216339_(300, 600) ticks.
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<WitcherMonsterEntity>(
                        new TargetOrRetaliate<>()
                                .alertAlliesWhen((mob, entity) -> this.m_5912_()),
                        new SetPlayerLookTarget<>().stopIf(target -> !target.m_6084_() || target instanceof Player && ((Player) target).m_7500_()),
                        new SetRandomLookTarget<>()),
                new OneRandomBehaviour<WitcherMonsterEntity>(
                        new SetRandomWalkTarget<WitcherMonsterEntity>().setRadius(20).speedModifier(1.0F),
                        new Idle<WitcherMonsterEntity>().runFor(entity -> entity.m_217043_().m_216339_(300, 600))
                ));
    }

    @Override
    public BrainActivityGroup<WitcherMonsterEntity> getFightTasks() {
        // Walking to the target has the same timer and INVOKE_STATE locks as the core tasks.
        // FirstApplicableBehaviour first tries the weighted teleport (2), roots (3) and melee (4)
        // pick, out of 9, which waits while the f_26373_ memory is present. Teleport and roots
        // write that memory on stop for 80 and 120 ticks, matching their cooldowns. Until it
        // expires, melee is blocked too and the summon pick is tried instead. The summon pick
        // weighs a single summon at 5 against the area summon at 2.
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<WitcherMonsterEntity>().invalidateIf((target, entity) -> !target.m_6084_() || !entity.m_142582_(target) || target == null),
                new SetWalkTargetToAttackTarget<WitcherMonsterEntity>().speedMod(1.05f)
                        .startCondition(e -> e.getAttackTimer() == -1 && !e.isSameState(INVOKE_STATE))
                        .stopIf(e -> e.getAttackTimer() >= 0 || e.isSameState(INVOKE_STATE)),
                new FirstApplicableBehaviour<WitcherMonsterEntity>(
                        new OneRandomBehaviour<WitcherMonsterEntity>(
                                Pair.of(new LeshenTeleport<WitcherMonsterEntity>(40).requiresTarget()
                                        .whenStarting(e -> {
                                            // TELEPORT_STATE plus a 70-tick timer locks movement
                                            // and looking. The tick method later returns the state
                                            // to 0 when the timer reaches 15.
                                            setState(TELEPORT_STATE);
                                            e.m_216990_((SoundEvent) ModSounds.LESHEN_TP.get());
                                            this.setAttackTimer(70);
                                        })
                                        .cooldownFor(entity -> 80)
                                        .whenStopping(e -> BrainUtils.setForgettableMemory(e, MemoryModuleType.f_26373_, true, 80)), 2),
                                Pair.of(new RootsAttack<WitcherMonsterEntity>(40).requiresTarget().
                                        whenStarting(e -> {
                                            // ROOTS_STATE holds for the 70 ticks loaded here, then
                                            // the tick method moves it to END_ROOTS_STATE for 30
                                            // more.
                                            setState(ROOTS_STATE);
                                            e.setAttackTimer(70);
                                            e.m_216990_((SoundEvent) ModSounds.LESHEN_CAST_ROOTS.get());
                                        })
                                        .cooldownFor(entity -> 120)
                                        .whenStopping(e -> BrainUtils.setForgettableMemory(e, MemoryModuleType.f_26373_, true, 120)), 3),
                                Pair.of(new AnimatableMeleeAttack<WitcherMonsterEntity>(35)
                                        .attackInterval((mob) -> 20 + mob.m_217043_().m_216339_(5, 15))
                                        .whenActivating(e -> setState(ATTACK_STATE))
                                        .whenStopping(e -> setState(0)), 4)
                        ).startCondition(entity -> !BrainUtils.hasMemory(entity, MemoryModuleType.f_26373_)),
                        new OneRandomBehaviour<WitcherMonsterEntity>(Pair.of(new SpawnEntities<WitcherMonsterEntity>(40)
                                .whenStarting(e -> {
                                    // INVOKE_STATE alone locks movement during a summon, because
                                    // no timer is loaded. Only whenStopping returns the state to
                                    // 0.
                                    setState(INVOKE_STATE);
                                    e.m_216990_((SoundEvent) ModSounds.LESHEN_WOLFS.get());
                                })
                                .cooldownFor(entity -> 600)
                                .whenStopping(e -> {
                                    setState(0);
                                    // Writing SPECIAL_ATTACK_COOLDOWN for 600 ticks, the same span
                                    // as cooldownFor, blocks both summon variants through the
                                    // group's start condition, not just this one.
                                    BrainUtils.setForgettableMemory(e, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), true, 600);
                                }), 5), Pair.of(new SpawnEntities<WitcherMonsterEntity>(40)
                                .multiTarget()
                                .setArea(40)
                                .whenStarting(e -> {
                                    // The area variant uses multiTarget with setArea(40) and
                                    // shares the single summon's state, sound and 600-tick
                                    // handling.
                                    setState(INVOKE_STATE);
                                    e.m_216990_((SoundEvent) ModSounds.LESHEN_WOLFS.get());
                                })
                                .cooldownFor(entity -> 600)
                                .whenStopping(e -> {
                                    setState(0);
                                    // The same memory as the single summon, so using either
                                    // variant shuts out the other for 600 ticks.
                                    BrainUtils.setForgettableMemory(e, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), true, 600);
                                }), 2))
                                .startCondition(entity -> !BrainUtils.hasMemory(entity, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get()))
                )
        );
    }
}
