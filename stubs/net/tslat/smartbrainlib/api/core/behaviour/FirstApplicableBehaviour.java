// Stand-in for SmartBrainLib's FirstApplicableBehaviour: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;

/**
 * Runs the first of its behaviours that can start.
 */
public class FirstApplicableBehaviour<E extends LivingEntity> extends GroupBehaviour<E> {
    protected final List<ExtendedBehaviour<? super E>> behaviours;

    @SafeVarargs
    public FirstApplicableBehaviour(ExtendedBehaviour<? super E>... behaviours) {
        this.behaviours = List.of(behaviours);
        runFor(entity -> Integer.MAX_VALUE / 2);
    }

    @Override
    protected List<ExtendedBehaviour<? super E>> pickOrder(E entity) {
        return behaviours;
    }
}
