// Stand-in for SmartBrainLib's NearbyItemsSensor: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.sensor.custom;

import net.minecraft.world.entity.Mob;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

/**
 * Remembers the item entities near the mob.
 */
public class NearbyItemsSensor<E extends Mob> extends ExtendedSensor<E> {
}
