// Stand-in for SmartBrainLib's InvalidateAttackTarget: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import java.util.function.BiPredicate;

import net.minecraft.world.entity.LivingEntity;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/**
 * Drops the attack target when the predicate (target, entity) holds.
 */
public class InvalidateAttackTarget<E extends LivingEntity> extends ExtendedBehaviour<E> {
    protected BiPredicate<LivingEntity, E> customPredicate = (target, entity) -> false;

    public InvalidateAttackTarget<E> invalidateIf(BiPredicate<LivingEntity, E> predicate) {
        this.customPredicate = predicate;
        return this;
    }
}
