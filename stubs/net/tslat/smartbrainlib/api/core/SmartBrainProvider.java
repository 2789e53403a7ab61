// Stand-in for SmartBrainLib's SmartBrainProvider: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Dynamic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.schedule.Activity;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

/**
 * The brain provider of a SmartBrainOwner: a brain with the owner's sensors, its core tasks always
 * active, its fight tasks while an attack target is remembered, else its idle tasks.
 */
public class SmartBrainProvider<E extends LivingEntity & SmartBrainOwner<E>> extends Brain.Provider<E> {
    private final E owner;

    public SmartBrainProvider(E owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Brain<E> m_22073_(Dynamic<?> data) {
        Brain<E> brain = new Brain<>(List.of());
        List<? extends ExtendedSensor<? extends E>> sensors = owner.getSensors();
        if (sensors != null) for (ExtendedSensor<? extends E> sensor : sensors) brain.addSensor((Sensor<? super E>) sensor);
        brain.addActivity(Activity.CORE, tasks(owner.getCoreTasks()));
        brain.addActivityWithConditions(Activity.FIGHT, tasks(owner.getFightTasks()), Map.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT));
        brain.addActivity(Activity.IDLE, tasks(owner.getIdleTasks()));
        brain.setCoreActivities(Set.of(Activity.CORE));
        brain.setDefaultActivity(Activity.IDLE);
        brain.useDefaultActivity();
        return brain;
    }

    private static <E extends LivingEntity> List<Pair<Integer, ? extends BehaviorControl<? super E>>> tasks(BrainActivityGroup<E> group) {
        List<Pair<Integer, ? extends BehaviorControl<? super E>>> list = new ArrayList<>();
        // Priorities count up from 0 in every group here. SmartBrainLib starts the idle and fight
        // groups at 10, so in this stub a behaviour's priority is only its place within its own
        // group.
        int priority = 0;
        for (BehaviorControl<? super E> behaviour : group.getBehaviours()) list.add(Pair.of(priority++, behaviour));
        return list;
    }
}
