// Stand-in for SmartBrainLib's ConditionlessAttack: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.attack;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.world.entity.LivingEntity;
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour;

import org.jetbrains.annotations.Nullable;

/**
 * An attack that runs its effect after the delay, with or without a target.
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
}
