// Stand-in for SmartBrainLib's BrainActivityGroup: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;

/**
 * The behaviours a brain runs in one activity (core, idle or fight).
 */
public class BrainActivityGroup<T extends LivingEntity> {
    /**
     * This is only a label that nothing here reads. In SmartBrainLib, a group carries a Minecraft
     * Activity and a start priority instead.
     */
    private final String activity;
    private final List<BehaviorControl<? super T>> behaviours;

    private BrainActivityGroup(String activity, List<BehaviorControl<? super T>> behaviours) {
        this.activity = activity;
        this.behaviours = behaviours;
    }

    public List<BehaviorControl<? super T>> getBehaviours() {
        return behaviours;
    }

    public static <T extends LivingEntity> BrainActivityGroup<T> empty() {
        return new BrainActivityGroup<T>("empty", List.of());
    }

    @SafeVarargs
    public static <T extends LivingEntity> BrainActivityGroup<T> coreTasks(BehaviorControl<? super T>... behaviours) {
        return new BrainActivityGroup<T>("core", List.of(behaviours));
    }

    @SafeVarargs
    public static <T extends LivingEntity> BrainActivityGroup<T> idleTasks(BehaviorControl<? super T>... behaviours) {
        return new BrainActivityGroup<T>("idle", List.of(behaviours));
    }

    @SafeVarargs
    public static <T extends LivingEntity> BrainActivityGroup<T> fightTasks(BehaviorControl<? super T>... behaviours) {
        return new BrainActivityGroup<T>("fight", List.of(behaviours));
    }
}
