// Stand-in for Minecraft's PlayerList: the players online; not the real class.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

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

    // placeNewPlayer: the player is online and in its level (the host fires the login event)
    public void m_11262_(net.minecraft.network.Connection connection, ServerPlayer player) {
        players.add(player);
        player.m_9236_().m_7967_(player);
    }
}
