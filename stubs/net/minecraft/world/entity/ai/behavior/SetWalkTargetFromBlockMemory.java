// Stand-in for Minecraft's SetWalkTargetFromBlockMemory: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class SetWalkTargetFromBlockMemory {
    public static OneShot<net.minecraft.world.entity.npc.Villager> m_257972_(net.minecraft.world.entity.ai.memory.MemoryModuleType<net.minecraft.core.GlobalPos> memory, float speedModifier, int closeEnoughDist, int tooFarDistance, int tooLongUnreachableDuration) {
        return new OneShot<>("SetWalkTargetFromBlockMemory");
    }
}
