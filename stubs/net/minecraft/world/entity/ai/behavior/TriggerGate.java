// Stand-in for Minecraft's TriggerGate: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;

public class TriggerGate {
    public static <E extends LivingEntity> OneShot<E> m_257503_(List<Pair<? extends BehaviorControl<? super E>, Integer>> triggers) {
        return new OneShot<>("TriggerGate");
    }
}
