// Stand-in for Minecraft's ClientLevel: only what witcherworld calls; not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.server.ServerLifecycleHooks;

/** The client's copy of a level; the host makes it and sets it on the client. */
public class ClientLevel extends Level {
    private final Scoreboard scoreboard;

    public ClientLevel(ResourceKey<Level> dimension, Scoreboard scoreboard) {
        super(dimension, true);
        this.scoreboard = scoreboard;
    }

    // the client's scoreboard: in a single-player game it holds the server's teams
    @Override
    public Scoreboard m_6188_() {
        return scoreboard;
    }

    // The chunk data the server sends: a block entity the client has not had yet comes over from the
    // server's level of this dimension, with its block and its update tag.
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        BlockEntity own = super.m_7702_(pos);
        if (own != null) return own;
        // The game reads only its own chunks; this falls back to the server's level.
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerLevel level = server == null ? null : server.m_129880_(m_46472_());
        BlockEntity there = level == null ? null : level.m_7702_(pos);
        if (there == null) return null;
        m_7731_(pos, level.m_8055_(pos), 0);
        BlockEntity copy = super.m_7702_(pos);
        if (copy != null) copy.handleUpdateTag(there.m_5995_());
        return copy;
    }
}
