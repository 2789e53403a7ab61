/*
 * Walks a kikimore worker to one of the sensed egg positions and takes the egg, driving the
 * worker's numeric state. It can start only while the f_26370_ memory is absent and the f_26363_
 * egg list is present. start puts the worker in state 2. tick sets a walk target at a random
 * listed egg and, once close enough, tries to take the block. Success switches the state to 3,
 * which ends this behaviour and lets MoveKikimoreEgg carry on. stop resets the state to 0 unless
 * it has moved on, and clears the walk target.
 */
package pelvitix.entities.mobs.ai.kikimore;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.mobs.kikimore.worker.KikimoreWorker;
import pelvitix.init.ModBlocks;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.phys.Vec3;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class MoveAndGrabKikimoreEgg<E extends PathfinderMob> extends ExtendedBehaviour<E> {
    private static final List<Pair<MemoryModuleType<?>, MemoryStatus>> MEMORY_REQUIREMENTS = ObjectArrayList.of(Pair.of(MemoryModuleType.f_26370_, MemoryStatus.VALUE_ABSENT), Pair.of(MemoryModuleType.f_26363_, MemoryStatus.VALUE_PRESENT));

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }
    @Override
    protected boolean shouldKeepRunning(E entity) {

        // Any behaviour that changes the state away from 2 ends this one, including the switch to
        // 3 after the grab.
        // Losing the sensed egg list also ends it.
        return ((KikimoreWorker)entity).getState() == 2 && BrainUtils.hasMemory(entity, MemoryModuleType.f_26363_);
    }
    @Override
    protected void start(E entity) {

        ((KikimoreWorker)entity).setState(2);

    }

    protected boolean m_7773_(long gameTime) {
        return false;
    }
    @Override
    protected void stop(E entity) {
        // Only state 2 is reset, so a worker that reached 3 by grabbing an egg keeps that state
        // for the carrying behaviour.
        if (((KikimoreWorker)entity).getState() == 2)
            ((KikimoreWorker)entity).setState(0);

        // The walk target is cleared on every stop, so the absent-memory requirement can hold
        // again for the next start.
        BrainUtils.clearMemory(entity, MemoryModuleType.f_26370_);
    }
    @Override
    protected void tick(E entity) {
        BrainUtils.withMemory(entity, MemoryModuleType.f_26363_, (list) -> {
            WalkTarget walkTarget = BrainUtils.getMemory(entity, MemoryModuleType.f_26370_);

            if(walkTarget == null)
            {
                // Pick a random known egg position to walk to
                walkTarget = new WalkTarget(list.get(entity.m_217043_().m_216339_(0,list.size() - 1)).m_122646_(),1,0);
                BrainUtils.setMemory(entity, MemoryModuleType.f_26370_,walkTarget);
            }
            else if(entity.m_20238_(new Vec3(walkTarget.m_26420_().m_7024_().m_7096_(),walkTarget.m_26420_().m_7024_().m_7098_(),walkTarget.m_26420_().m_7024_().m_7094_())) <= 3.3)
            {
                // Both tests use the target's block position. An egg that is gone since the last
                // sensor scan fails the first test, and m_46961_ runs only if it passes.
                if(entity.m_9236_().m_8055_(walkTarget.m_26420_().m_6675_()).m_60713_(ModBlocks.KIKIMORE_EGG.get()) && entity.m_9236_().m_46961_(walkTarget.m_26420_().m_6675_(),false)) {

                    ((KikimoreWorker)entity).setState(3);
                }
                else {
                    ((KikimoreWorker)entity).setState(2);
                    // Clearing the walk target makes the next tick pick a new random egg from the
                    // list, which the sensor refreshes every 40 ticks.
                    BrainUtils.clearMemory(entity, MemoryModuleType.f_26370_);
                }
            }

        });
    }
}
