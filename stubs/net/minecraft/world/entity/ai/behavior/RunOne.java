// Stand-in for Minecraft's RunOne: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.world.entity.LivingEntity;

public class RunOne<E extends LivingEntity> extends GateBehavior<E> {
    public RunOne(List<Pair<? extends BehaviorControl<? super E>, Integer>> behaviors) {
        super(Map.of(), Set.of(), OrderPolicy.SHUFFLED, RunningPolicy.RUN_ONE, behaviors);
    }
}
