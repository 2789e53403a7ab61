// Stand-in for SmartBrainLib's SetRandomFlyingTarget: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.path;

import net.minecraft.world.entity.PathfinderMob;

/**
 * Picks a random walk target in the air within a radius.
 */
public class SetRandomFlyingTarget<E extends PathfinderMob> extends SetRandomWalkTarget<E> {
    @Override
    protected int yOffset(E entity) {
        int y = (int) radiusY;
        return entity.m_217043_().m_216339_(-y, y);
    }
}
