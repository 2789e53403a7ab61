// Stand-in for Minecraft's ValidateNearbyPoi: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiType;

// forgets the remembered point of interest when it is in the entity's level within 16 blocks and is
// no longer one of a matching type
public class ValidateNearbyPoi {
    public static OneShot<LivingEntity> m_257857_(Predicate<Holder<PoiType>> poiType, MemoryModuleType<GlobalPos> memory) {
        return new OneShot<>("ValidateNearbyPoi", (level, entity, time) -> {
            GlobalPos remembered = entity.m_6274_().m_21952_(memory).orElse(null);
            if (remembered == null || remembered.dimension() != level.m_46472_()) return false;
            BlockPos pos = remembered.m_122646_();
            // Unlike Minecraft, an occupied bed at the point does not make it forgotten here.
            if (pos.m_123331_(entity.m_20183_()) > 16 * 16 || new PoiManager(level).getType(pos).filter(poiType).isPresent()) return false;
            entity.m_6274_().m_21936_(memory);
            return true;
        });
    }
}
