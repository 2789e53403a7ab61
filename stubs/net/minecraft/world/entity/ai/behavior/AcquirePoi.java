// Stand-in for Minecraft's AcquirePoi: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiType;

// Now and then (every 20 to 40 ticks) a mob that has neither memory looks for the nearest point of
// interest of a matching type within 48 blocks and remembers it (in potentialMemory, when given).
// There are no young mobs here, so onlyIfAdult changes nothing.
public class AcquirePoi {
    public static OneShot<PathfinderMob> m_258026_(Predicate<Holder<PoiType>> poiType, MemoryModuleType<GlobalPos> memory, MemoryModuleType<GlobalPos> potentialMemory, boolean onlyIfAdult, Optional<Byte> entityEvent) {
        long[] next = {0};
        return new OneShot<>("AcquirePoi", (level, mob, time) -> {
            if (time < next[0] || mob.m_6274_().m_21952_(memory).isPresent() || mob.m_6274_().m_21952_(potentialMemory).isPresent()) return false;
            next[0] = time + 20 + mob.m_217043_().m_188503_(20);
            // Unlike Minecraft, the point is not claimed and entityEvent is never broadcast.
            return new PoiManager(level).findClosest(poiType, mob.m_20183_(), 48).map(pos -> {
                mob.m_6274_().m_21879_(potentialMemory, GlobalPos.m_122643_(level.m_46472_(), pos));
                return true;
            }).orElse(false);
        });
    }

    public static OneShot<PathfinderMob> m_257613_(Predicate<Holder<PoiType>> poiType, MemoryModuleType<GlobalPos> memory, boolean onlyIfAdult, Optional<Byte> entityEvent) {
        return m_258026_(poiType, memory, memory, onlyIfAdult, entityEvent);
    }
}
