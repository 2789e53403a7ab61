// Stand-in for SmartBrainLib's MoveToWalkTarget: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import net.minecraft.world.entity.PathfinderMob;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/**
 * Walks the mob to its walk target.
 */
public class MoveToWalkTarget<E extends PathfinderMob> extends ExtendedBehaviour<E> {
}
