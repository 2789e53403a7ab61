// Stand-in for SmartBrainLib's NearbyPlayersSensor: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

import net.minecraft.world.entity.LivingEntity;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

/**
 * Remembers the players near the entity.
 */
public class NearbyPlayersSensor<E extends LivingEntity> extends ExtendedSensor<E> {
}
