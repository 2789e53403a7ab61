// Stand-in for Minecraft's WorldGenLevel: only what witcherworld calls; not the real class.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
