// Stand-in for Minecraft's WorldDimensions: only what witcherworld calls; not the real class.
package net.minecraft.world.level.levelgen;

// The dimensions of a new world; world generation is not simulated, so it holds nothing.
public class WorldDimensions {
}
