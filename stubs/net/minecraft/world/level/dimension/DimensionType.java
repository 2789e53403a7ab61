// Stand-in for Minecraft's DimensionType: only what witcherworld calls; not the real class.
package net.minecraft.world.level.dimension;

// The build range of a dimension and the block light above which monsters do not spawn.
public record DimensionType(int minY, int height, int monsterSpawnBlockLightLimit) {
    public int m_223570_() {
        return monsterSpawnBlockLightLimit;
    }
}
