// Stand-in for SmartBrainLib's CustomBehaviour: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.misc;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/**
 * Runs the given callback when it starts.
 */
public class CustomBehaviour<E extends LivingEntity> extends ExtendedBehaviour<E> {
    protected final Consumer<E> callback;

    public CustomBehaviour(Consumer<E> callback) {
        this.callback = callback;
    }

    @Override
    protected void start(E entity) {
        callback.accept(entity);
    }
}
