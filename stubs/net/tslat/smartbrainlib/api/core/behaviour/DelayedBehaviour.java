// Stand-in for SmartBrainLib's DelayedBehaviour: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;

/**
 * A behaviour whose action (doDelayedAction) comes a number of ticks after it starts.
 */
public abstract class DelayedBehaviour<E extends LivingEntity> extends ExtendedBehaviour<E> {
    protected final int delayTime;
    protected Consumer<E> delayFinishedCallback = entity -> {};

    public DelayedBehaviour(int delayTicks) {
        this.delayTime = delayTicks;
    }

    public DelayedBehaviour<E> whenActivating(Consumer<E> callback) {
        this.delayFinishedCallback = callback;
        return this;
    }

    protected void doDelayedAction(E entity) {
    }
}
