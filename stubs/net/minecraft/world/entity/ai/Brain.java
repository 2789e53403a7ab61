// Stand-in for Minecraft's Brain: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai;

import com.mojang.serialization.Dynamic;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.ai.sensing.SensorType;

// holds memories (with optional expiry in ticks); behaviours and sensors are not run
public class Brain<E extends LivingEntity> {
    private final Map<MemoryModuleType<?>, Optional<?>> memories = new HashMap<>();
    private final Map<MemoryModuleType<?>, Long> expiries = new HashMap<>();

    public Brain(Collection<? extends MemoryModuleType<?>> memoryTypes) {
        for (MemoryModuleType<?> type : memoryTypes) memories.put(type, Optional.empty());
    }

    public static <E extends LivingEntity> Provider<E> m_21923_(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) {
        return new Provider<>(memoryTypes, sensorTypes);
    }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> m_21952_(MemoryModuleType<U> type) {
        Optional<?> value = memories.get(type);
        return value == null ? Optional.empty() : (Optional<U>) value;
    }

    public <U> void m_21879_(MemoryModuleType<U> type, U value) {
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

    // memories with an expiry count down and are erased when it runs out
    public void m_21933_(ServerLevel level, E entity) {
        for (MemoryModuleType<?> type : List.copyOf(expiries.keySet())) {
            long left = expiries.get(type) - 1;
            if (left <= 0) m_21936_(type);
            else expiries.put(type, left);
        }
    }

    public Brain<E> m_21973_() {
        Brain<E> copy = new Brain<>(memories.keySet());
        copy.memories.putAll(memories);
        copy.expiries.putAll(expiries);
        return copy;
    }

    public static class Provider<E extends LivingEntity> {
        private final Collection<? extends MemoryModuleType<?>> memoryTypes;

        public Provider() {
            this(List.of(), List.of());
        }

        public Provider(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) {
            this.memoryTypes = memoryTypes;
        }

        public Brain<E> m_22073_(Dynamic<?> data) {
            return new Brain<>(memoryTypes);
        }
    }
}
