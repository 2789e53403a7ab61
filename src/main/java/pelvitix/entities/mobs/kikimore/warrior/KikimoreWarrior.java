/*
 * Melee kikimore variant: fixed attribute values plus the SmartBrainLib sensors and activity
 * groups that AbstractKikimore's brain provider builds from. Sensors detect nearby players,
 * players and iron golems, attackers and unreachable targets. While idle, the mob picks a target
 * or looks around and either wanders or rests. When fighting, it walks to its target and swings,
 * and the swing callbacks switch the inherited state that drives the attack animation.
 */
package pelvitix.entities.mobs.kikimore.warrior;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.WitcherMonsterEntity;
import pelvitix.entities.mobs.kikimore.AbstractKikimore;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.LookAtTargetSink;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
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
import net.tslat.smartbrainlib.util.BrainUtils;

public class KikimoreWarrior
        extends AbstractKikimore {
    public KikimoreWarrior(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Extends the Mob.m_21552_() base set with five fixed values. The 0.24F is widened from float,
     * so the stored value is about 0.23999999463558197, not exactly 0.24.
     */
    public static AttributeSupplier.Builder registerAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22277_, 35.0D)
                .m_22268_(Attributes.f_22276_, 18.0D)
                .m_22268_(Attributes.f_22279_, (double) 0.24F)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22284_, 3.0D);

    }

    @Override
    public List<ExtendedSensor<WitcherMonsterEntity>> getSensors() {
        return ObjectArrayList.of(
                new NearbyPlayersSensor<>(),
                new NearbyLivingEntitySensor<WitcherMonsterEntity>()
                        .setPredicate((target, entity) -> target instanceof Player || target instanceof IronGolem),
                new HurtBySensor<>(),
                new UnreachableTargetSensor<WitcherMonsterEntity>());
    }

    @Override
    public BrainActivityGroup<WitcherMonsterEntity> getCoreTasks() {
        return BrainActivityGroup.coreTasks(
                new LookAtTarget<>(),
                new LookAtTargetSink(40, 300),
                new FloatToSurfaceOfFluid<>(),
                new MoveToWalkTarget<>());
    }

    @Override
    public BrainActivityGroup<WitcherMonsterEntity> getIdleTasks() {
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<WitcherMonsterEntity>(
                        new TargetOrRetaliate<>()
                                .alertAlliesWhen((mob, entity) -> this.m_5912_()),
                        new SetPlayerLookTarget<>()
                                .stopIf(target -> !target.m_6084_() || target instanceof Player player && player.m_7500_()),
                        new SetRandomLookTarget<>()),
                new OneRandomBehaviour<>(
                        new SetRandomWalkTarget<>()
                                .setRadius(20)
                                .speedModifier(1.0f),
                        new Idle<>()
                                .runFor(entity -> entity.m_217043_().m_216339_(100, 220))));
    }

    @Override
    public BrainActivityGroup<WitcherMonsterEntity> getFightTasks() {
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<WitcherMonsterEntity>()
                        .invalidateIf((target, entity) -> !target.m_6084_() || !entity.m_142582_(target)),
                new SetWalkTargetToAttackTarget<WitcherMonsterEntity>()
                        .speedMod(1.05f),
                new FirstApplicableBehaviour<WitcherMonsterEntity>(
                        new OneRandomBehaviour<>(
                                Pair.of(new AnimatableMeleeAttack<WitcherMonsterEntity>(20)
                                        .attackInterval(entity -> 20 + entity.m_217043_().m_216339_(5, 15))
                                        .whenStarting(e -> setState(ATTACK_STATE))
                                        .whenStopping(e -> setState(0)), 4)
                        ).startCondition(entity -> !BrainUtils.hasMemory(entity, MemoryModuleType.f_26373_))));
    }

    /**
     * Squares this entity's m_20205_() and adds the target's. For example, 0.8 and 0.6 give 0.64 +
     * 0.6 = 1.24; the 1.0F factors leave the value unchanged.
     */
    public double m_142593_(LivingEntity target) {
        return this.m_20205_() * 1.0F * this.m_20205_() * 1.0F + target.m_20205_();
    }

}
