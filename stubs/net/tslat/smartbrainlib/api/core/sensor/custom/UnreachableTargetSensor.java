// Stand-in for SmartBrainLib's UnreachableTargetSensor: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.sensor.custom;

import net.minecraft.world.entity.LivingEntity;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

/**
 * Remembers when the attack target cannot be reached.
 */
public class UnreachableTargetSensor<E extends LivingEntity> extends ExtendedSensor<E> {
}
