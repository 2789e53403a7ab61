// Stand-in for SmartBrainLib's StrafeTarget: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import net.minecraft.world.entity.PathfinderMob;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/**
 * Makes the mob strafe around its attack target.
 */
public class StrafeTarget<E extends PathfinderMob> extends ExtendedBehaviour<E> {
    /**
     * Never strafes, unlike SmartBrainLib's StrafeTarget.
     */
    protected float speedMod = 1.0F;

    public StrafeTarget<E> speedMod(float speedMod) {
        this.speedMod = speedMod;
        return this;
    }
}
