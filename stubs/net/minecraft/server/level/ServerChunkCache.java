// Stand-in for Minecraft's ServerChunkCache: only what witcherworld calls; not the real class.
package net.minecraft.server.level;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache {
    private final ChunkGenerator generator = new ChunkGenerator();

    // broadcastAndSend: no clients watch here
    public void m_8394_(Entity entity, Packet<?> packet) {}

    // getGenerator
    public ChunkGenerator m_8481_() { return generator; }
}
