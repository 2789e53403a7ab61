// Stand-in for Minecraft's StrollAroundPoi: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class StrollAroundPoi {
    public static OneShot<net.minecraft.world.entity.PathfinderMob> m_257894_(net.minecraft.world.entity.ai.memory.MemoryModuleType<net.minecraft.core.GlobalPos> memory, float speedModifier, int maxDistance) {
        return new OneShot<>("StrollAroundPoi");
    }
}
