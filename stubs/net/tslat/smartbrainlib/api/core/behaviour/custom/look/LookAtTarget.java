// Stand-in for SmartBrainLib's LookAtTarget: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.look;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Turns the mob to look at its look target while it has one.
 */
public class LookAtTarget<E extends Mob> extends ExtendedBehaviour<E> {
    public LookAtTarget() {
        runFor(entity -> entity.m_217043_().m_216339_(45, 90));
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of(Pair.of(MemoryModuleType.LOOK_TARGET, MemoryStatus.VALUE_PRESENT));
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        return BrainUtils.hasMemory(entity, MemoryModuleType.LOOK_TARGET);
    }

    @Override
    protected void tick(E entity) {
        // This turns the mob at once through Entity.lookAt. SmartBrainLib's LookAtTarget aims
        // through the mob's look control instead.
        entity.m_7618_(EntityAnchorArgument.Anchor.EYES, BrainUtils.getMemory(entity, MemoryModuleType.LOOK_TARGET).m_7024_());
    }

    @Override
    protected void stop(E entity) {
        BrainUtils.clearMemory(entity, MemoryModuleType.LOOK_TARGET);
    }
}
