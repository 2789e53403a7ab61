// Stand-in for Minecraft's ValidateNearbyPoi: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class ValidateNearbyPoi {
    public static OneShot<net.minecraft.world.entity.LivingEntity> m_257857_(java.util.function.Predicate<net.minecraft.core.Holder<net.minecraft.world.entity.ai.village.poi.PoiType>> poiType, net.minecraft.world.entity.ai.memory.MemoryModuleType<net.minecraft.core.GlobalPos> memory) {
        return new OneShot<>("ValidateNearbyPoi");
    }
}
