// Stand-in for SmartBrainLib's SmartBrainProvider: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.Brain;
import net.tslat.smartbrainlib.api.SmartBrainOwner;

/**
 * The brain provider of a SmartBrainOwner.
 */
public class SmartBrainProvider<E extends LivingEntity & SmartBrainOwner<E>> extends Brain.Provider<E> {
    private final E owner;

    public SmartBrainProvider(E owner) {
        this.owner = owner;
    }
}
