// Stand-in for Minecraft's ChunkPos: only what witcherworld calls; not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

// The position of a 16x16 chunk column.
public record ChunkPos(int x, int z) {
    // The block at the middle of the chunk, at the given height.
    public BlockPos m_151394_(int y) {
        // Offset 8 here; the game uses 7 (chunk 1: x 24, not 23).
        return new BlockPos((x << 4) + 8, y, (z << 4) + 8);
    }
}
