// Stand-in for Minecraft's LevelChunk: only what witcherworld calls; not the real class.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;

// A 16x16 column of a level, known by its chunk coordinates.
public class LevelChunk {
    private final Level level;
    public final int x;
    public final int z;

    public LevelChunk(Level level, int x, int z) {
        this.level = level;
        this.x = x;
        this.z = z;
    }

}
