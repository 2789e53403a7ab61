// Stand-in for SmartBrainLib's FloatToSurfaceOfFluid: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/**
 * Makes the mob swim up while it is in water (fluids are not simulated here, so it never is).
 */
public class FloatToSurfaceOfFluid<E extends Mob> extends ExtendedBehaviour<E> {
    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        return entity.m_20069_();
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        return entity.m_20069_();
    }

    @Override
    protected void tick(E entity) {
        // SmartBrainLib's version jumps through the jump control.
        entity.m_5997_(0.0, 0.04, 0.0);
    }
}
