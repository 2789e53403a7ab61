// Stand-in for SmartBrainLib's AnimatableMeleeAttack: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.attack;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * A melee attack that hits after the delay, so an animation can play first: it starts when the attack
 * target is seen and within melee reach, hits it (if still so) when the delay is over, then cools down
 * for the attack interval.
 */
public class AnimatableMeleeAttack<E extends Mob> extends DelayedBehaviour<E> {
    protected Function<E, Integer> attackIntervalSupplier = entity -> 20;
    protected LivingEntity target;

    public AnimatableMeleeAttack(int delayTicks) {
        super(delayTicks);
    }

    public AnimatableMeleeAttack<E> attackInterval(Function<E, Integer> supplier) {
        this.attackIntervalSupplier = supplier;
        return this;
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of(Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT), Pair.of(MemoryModuleType.f_26373_, MemoryStatus.VALUE_ABSENT));
    }

    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        this.target = BrainUtils.getTargetOfEntity(entity);
        return target != null && entity.m_21574_().m_148306_(target) && entity.m_217066_(target);
    }

    @Override
    protected void start(E entity) {
        entity.m_6674_(InteractionHand.MAIN_HAND);
        BehaviorUtils.m_22595_(entity, target);
    }

    @Override
    protected void stop(E entity) {
        this.target = null;
    }

    @Override
    protected void doDelayedAction(E entity) {
        BrainUtils.setForgettableMemory(entity, MemoryModuleType.f_26373_, true, attackIntervalSupplier.apply(entity));
        if (target == null || !entity.m_21574_().m_148306_(target) || !entity.m_217066_(target)) return;
        entity.m_7327_(target);
    }
}
