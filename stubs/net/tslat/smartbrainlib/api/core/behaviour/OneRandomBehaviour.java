// Stand-in for SmartBrainLib's OneRandomBehaviour: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;

/**
 * Runs one of its behaviours, picked at random by weight (weight 1 when none is given); when the one
 * picked cannot start, the next pick is tried.
 */
public class OneRandomBehaviour<E extends LivingEntity> extends GroupBehaviour<E> {
    protected final List<Pair<ExtendedBehaviour<? super E>, Integer>> behaviours = new ArrayList<>();

    @SafeVarargs
    public OneRandomBehaviour(ExtendedBehaviour<? super E>... behaviours) {
        for (ExtendedBehaviour<? super E> behaviour : behaviours) {
            this.behaviours.add(Pair.of(behaviour, 1));
        }
        runFor(entity -> Integer.MAX_VALUE / 2);
    }

    @SafeVarargs
    public OneRandomBehaviour(Pair<ExtendedBehaviour<? super E>, Integer>... behaviours) {
        this.behaviours.addAll(List.of(behaviours));
        runFor(entity -> Integer.MAX_VALUE / 2);
    }

    // weighted order: each pick draws by weight among those not yet drawn
    @Override
    protected List<ExtendedBehaviour<? super E>> pickOrder(E entity) {
        List<Pair<ExtendedBehaviour<? super E>, Integer>> left = new ArrayList<>(behaviours);
        List<ExtendedBehaviour<? super E>> order = new ArrayList<>();
        while (!left.isEmpty()) {
            int total = 0;
            for (Pair<ExtendedBehaviour<? super E>, Integer> p : left) total += Math.max(1, p.getSecond());
            int roll = entity.m_217043_().m_188503_(total);
            for (int i = 0; i < left.size(); i++) {
                roll -= Math.max(1, left.get(i).getSecond());
                if (roll < 0) {
                    order.add(left.remove(i).getFirst());
                    break;
                }
            }
        }
        return order;
    }
}
