// Stand-in for Minecraft's ClientPacketListener: only what witcherworld calls; not the real class.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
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

    // The game's messages to this client, as it handles them; in a single-player game the server's level and player
    // are at hand, so they are read from there.

    // respawn (a move to another level): a new client level of that dimension, with the blocks the server's level holds
    // (its chunk data), and the local player moved into it
    public void handleRespawn(ServerLevel level) {
        LocalPlayer local = minecraft.f_91074_;
        ClientLevel old = minecraft.f_91073_;
        ClientLevel fresh = new ClientLevel(level.m_46472_(), old.m_6188_());
        for (BlockPos pos : level.blockStates().keySet()) handleBlockUpdate(fresh, level, pos);
        old.removeEntity(local);
        local.m_284127_(fresh);
        fresh.m_7967_(local);
        minecraft.f_91073_ = fresh;
    }

    // the player's position (after a teleport)
    public void handleMovePlayer(ServerPlayer player) {
        minecraft.f_91074_.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
    }

    // a block update of the player's level: the block the server's level has there, and a block entity made for it gets
    // the server's update tag
    public void handleBlockUpdate(ServerLevel level, BlockPos pos) {
        if (minecraft.f_91073_ != null && minecraft.f_91073_.m_46472_() == level.m_46472_()) handleBlockUpdate(minecraft.f_91073_, level, pos);
    }

    private static void handleBlockUpdate(ClientLevel client, ServerLevel level, BlockPos pos) {
        client.m_7731_(pos, level.m_8055_(pos), 0);
        BlockEntity there = level.m_7702_(pos), here = client.m_7702_(pos);
        if (there != null && here != null) here.handleUpdateTag(there.m_5995_());
    }

    // the entities tracked to this client: each entity of the player's level but the player itself is added to the client
    // level with its id, UUID and type, moved where it is, and removed when it has gone from there
    public void handleEntities(ServerLevel level) {
        ClientLevel client = minecraft.f_91073_;
        LocalPlayer local = minecraft.f_91074_;
        Map<Integer, Entity> copies = new HashMap<>();
        for (Entity copy : client.allEntities()) if (copy != local) copies.put(copy.m_19879_(), copy);
        for (Entity e : level.allEntities()) {
            if (e.m_213877_() || e.m_20148_().equals(local.m_20148_())) continue;
            Entity copy = copies.remove(e.m_19879_());
            if (copy == null) {
                copy = e.m_6095_().m_20615_(client);
                if (copy == null) continue;
                copy.m_20234_(e.m_19879_());
                copy.m_20084_(e.m_20148_());
                copy.m_7678_(e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_(), e.m_146909_());
                client.m_7967_(copy);
            } else {
                copy.m_7678_(e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_(), e.m_146909_());
            }
        }
        copies.values().forEach(Entity::m_146870_);
    }
}
