// Stand-in for SmartBrainLib's ExtendedBehaviour: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

/**
 * A brain behaviour and its settings. It starts when its memory requirements, its start condition and
 * its extra start conditions (m_6114_) hold and it is not cooling down; it then ticks while it says it
 * should keep running, its stop condition does not hold and its run time (60 ticks unless set) is not up.
 */
public abstract class ExtendedBehaviour<E extends LivingEntity> implements BehaviorControl<E> {
    protected Predicate<E> startCondition = entity -> true;
    protected Predicate<E> stopCondition = entity -> false;
    protected Consumer<E> taskStartCallback = entity -> {};
    protected Consumer<E> taskStopCallback = entity -> {};
    protected Function<E, Integer> runtimeProvider = entity -> 60;
    protected Function<E, Integer> cooldownProvider = entity -> 0;

    public ExtendedBehaviour<E> startCondition(Predicate<E> predicate) {
        this.startCondition = predicate;
        return this;
    }

    public ExtendedBehaviour<E> stopIf(Predicate<E> predicate) {
        this.stopCondition = predicate;
        return this;
    }

    public ExtendedBehaviour<E> whenStarting(Consumer<E> callback) {
        this.taskStartCallback = callback;
        return this;
    }

    public ExtendedBehaviour<E> whenStopping(Consumer<E> callback) {
        this.taskStopCallback = callback;
        return this;
    }

    public ExtendedBehaviour<E> runFor(Function<E, Integer> timeProvider) {
        this.runtimeProvider = timeProvider;
        return this;
    }

    public ExtendedBehaviour<E> cooldownFor(Function<E, Integer> timeProvider) {
        this.cooldownProvider = timeProvider;
        return this;
    }

    private boolean running;
    private long endTimestamp;
    private long cooldownFinishedAt;

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public final boolean tryStart(ServerLevel level, E entity, long gameTime) {
        if (cooldownFinishedAt > gameTime || !hasRequiredMemories(entity) || !startCondition.test(entity) || !m_6114_(level, entity)) return false;
        running = true;
        endTimestamp = gameTime + runtimeProvider.apply(entity);
        start(level, entity, gameTime);
        return true;
    }

    @Override
    public final void tickOrStop(ServerLevel level, E entity, long gameTime) {
        if (gameTime <= endTimestamp && shouldKeepRunning(entity) && !stopCondition.test(entity)) tick(level, entity, gameTime);
        else doStop(level, entity, gameTime);
    }

    @Override
    public final void doStop(ServerLevel level, E entity, long gameTime) {
        running = false;
        cooldownFinishedAt = gameTime + cooldownProvider.apply(entity);
        stop(level, entity, gameTime);
    }

    protected boolean hasRequiredMemories(E entity) {
        for (Pair<MemoryModuleType<?>, MemoryStatus> requirement : getMemoryRequirements()) {
            if (!entity.m_6274_().checkMemory(requirement.getFirst(), requirement.getSecond())) return false;
        }
        return true;
    }

    protected void start(ServerLevel level, E entity, long gameTime) {
        taskStartCallback.accept(entity);
        start(entity);
    }

    protected void tick(ServerLevel level, E entity, long gameTime) {
        tick(entity);
    }

    protected void stop(ServerLevel level, E entity, long gameTime) {
        taskStopCallback.accept(entity);
        stop(entity);
    }

    protected boolean m_6114_(ServerLevel level, E entity) {
        return true;
    }

    protected void start(E entity) {
    }

    protected void tick(E entity) {
    }

    protected void stop(E entity) {
    }

    protected boolean shouldKeepRunning(E entity) {
        return false;
    }

    /**
     * This stub returns no requirements by default. In SmartBrainLib this method is abstract, so
     * each behaviour must declare its own list.
     */
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of();
    }
}
