// Stand-in for Minecraft's ChunkProgressListener: only what witcherworld calls; not the real class.
package net.minecraft.server.level.progress;

public interface ChunkProgressListener {}
