// Stand-in for SmartBrainLib's SetPlayerLookTarget: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BlockPosTracker;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.player.Player;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Sets the look target to the nearest player the entity can see.
 */
public class SetPlayerLookTarget<E extends LivingEntity> extends ExtendedBehaviour<E> {
    private Player target;

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of(Pair.of(MemoryModuleType.NEAREST_PLAYERS, MemoryStatus.VALUE_PRESENT));
    }

    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        target = null;
        for (Player player : BrainUtils.getMemory(entity, MemoryModuleType.NEAREST_PLAYERS)) {
            if (entity.m_142582_(player)) {
                target = player;
                break;
            }
        }
        return target != null;
    }

    @Override
    protected void start(E entity) {
        // The look target is fixed at the player's block at this moment. SmartBrainLib tracks the
        // player entity itself, so its look target moves with the player.
        BrainUtils.setMemory(entity, MemoryModuleType.LOOK_TARGET, new BlockPosTracker(target.m_20183_()));
        target = null;
    }
}
