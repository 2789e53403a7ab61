// Stand-in for SmartBrainLib's GroupBehaviour: what its group behaviours need here; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Runs one of its behaviours at a time: it starts when one of them (in the order pickOrder gives) starts,
 * and runs while that one runs.
 */
public abstract class GroupBehaviour<E extends LivingEntity> extends ExtendedBehaviour<E> {
    @Nullable
    private ExtendedBehaviour<? super E> running;

    protected abstract List<ExtendedBehaviour<? super E>> pickOrder(E entity);

    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        long time = level.m_46467_();
        for (ExtendedBehaviour<? super E> behaviour : pickOrder(entity)) {
            if (behaviour.tryStart(level, entity, time)) {
                running = behaviour;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        return running != null && running.isRunning();
    }

    @Override
    protected void tick(ServerLevel level, E entity, long gameTime) {
        running.tickOrStop(level, entity, gameTime);
    }

    @Override
    protected void stop(ServerLevel level, E entity, long gameTime) {
        super.stop(level, entity, gameTime);
        if (running != null && running.isRunning()) running.doStop(level, entity, gameTime);
        running = null;
    }
}
