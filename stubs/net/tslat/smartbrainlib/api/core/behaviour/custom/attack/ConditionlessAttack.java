// Stand-in for SmartBrainLib's ConditionlessAttack: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.attack;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.tslat.smartbrainlib.util.BrainUtils;
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour;

import org.jetbrains.annotations.Nullable;

/**
 * An attack that runs its effect after the delay, with or without a target (when one is required, the
 * attack target); it then cools down (the attack cooling down memory) for the attack interval.
 */
public class ConditionlessAttack<E extends LivingEntity> extends DelayedBehaviour<E> {
    protected boolean requireTarget = false;
    protected Function<E, Integer> attackIntervalSupplier = entity -> 20;
    protected Consumer<E> effect = entity -> {};
    @Nullable
    protected LivingEntity target = null;

    public ConditionlessAttack(int delayTicks) {
        super(delayTicks);
    }

    public ConditionlessAttack<E> requiresTarget() {
        this.requireTarget = true;
        return this;
    }

    public ConditionlessAttack<E> attackInterval(Function<E, Integer> supplier) {
        this.attackIntervalSupplier = supplier;
        return this;
    }

    public ConditionlessAttack<E> attack(Consumer<E> effect) {
        this.effect = effect;
        return this;
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of(Pair.of(MemoryModuleType.f_26373_, MemoryStatus.VALUE_ABSENT));
    }

    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        if (!requireTarget) return true;
        this.target = BrainUtils.getTargetOfEntity(entity);
        return this.target != null;
    }

    @Override
    protected void start(E entity) {
        entity.m_6674_(InteractionHand.MAIN_HAND);
        if (this.target != null) BehaviorUtils.m_22595_(entity, this.target);
    }

    @Override
    protected void stop(E entity) {
        this.target = null;
    }

    @Override
    protected void doDelayedAction(E entity) {
        if (requireTarget && this.target == null) return;
        effect.accept(entity);
        BrainUtils.setForgettableMemory(entity, MemoryModuleType.f_26373_, true, attackIntervalSupplier.apply(entity));
    }
}
