// Stand-in for SmartBrainLib's AnimatableMeleeAttack: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.attack;

import java.util.function.Function;

import net.minecraft.world.entity.Mob;
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour;

/**
 * A melee attack that hits after the delay, so an animation can play first.
 */
public class AnimatableMeleeAttack<E extends Mob> extends DelayedBehaviour<E> {
    protected Function<E, Integer> attackIntervalSupplier = entity -> 20;

    public AnimatableMeleeAttack(int delayTicks) {
        super(delayTicks);
    }

    public AnimatableMeleeAttack<E> attackInterval(Function<E, Integer> supplier) {
        this.attackIntervalSupplier = supplier;
        return this;
    }
}
