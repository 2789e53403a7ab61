// Stand-in for SmartBrainLib's TargetOrRetaliate: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.function.BiPredicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Picks an attack target or strikes back at what hurt the mob: what hurt it, else the nearest visible
 * attackable player, else the nearest attackable entity; alertAlliesWhen (mob, target) says when mobs of
 * its kind nearby without a target take the same one.
 */
public class TargetOrRetaliate<E extends Mob> extends ExtendedBehaviour<E> {
    protected BiPredicate<E, Entity> alertAlliesPredicate = (mob, target) -> false;
    protected LivingEntity toTarget;

    public TargetOrRetaliate<E> alertAlliesWhen(BiPredicate<E, Entity> predicate) {
        this.alertAlliesPredicate = predicate;
        return this;
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of(Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_ABSENT));
    }

    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        toTarget = BrainUtils.getMemory(entity, MemoryModuleType.HURT_BY_ENTITY);
        if (toTarget == null) toTarget = BrainUtils.getMemory(entity, MemoryModuleType.NEAREST_VISIBLE_ATTACKABLE_PLAYER);
        if (toTarget == null) toTarget = BrainUtils.getMemory(entity, MemoryModuleType.NEAREST_ATTACKABLE);
        return toTarget != null && toTarget.m_6084_() && toTarget != entity;
    }

    @Override
    protected void start(E entity) {
        BrainUtils.setTargetOfEntity(entity, toTarget);
        if (alertAlliesPredicate.test(entity, toTarget)) {
            double range = entity.m_21133_(Attributes.f_22277_);
            for (Mob ally : entity.m_9236_().m_45976_(entity.getClass(), entity.m_20191_().m_82377_(range, 10.0, range))) {
                if (ally != entity && BrainUtils.getTargetOfEntity(ally) == null) BrainUtils.setTargetOfEntity(ally, toTarget);
            }
        }
        toTarget = null;
    }
}
