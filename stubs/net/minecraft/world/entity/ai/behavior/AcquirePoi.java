// Stand-in for Minecraft's AcquirePoi: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.village.poi.PoiType;

public class AcquirePoi {
    public static OneShot<PathfinderMob> m_258026_(Predicate<Holder<PoiType>> poiType, MemoryModuleType<GlobalPos> memory, MemoryModuleType<GlobalPos> potentialMemory, boolean onlyIfAdult, Optional<Byte> entityEvent) {
        return new OneShot<>("AcquirePoi");
    }

    public static OneShot<PathfinderMob> m_257613_(Predicate<Holder<PoiType>> poiType, MemoryModuleType<GlobalPos> memory, boolean onlyIfAdult, Optional<Byte> entityEvent) {
        return new OneShot<>("AcquirePoi");
    }
}
