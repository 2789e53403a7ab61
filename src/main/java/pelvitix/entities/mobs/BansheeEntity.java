/*
 * Runs a melee monster on a SmartBrainLib brain and animates it with AzureLib. The brain is built
 * from the sensors and the three task groups below, and it is ticked in the server AI step. The
 * fight group writes ATTACK_STATE through setState when a swing starts and writes 0 when it ends.
 * The animation controller reads that state through isSameState and plays the attack clip;
 * otherwise it plays walk or idle. Sounds come from ModSounds entries, and base stats come from
 * registerAttributes.
 */
package pelvitix.entities.mobs;

import pelvitix.entities.WitcherMonsterEntity;
import pelvitix.init.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import mod.azure.azurelib.ai.pathing.AzureNavigation;
import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.Animation;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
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

/**
 * The banshee, a specter: Yrden holds it, and rift raids send it in their later waves
 * (RiftRaid.RaiderType.BANSHEE). It hunts players and iron golems and strikes in melee.
 */
public class BansheeEntity extends WitcherMonsterEntity implements Enemy, GeoEntity, SmartBrainOwner<WitcherMonsterEntity>, Specter {
    /**
     * The state the fight tasks write while a melee swing runs. Its counterpart is 0, which
     * whenStopping writes, so any other value makes the controller choose between walk and idle.
     */
    private static final int ATTACK_STATE = 1;

    /**
     * This is the per-entity AzureLib animation data that getAnimatableInstanceCache hands back to
     * the library.
     */
    private final AnimatableInstanceCache factory = AzureLibUtil.createInstanceCache(this);

    public BansheeEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.BANSHEE_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return ModSounds.BANSHEE_HIT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.BANSHEE_DEAD.get();
    }

    /**
     * The mob paths with AzureLib's navigation in place of the default one the base class would
     * build.
     */
    @Override
    protected PathNavigation m_6037_(Level world) {
        return new AzureNavigation(this, world);
    }

    /**
     * Five values are added to the base mob attributes. The speed is written as the float 0.24F
     * and widened to double, so the stored value is about 0.23999999463558197, not exactly 0.24.
     */
    public static AttributeSupplier.Builder registerAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22277_, 35.0D)
                .m_22268_(Attributes.f_22276_, 60.0D).m_22268_(Attributes.f_22279_, (double) 0.24F)
                .m_22268_(Attributes.f_22281_, 5.0D).m_22268_(Attributes.f_22284_, 3.0D);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // A transition length of 0 means clips switch with no blending. When either check on the
        // entity fails, no clip is set and the current one carries on; the controller still
        // returns CONTINUE.
        controllerRegistrar.add(new AnimationController<>(this, "motion_controller", 0, cont -> {
            if (!this.f_20890_ && !this.m_21224_()) {
                if (isSameState(ATTACK_STATE)) {
                    // A finished PLAY_ONCE clip would not restart on its own while the state stays
                    // at ATTACK_STATE, so it is reset and the next swing plays it again from the
                    // start.
                    if (cont.getController().hasAnimationFinished())
                        cont.getController().forceAnimationReset();
                    cont.setAndContinue(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
                } else if (cont.isMoving()) {
                    cont.setAndContinue(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                } else {
                    cont.setAndContinue(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
                }
            }
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.factory;
    }

    /**
     * Each server AI step ticks the brain, and without this call none of the sensors or tasks
     * below would run.
     */
    @Override
    protected void m_8024_() {
        tickBrain(this);
    }

    /**
     * SmartBrainProvider builds the brain from getSensors and the core, idle and fight groups of
     * this owner.
     */
    @Override
    protected Brain.Provider<?> m_5490_() {
        return new SmartBrainProvider<>(this);
    }

    @Override
    public List<ExtendedSensor<WitcherMonsterEntity>> getSensors() {
        // These sensors feed the brain: nearby players, nearby living entities narrowed to players
        // and iron golems, whoever hurt the mob for retaliation, and unreachable targets.
        return ObjectArrayList.of(
                new NearbyPlayersSensor<>(),
                new NearbyLivingEntitySensor<WitcherMonsterEntity>().setPredicate((target, entity) -> target instanceof Player || target instanceof IronGolem),
                new HurtBySensor<>(),
                new UnreachableTargetSensor<>());
    }

    @Override
    public BrainActivityGroup<WitcherMonsterEntity> getCoreTasks() {
        // Core tasks run in every activity: face the look target, rise out of fluids, and walk to
        // whatever walk target the other tasks set.
        return BrainActivityGroup.coreTasks(new LookAtTarget<>(), new FloatToSurfaceOfFluid<>(), new MoveToWalkTarget<>());
    }

    @Override
    public BrainActivityGroup<WitcherMonsterEntity> getIdleTasks() {
        // FirstApplicableBehaviour takes the first child that can start: picking or retaliating
        // against a target, else looking at a player, else looking at random. Then one random
        // choice is made between wandering within 20 blocks at speed 1.0 and standing idle for a
        // random time drawn between 300 and 600 ticks.
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<WitcherMonsterEntity>(
                        new TargetOrRetaliate<>(),
                        new SetPlayerLookTarget<>(),
                        new SetRandomLookTarget<>()),
                new OneRandomBehaviour<WitcherMonsterEntity>(
                        new SetRandomWalkTarget<WitcherMonsterEntity>().setRadius(20).speedModifier(1.0F),
                        new Idle<WitcherMonsterEntity>().runFor(entity -> entity.m_217043_().m_216339_(300, 600))));
    }

    @Override
    public BrainActivityGroup<WitcherMonsterEntity> getFightTasks() {
        // The target is dropped once either check on it fails, and the mob closes in at speed
        // 1.05. The melee attack is built with 20 and waits 20 plus a random value drawn between 5
        // and 15 between swings. It switches the animation state on at the start of a swing and
        // off at the end.
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<WitcherMonsterEntity>().invalidateIf((target, entity) -> !target.m_6084_() || !entity.m_142582_(target)),
                new SetWalkTargetToAttackTarget<WitcherMonsterEntity>().speedMod(1.05f),
                new AnimatableMeleeAttack<WitcherMonsterEntity>(20)
                        .attackInterval(mob -> 20 + mob.m_217043_().m_216339_(5, 15))
                        .whenStarting(e -> setState(ATTACK_STATE))
                        .whenStopping(e -> setState(0)));
    }
}
