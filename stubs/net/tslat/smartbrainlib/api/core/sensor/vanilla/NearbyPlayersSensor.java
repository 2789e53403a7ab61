// Stand-in for SmartBrainLib's NearbyPlayersSensor: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

import java.util.Comparator;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Remembers the players within 16 blocks of the entity, nearest first, the nearest it can see, and the
 * nearest it can see and attack (alive, neither creative nor spectator).
 */
public class NearbyPlayersSensor<E extends LivingEntity> extends ExtendedSensor<E> {
    @Override
    public List<MemoryModuleType<?>> memoriesUsed() {
        return List.of(MemoryModuleType.NEAREST_PLAYERS, MemoryModuleType.NEAREST_VISIBLE_PLAYER, MemoryModuleType.NEAREST_VISIBLE_ATTACKABLE_PLAYER);
    }

    @Override
    protected void m_5578_(ServerLevel level, E entity) {
        List<Player> players = level.m_45976_(Player.class, entity.m_20191_().m_82400_(16.0)).stream()
                .filter(p -> p != entity && !p.m_5833_() && entity.m_20280_(p) <= 256.0)
                .sorted(Comparator.comparingDouble(entity::m_20280_)).map(p -> (Player) p).toList();
        BrainUtils.setMemory(entity, MemoryModuleType.NEAREST_PLAYERS, players);
        Player visible = players.stream().filter(entity::m_142582_).findFirst().orElse(null);
        Player attackable = players.stream().filter(p -> entity.m_142582_(p) && p.m_6084_() && !p.m_7500_()).findFirst().orElse(null);
        BrainUtils.setMemory(entity, MemoryModuleType.NEAREST_VISIBLE_PLAYER, visible);
        BrainUtils.setMemory(entity, MemoryModuleType.NEAREST_VISIBLE_ATTACKABLE_PLAYER, attackable);
    }
}
