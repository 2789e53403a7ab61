// Stand-in for Minecraft's LevelStem: only what witcherworld calls; not the real class.
package net.minecraft.world.level.dimension;

public class LevelStem {
}
