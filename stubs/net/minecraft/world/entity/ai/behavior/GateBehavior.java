// Stand-in for Minecraft's GateBehavior: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public class GateBehavior<E extends LivingEntity> implements BehaviorControl<E> {
    private final List<Pair<? extends BehaviorControl<? super E>, Integer>> behaviors;

    /**
     * This never starts and ignores its conditions and policies, while the game's gate runs the
     * listed behaviours.
     */
    public GateBehavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition, Set<MemoryModuleType<?>> exitErasedMemories, OrderPolicy orderPolicy, RunningPolicy runningPolicy, List<Pair<? extends BehaviorControl<? super E>, Integer>> behaviors) {
        this.behaviors = behaviors;
    }

    public enum OrderPolicy {
        ORDERED, SHUFFLED
    }

    public enum RunningPolicy {
        RUN_ONE, TRY_ALL
    }
}
