/*
 * Carries a grabbed egg in state 3 and sets it down as a block. Movement comes from
 * SetRandomWalkTarget, and the behaviour keeps running while the worker's state is 3. On each
 * tick, once m_20238_ to the f_26370_ target's m_7024_ is at most 3.6, it places the egg's default
 * state there. When that placement returns true, it sets state 0, which ends the behaviour.
 */
package pelvitix.entities.mobs.ai.kikimore;

import pelvitix.entities.mobs.kikimore.worker.KikimoreWorker;
import pelvitix.init.ModBlocks;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetRandomWalkTarget;
import net.tslat.smartbrainlib.util.BrainUtils;

public class MoveKikimoreEgg <E extends PathfinderMob> extends SetRandomWalkTarget<E> {
    @Override
    protected boolean shouldKeepRunning(E entity) {
        return ((KikimoreWorker)entity).getState() == 3;
    }

    @Override
    protected void start(E entity) {
        super.start(entity);
    }

    @Override
    protected void tick(E entity) {
        BrainUtils.withMemory(entity, MemoryModuleType.f_26370_,walkTarget ->
            {
                if(entity.m_20238_(walkTarget.m_26420_().m_7024_()) <= 3.6)
                {
                    // Place the carried egg at the walk target
                    if(entity.m_9236_().m_46597_(walkTarget.m_26420_().m_6675_(), ModBlocks.KIKIMORE_EGG.get().m_49966_())) {

                            ((KikimoreWorker) entity).setState(0);
                    }
                }
            });

    }
}
