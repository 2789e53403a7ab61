// Stand-in for SmartBrainLib's NearbyLivingEntitySensor: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

import java.util.function.BiPredicate;

import net.minecraft.world.entity.LivingEntity;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

/**
 * Remembers the living entities near the entity that pass the predicate (target, entity).
 */
public class NearbyLivingEntitySensor<E extends LivingEntity> extends ExtendedSensor<E> {
    protected BiPredicate<LivingEntity, E> predicate = (target, entity) -> true;

    public NearbyLivingEntitySensor<E> setPredicate(BiPredicate<LivingEntity, E> predicate) {
        this.predicate = predicate;
        return this;
    }
}
