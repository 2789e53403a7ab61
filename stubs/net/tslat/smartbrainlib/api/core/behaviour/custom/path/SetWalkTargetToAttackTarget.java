// Stand-in for SmartBrainLib's SetWalkTargetToAttackTarget: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.path;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.behavior.BlockPosTracker;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Sets the walk target (and the look target) to where the attack target stands.
 */
public class SetWalkTargetToAttackTarget<E extends Mob> extends ExtendedBehaviour<E> {
    protected float speedMod = 1.0F;

    public SetWalkTargetToAttackTarget<E> speedMod(float speedMod) {
        this.speedMod = speedMod;
        return this;
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of(Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT));
    }

    @Override
    protected void start(E entity) {
        LivingEntity target = BrainUtils.getTargetOfEntity(entity);
        // Both memories get the block the attack target stood on when this starts, as fixed
        // BlockPosTrackers. SmartBrainLib's version stores entity trackers instead, so the look
        // and walk targets follow the target as it moves.
        BrainUtils.setMemory(entity, MemoryModuleType.LOOK_TARGET, new BlockPosTracker(target.m_20183_()));
        BrainUtils.setMemory(entity, MemoryModuleType.f_26370_, new WalkTarget(target.m_20183_(), speedMod, 0));
    }
}
