// Stand-in for SmartBrainLib's SmartBrainOwner: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.schedule.Activity;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

/**
 * An entity whose brain is made of SmartBrainLib sensors and behaviour groups.
 */
public interface SmartBrainOwner<T extends LivingEntity & SmartBrainOwner<T>> {
    List<? extends ExtendedSensor<? extends T>> getSensors();

    default BrainActivityGroup<T> getCoreTasks() {
        return BrainActivityGroup.empty();
    }

    default BrainActivityGroup<T> getIdleTasks() {
        return BrainActivityGroup.empty();
    }

    default BrainActivityGroup<T> getFightTasks() {
        return BrainActivityGroup.empty();
    }

    // Runs the brain: the fight activity while an attack target is remembered, else the idle one; then
    // memories run out, sensors scan, behaviours start, tick and stop.
    @SuppressWarnings("unchecked")
    default void tickBrain(T entity) {
        Brain<T> brain = (Brain<T>) entity.m_6274_();
        brain.setActiveActivityToFirstValid(List.of(Activity.FIGHT, Activity.IDLE));
        brain.tick((ServerLevel) entity.m_9236_(), entity);
    }
}
