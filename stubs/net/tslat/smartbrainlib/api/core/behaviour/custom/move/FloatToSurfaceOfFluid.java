// Stand-in for SmartBrainLib's FloatToSurfaceOfFluid: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import net.minecraft.world.entity.Mob;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/**
 * Makes the mob swim up while it is in a fluid.
 */
public class FloatToSurfaceOfFluid<E extends Mob> extends ExtendedBehaviour<E> {
}
