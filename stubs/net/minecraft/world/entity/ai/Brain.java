// Stand-in for Minecraft's Brain: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Dynamic;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.schedule.Activity;

// Memories (some expiring after a number of ticks), sensors, and behaviours grouped by activity.
// Each tick: memories run out, sensors scan, the behaviours of the core and the active activities
// that are not running try to start (by priority), and the running ones tick or stop. The methods
// the mod does not name keep plain names.
public class Brain<E extends LivingEntity> {
    private final Map<MemoryModuleType<?>, Optional<?>> memories = new HashMap<>();
    private final Map<MemoryModuleType<?>, Long> expiries = new HashMap<>();
    private final List<Sensor<? super E>> sensors = new ArrayList<>();
    private final Map<Activity, List<Pair<Integer, ? extends BehaviorControl<? super E>>>> behaviours = new LinkedHashMap<>();
    private final Map<Activity, Map<MemoryModuleType<?>, MemoryStatus>> requirements = new HashMap<>();
    private final Set<Activity> coreActivities = new LinkedHashSet<>();
    private final Set<Activity> activeActivities = new LinkedHashSet<>();
    private Activity defaultActivity = Activity.IDLE;

    public Brain(Collection<? extends MemoryModuleType<?>> memoryTypes) {
        for (MemoryModuleType<?> type : memoryTypes) memories.put(type, Optional.empty());
    }

    public static <E extends LivingEntity> Provider<E> m_21923_(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) {
        return new Provider<>(memoryTypes, sensorTypes);
    }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> m_21952_(MemoryModuleType<U> type) {
        // An unregistered memory type reads as empty here, whereas Minecraft's Brain throws
        // IllegalStateException for it.
        Optional<?> value = memories.get(type);
        return value == null ? Optional.empty() : (Optional<U>) value;
    }

    public <U> void m_21879_(MemoryModuleType<U> type, U value) {
        // Stores a value for any memory type, registered or not, whereas Minecraft's Brain ignores
        // types it was not built with.
        memories.put(type, Optional.ofNullable(value));
        expiries.remove(type);
    }

    public <U> void m_21882_(MemoryModuleType<U> type, U value, long ticks) {
        m_21879_(type, value);
        expiries.put(type, ticks);
    }

    public <U> void m_21936_(MemoryModuleType<U> type) {
        memories.put(type, Optional.empty());
        expiries.remove(type);
    }

    public Map<MemoryModuleType<?>, Optional<?>> m_147340_() {
        return memories;
    }

    public boolean checkMemory(MemoryModuleType<?> type, MemoryStatus status) {
        // For a memory type never registered this reads as empty, so REGISTERED and VALUE_ABSENT
        // pass, while Minecraft's Brain returns false for it.
        boolean present = m_21952_(type).isPresent();
        return status == MemoryStatus.REGISTERED || (status == MemoryStatus.VALUE_PRESENT) == present;
    }

    public void addSensor(Sensor<? super E> sensor) {
        sensors.add(sensor);
    }

    public void addActivity(Activity activity, List<? extends Pair<Integer, ? extends BehaviorControl<? super E>>> tasks) {
        addActivityWithConditions(activity, tasks, Map.of());
    }

    // an activity that may only be active while its memory conditions hold
    public void addActivityWithConditions(Activity activity, List<? extends Pair<Integer, ? extends BehaviorControl<? super E>>> tasks, Map<MemoryModuleType<?>, MemoryStatus> conditions) {
        List<Pair<Integer, ? extends BehaviorControl<? super E>>> list = behaviours.computeIfAbsent(activity, a -> new ArrayList<>());
        list.addAll(tasks);
        list.sort((a, b) -> Integer.compare(a.getFirst(), b.getFirst()));
        requirements.put(activity, conditions);
    }

    public void setCoreActivities(Set<Activity> activities) {
        coreActivities.clear();
        coreActivities.addAll(activities);
    }

    public void setDefaultActivity(Activity activity) {
        defaultActivity = activity;
    }

    public boolean isActive(Activity activity) {
        return activeActivities.contains(activity);
    }

    // makes the activity the active one (with the core ones) when its memory conditions hold
    public void setActiveActivityIfPossible(Activity activity) {
        if (activeActivities.contains(activity) || !activityRequirementsMet(activity)) return;
        activeActivities.clear();
        activeActivities.addAll(coreActivities);
        activeActivities.add(activity);
    }

