// Stand-in for SmartBrainLib's FollowEntity: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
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

    // follows while farther than 2 blocks from the entity
    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        T following = followingEntityProvider.apply(entity);
        return following != null && entity.m_20280_(following) > 4.0;
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        return m_6114_(null, entity);
    }

    @Override
    protected void tick(E entity) {
        T following = followingEntityProvider.apply(entity);
        // The mob is put on the followed entity's exact position. SmartBrainLib's FollowEntity
        // instead searches for a free spot near that entity to teleport to.
        if (entity.m_20270_(following) > teleportDistance) entity.m_6034_(following.m_20185_(), following.m_20186_(), following.m_20189_());
        else entity.m_21573_().m_5624_(following, speedMod);
    }

    @Override
    protected void stop(E entity) {
        entity.m_21573_().m_26573_();
    }
}
