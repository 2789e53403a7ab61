// Stand-in for SmartBrainLib's TargetOrRetaliate: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import java.util.function.BiPredicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/**
 * Picks an attack target or strikes back at what hurt the mob; alertAlliesWhen (mob, target) says when allies join in.
 */
public class TargetOrRetaliate<E extends Mob> extends ExtendedBehaviour<E> {
    protected BiPredicate<E, Entity> alertAlliesPredicate = (mob, target) -> false;

    public TargetOrRetaliate<E> alertAlliesWhen(BiPredicate<E, Entity> predicate) {
        this.alertAlliesPredicate = predicate;
        return this;
    }
}
