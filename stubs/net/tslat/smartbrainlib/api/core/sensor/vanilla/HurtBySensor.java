// Stand-in for SmartBrainLib's HurtBySensor: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

import net.minecraft.world.entity.LivingEntity;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

/**
 * Remembers what last hurt the entity.
 */
public class HurtBySensor<E extends LivingEntity> extends ExtendedSensor<E> {
}
