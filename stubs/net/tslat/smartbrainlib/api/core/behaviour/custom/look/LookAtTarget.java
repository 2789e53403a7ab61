// Stand-in for SmartBrainLib's LookAtTarget: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.look;

import net.minecraft.world.entity.Mob;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/**
 * Turns the mob to look at its look target.
 */
public class LookAtTarget<E extends Mob> extends ExtendedBehaviour<E> {
}
