// Stand-in for SmartBrainLib's SetRandomWalkTarget: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.path;

import net.minecraft.world.entity.PathfinderMob;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/**
 * Picks a random walk target within a radius.
 */
public class SetRandomWalkTarget<E extends PathfinderMob> extends ExtendedBehaviour<E> {
    protected double radiusXZ = 10;
    protected double radiusY = 7;
    protected float speedModifier = 1.0F;

    public SetRandomWalkTarget<E> setRadius(double radius) {
        return setRadius(radius, radius);
    }

    public SetRandomWalkTarget<E> setRadius(double xz, double y) {
        this.radiusXZ = xz;
        this.radiusY = y;
        return this;
    }

    public SetRandomWalkTarget<E> speedModifier(float speedModifier) {
        this.speedModifier = speedModifier;
        return this;
    }
}
