// Stand-in for SmartBrainLib's MoveToWalkTarget: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.phys.Vec3;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Walks the mob to its walk target (the navigation goes straight there); the walk target is forgotten
 * once the mob is within its close-enough distance (in blocks, counted along the axes), or has gone as
 * near as its navigation takes it (a walker stays at its height).
 */
public class MoveToWalkTarget<E extends PathfinderMob> extends ExtendedBehaviour<E> {
    public MoveToWalkTarget() {
        runFor(entity -> Integer.MAX_VALUE / 2);
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of(Pair.of(MemoryModuleType.f_26370_, MemoryStatus.VALUE_PRESENT));
    }

    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        if (!reached(entity)) return true;
        BrainUtils.clearMemory(entity, MemoryModuleType.f_26370_);
        return false;
    }

    private static boolean reached(PathfinderMob entity) {
        WalkTarget walk = BrainUtils.getMemory(entity, MemoryModuleType.f_26370_);
        return walk == null || walk.m_26420_().m_6675_().m_123333_(entity.m_20183_()) <= walk.m_26422_();
    }

    @Override
    protected void start(E entity) {
        moveOn(entity);
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        return BrainUtils.hasMemory(entity, MemoryModuleType.f_26370_) && !reached(entity) && !entity.m_21573_().m_26571_();
    }

    @Override
    protected void tick(E entity) {
        moveOn(entity);
    }

    private static void moveOn(PathfinderMob entity) {
        WalkTarget walk = BrainUtils.getMemory(entity, MemoryModuleType.f_26370_);
        Vec3 to = walk.m_26420_().m_7024_();
        entity.m_21573_().m_26519_(to.f_82479_, to.f_82480_, to.f_82481_, walk.m_26421_());
    }

    @Override
    protected void stop(E entity) {
        if (reached(entity) || entity.m_21573_().m_26571_()) BrainUtils.clearMemory(entity, MemoryModuleType.f_26370_);
        entity.m_21573_().m_26573_();
    }
}
