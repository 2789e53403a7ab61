// Stand-in for Minecraft's ClientPacketListener: only what witcherworld calls; not the real class.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

/** The client's connection; in one process it sees the server's player list directly. */
public class ClientPacketListener {
    private final Minecraft minecraft;

    public ClientPacketListener(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    // getOnlinePlayers: once in the game, the players of the server this client plays on
    public Collection<PlayerInfo> m_105142_() {
        MinecraftServer server = this.minecraft.f_91074_ == null ? null : ServerLifecycleHooks.getCurrentServer();
        List<PlayerInfo> players = new ArrayList<>();
        if (server != null)
            for (ServerPlayer player : server.m_6846_().m_11314_())
                players.add(new PlayerInfo(player.m_36316_()));
        return players;
    }
}
