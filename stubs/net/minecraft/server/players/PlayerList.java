// Stand-in for Minecraft's PlayerList: the players online; not the real class.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }

    // getPlayers
    public List<ServerPlayer> m_11314_() { return Collections.unmodifiableList(players); }

    // getPlayer(uuid)
    public ServerPlayer m_11259_(UUID id) {
        for (ServerPlayer p : players) if (p.m_20148_().equals(id)) return p;
        return null;
    }

    // placeNewPlayer: the player is online and in its level, then Forge posts PlayerLoggedInEvent (the host has made
    // the client of a player that plays in this process before)
    public void m_11262_(net.minecraft.network.Connection connection, ServerPlayer player) {
        players.add(player);
        player.m_9236_().m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    // remove: the player leaves the game: out of its level (the players tracking him stop) and off the list (Forge's
    // PlayerLoggedOutEvent, which the mod does not handle, is not here)
    public void m_11286_(ServerPlayer player) {
        player.m_142687_(net.minecraft.world.entity.Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        players.remove(player);
    }

    // respawn: the player comes back as a new player object of the same profile and id (its capabilities attach anew),
    // which takes over from the old one (Forge's Clone), stands at its respawn position or else its level's spawn,
    // replaces the old one here and in the level, and its client gets a new local player (with its selected slot);
    // then Forge posts PlayerRespawnEvent
    public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything) {
        ClientPacketListener client = old.localClient();
        players.remove(old);
        ((ServerLevel) old.m_9236_()).removeEntity(old);
        ServerLevel level = server.m_129880_(old.m_8963_());
        if (level == null) level = server.m_129783_();
        ServerPlayer player = new ServerPlayer(server, level, old.m_36316_());
        player.m_20234_(old.m_19879_());
        player.m_9015_(old, keepEverything);
        BlockPos pos = player.m_8961_() != null ? player.m_8961_() : level.m_220360_();
        // Here the respawn position is used without checking that its bed or anchor is still
        // there. Minecraft checks and falls back to the level's spawn.
        player.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0.0F, 0.0F);
        players.add(player);
        level.m_7967_(player);
        if (client != null) {
            client.handleRespawn(level, true);
            client.handleMovePlayer(player);
            client.handleSetCarriedItem(player.m_150109_().f_35977_);
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepEverything));
        return player;
    }
}
