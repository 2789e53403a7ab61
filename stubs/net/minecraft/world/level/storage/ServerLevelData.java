// Stand-in for Minecraft's ServerLevelData: only what witcherworld calls; not the real class.
package net.minecraft.world.level.storage;

public interface ServerLevelData {
}
