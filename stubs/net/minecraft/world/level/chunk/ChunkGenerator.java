// Stand-in for Minecraft's ChunkGenerator: only what witcherworld calls; not the real class.
package net.minecraft.world.level.chunk;

// Generates nothing: world generation is not simulated.
public class ChunkGenerator {
}
