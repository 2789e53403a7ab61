// Stand-in for SmartBrainLib's OneRandomBehaviour: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;

/**
 * Runs one of its behaviours, picked at random by weight (weight 1 when none is given).
 */
public class OneRandomBehaviour<E extends LivingEntity> extends ExtendedBehaviour<E> {
    protected final List<Pair<ExtendedBehaviour<? super E>, Integer>> behaviours = new ArrayList<>();

    @SafeVarargs
    public OneRandomBehaviour(ExtendedBehaviour<? super E>... behaviours) {
        for (ExtendedBehaviour<? super E> behaviour : behaviours) {
            this.behaviours.add(Pair.of(behaviour, 1));
        }
    }

    @SafeVarargs
    public OneRandomBehaviour(Pair<ExtendedBehaviour<? super E>, Integer>... behaviours) {
        this.behaviours.addAll(List.of(behaviours));
    }
}
