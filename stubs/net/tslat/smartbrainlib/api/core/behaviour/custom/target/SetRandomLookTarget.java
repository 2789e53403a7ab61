// Stand-in for SmartBrainLib's SetRandomLookTarget: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import net.minecraft.world.entity.Mob;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/**
 * Sets a random look target.
 */
public class SetRandomLookTarget<E extends Mob> extends ExtendedBehaviour<E> {
}