    // the first activity of the list whose conditions hold becomes the active one
    public void setActiveActivityToFirstValid(List<Activity> activities) {
        for (Activity activity : activities) {
            if (activityRequirementsMet(activity)) {
                setActiveActivityIfPossible(activity);
                return;
            }
        }
    }

    public void useDefaultActivity() {
        setActiveActivityIfPossible(defaultActivity);
    }

    private boolean activityRequirementsMet(Activity activity) {
        for (Map.Entry<MemoryModuleType<?>, MemoryStatus> e : requirements.getOrDefault(activity, Map.of()).entrySet()) {
            if (!checkMemory(e.getKey(), e.getValue())) return false;
        }
        return true;
    }

    // tick: memories with an expiry count down and are erased when it runs out; then the sensors and behaviours
    public void tick(ServerLevel level, E entity) {
        for (MemoryModuleType<?> type : List.copyOf(expiries.keySet())) {
            long left = expiries.get(type) - 1;
            if (left <= 0) m_21936_(type);
            else expiries.put(type, left);
        }
        // Falls back to the default activity on its own when none is active; Minecraft's Brain
        // tick does not pick an activity.
        if (activeActivities.isEmpty()) useDefaultActivity();
        for (Sensor<? super E> sensor : sensors) sensor.m_26826_(level, entity);
        long time = level.m_46467_();
        for (BehaviorControl<? super E> behaviour : activeBehaviours()) {
            if (!behaviour.isRunning()) behaviour.tryStart(level, entity, time);
        }
        for (BehaviorControl<? super E> behaviour : allBehaviours()) {
            if (behaviour.isRunning()) behaviour.tickOrStop(level, entity, time);
        }
    }

    private List<BehaviorControl<? super E>> activeBehaviours() {
        List<Pair<Integer, ? extends BehaviorControl<? super E>>> active = new ArrayList<>();
        for (Map.Entry<Activity, List<Pair<Integer, ? extends BehaviorControl<? super E>>>> e : behaviours.entrySet()) {
            if (coreActivities.contains(e.getKey()) || activeActivities.contains(e.getKey())) active.addAll(e.getValue());
        }
        active.sort((a, b) -> Integer.compare(a.getFirst(), b.getFirst()));
        List<BehaviorControl<? super E>> list = new ArrayList<>();
        for (Pair<Integer, ? extends BehaviorControl<? super E>> p : active) list.add(p.getSecond());
        return list;
    }

    private List<BehaviorControl<? super E>> allBehaviours() {
        List<BehaviorControl<? super E>> list = new ArrayList<>();
        for (List<Pair<Integer, ? extends BehaviorControl<? super E>>> l : behaviours.values()) {
            for (Pair<Integer, ? extends BehaviorControl<? super E>> p : l) list.add(p.getSecond());
        }
        return list;
    }

    // stopAll: every running behaviour stops
    public void m_21933_(ServerLevel level, E entity) {
        long time = level.m_46467_();
        for (BehaviorControl<? super E> behaviour : allBehaviours()) {
            if (behaviour.isRunning()) behaviour.doStop(level, entity, time);
        }
    }

    // copyWithoutBehaviors: the memories and sensors, no behaviours
    public Brain<E> m_21973_() {
        Brain<E> copy = new Brain<>(memories.keySet());
        copy.memories.putAll(memories);
        copy.expiries.putAll(expiries);
        // The copy shares these sensor objects, whereas Minecraft's copy builds new ones from the
        // sensor types.
        copy.sensors.addAll(sensors);
        return copy;
    }

    public static class Provider<E extends LivingEntity> {
        private final Collection<? extends MemoryModuleType<?>> memoryTypes;
        private final Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes;

        public Provider() {
            this(List.of(), List.of());
        }

        public Provider(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) {
            this.memoryTypes = memoryTypes;
            this.sensorTypes = sensorTypes;
        }

        public Brain<E> m_22073_(Dynamic<?> data) {
            // The saved data argument is ignored, so no memories are restored; Minecraft's
            // makeBrain decodes them from it.
            Brain<E> brain = new Brain<>(memoryTypes);
            for (SensorType<? extends Sensor<? super E>> type : sensorTypes) brain.addSensor(type.m_26827_());
            return brain;
        }
    }
}
