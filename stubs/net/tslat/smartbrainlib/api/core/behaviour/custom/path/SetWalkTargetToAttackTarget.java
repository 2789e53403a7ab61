// Stand-in for SmartBrainLib's SetWalkTargetToAttackTarget: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.path;

import net.minecraft.world.entity.Mob;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/**
 * Sets the walk target to the attack target.
 */
public class SetWalkTargetToAttackTarget<E extends Mob> extends ExtendedBehaviour<E> {
    protected float speedMod = 1.0F;

    public SetWalkTargetToAttackTarget<E> speedMod(float speedMod) {
        this.speedMod = speedMod;
        return this;
    }
}
