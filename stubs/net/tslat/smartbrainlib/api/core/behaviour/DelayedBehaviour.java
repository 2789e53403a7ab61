// Stand-in for SmartBrainLib's DelayedBehaviour: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

/**
 * A behaviour whose action (doDelayedAction) comes a number of ticks after it starts; it runs until then.
 */
public abstract class DelayedBehaviour<E extends LivingEntity> extends ExtendedBehaviour<E> {
    protected final int delayTime;
    protected Consumer<E> delayFinishedCallback = entity -> {};
    private long delayFinishedAt = -1;

    public DelayedBehaviour(int delayTicks) {
        this.delayTime = delayTicks;
    }

    public DelayedBehaviour<E> whenActivating(Consumer<E> callback) {
        this.delayFinishedCallback = callback;
        return this;
    }

    @Override
    protected final void start(ServerLevel level, E entity, long gameTime) {
        super.start(level, entity, gameTime);
        delayFinishedAt = gameTime + delayTime;
        if (delayTime <= 0) act(entity);
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        return delayFinishedAt >= entity.m_9236_().m_46467_();
    }

    @Override
    protected final void tick(ServerLevel level, E entity, long gameTime) {
        super.tick(level, entity, gameTime);
        if (delayTime > 0 && delayFinishedAt == gameTime) act(entity);
    }

    @Override
    protected final void stop(ServerLevel level, E entity, long gameTime) {
        super.stop(level, entity, gameTime);
        delayFinishedAt = -1;
    }

    private void act(E entity) {
        doDelayedAction(entity);
        delayFinishedCallback.accept(entity);
    }

    protected void doDelayedAction(E entity) {
    }
}
