// Stand-in for SmartBrainLib's Idle: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.misc;

import net.minecraft.world.entity.LivingEntity;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/**
 * Does nothing for the time it runs.
 */
public class Idle<E extends LivingEntity> extends ExtendedBehaviour<E> {
    @Override
    protected boolean shouldKeepRunning(E entity) {
        return true;
    }
}
