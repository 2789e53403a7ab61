// Stand-in for SmartBrainLib's SetRandomLookTarget: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.behavior.BlockPosTracker;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Sets the look target to a random spot around the mob.
 */
public class SetRandomLookTarget<E extends Mob> extends ExtendedBehaviour<E> {
    @Override
    protected void start(E entity) {
        BrainUtils.setMemory(entity, MemoryModuleType.LOOK_TARGET, new BlockPosTracker(new BlockPos(entity.m_146903_() + entity.m_217043_().m_216339_(-8, 8), entity.m_146904_(), entity.m_146907_() + entity.m_217043_().m_216339_(-8, 8))));
    }
}
