// Stand-in for SmartBrainLib's InvalidateAttackTarget: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.function.BiPredicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.player.Player;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Drops the attack target when it is dead, a creative or spectator player, or the predicate (target, entity) holds.
 */
public class InvalidateAttackTarget<E extends LivingEntity> extends ExtendedBehaviour<E> {
    protected BiPredicate<LivingEntity, E> customPredicate = (target, entity) -> false;

    public InvalidateAttackTarget<E> invalidateIf(BiPredicate<LivingEntity, E> predicate) {
        this.customPredicate = predicate;
        return this;
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of(Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT));
    }

    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        LivingEntity target = BrainUtils.getTargetOfEntity(entity);
        // Only death, creative or spectator players and the custom predicate drop the target here.
        // SmartBrainLib's InvalidateAttackTarget also drops a target that pathfinding has failed
        // to reach for too long, unless that check is turned off.
        return target != null && (!target.m_6084_() || target instanceof Player p && (p.m_7500_() || p.m_5833_()) || customPredicate.test(target, entity));
    }

    @Override
    protected void start(E entity) {
        BrainUtils.setTargetOfEntity(entity, null);
    }
}
