// Stand-in for SmartBrainLib's FollowEntity: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import java.util.function.Function;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PathfinderMob;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/**
 * Makes the mob follow the entity given by following, teleporting to it beyond a distance.
 */
public class FollowEntity<E extends PathfinderMob, T extends Entity> extends ExtendedBehaviour<E> {
    protected Function<E, T> followingEntityProvider = entity -> null;
    protected float speedMod = 1.0F;
    protected double teleportDistance = Double.MAX_VALUE;

    public FollowEntity<E, T> following(Function<E, T> provider) {
        this.followingEntityProvider = provider;
        return this;
    }

    public FollowEntity<E, T> speedMod(float speedMod) {
        this.speedMod = speedMod;
        return this;
    }

    public FollowEntity<E, T> teleportToTargetAfter(double distance) {
        this.teleportDistance = distance;
        return this;
    }
}
