// Stand-in for Minecraft's ClientPacketListener: only what witcherworld calls; not the real class.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.server.ServerLifecycleHooks;

/** The client's connection; in one process it sees the server's player list directly. */
public class ClientPacketListener {
    private final Minecraft minecraft;

    public ClientPacketListener(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    // getOnlinePlayers: once in the game, the players of the server this client plays on
    public Collection<PlayerInfo> m_105142_() {
        // Built anew from the server in this process on each call, unlike Minecraft, which returns
        // entries filled by its player-info packets; empty with no local player or no server.
        MinecraftServer server = this.minecraft.f_91074_ == null ? null : ServerLifecycleHooks.getCurrentServer();
        List<PlayerInfo> players = new ArrayList<>();
        if (server != null)
            for (ServerPlayer player : server.m_6846_().m_11314_())
                players.add(new PlayerInfo(player.m_36316_()));
        return players;
    }

    // The game's messages to this client, as it handles them; in a single-player game the server's level and player
    // are at hand, so they are read from there.

    // respawn: for a move to another level, a new client level of that dimension, with the blocks the server's level
    // holds (its chunk data); the local player moves into the client level, or, for a player come back from death, a
    // new local player of the same profile and id takes its place (its capabilities attach anew)
    public void handleRespawn(ServerLevel level, boolean newPlayer) {
        LocalPlayer local = minecraft.f_91074_;
        ClientLevel old = minecraft.f_91073_, client = old;
        if (!level.m_46472_().equals(old.m_46472_())) {
            client = new ClientLevel(level.m_46472_(), old.m_6188_());
            for (BlockPos pos : level.blockStates().keySet()) handleBlockUpdate(client, level, pos);
        }
        old.removeEntity(local);
        if (newPlayer) {
            LocalPlayer fresh = new LocalPlayer(minecraft, client, local.m_36316_(), this);
            fresh.m_20234_(local.m_19879_());
            minecraft.f_91074_ = fresh;
            minecraft.f_91076_ = fresh;
            local = fresh;
        } else {
            local.m_284127_(client);
        }
        client.m_7967_(local);
        minecraft.f_91073_ = client;
    }

    // the selected hotbar slot that the server gives its player
    public void handleSetCarriedItem(int slot) {
        minecraft.f_91074_.m_150109_().f_35977_ = slot;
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

    // an entity this client's player starts to track: added to the client level with its id, UUID and type, where it is
    // (in place of a copy of the same id); another player comes as a remote player of his profile (handleAddPlayer)
    public void handleAddEntity(Entity e) {
        ClientLevel client = minecraft.f_91073_;
        Entity copy = e instanceof Player p ? new RemotePlayer(client, p.m_36316_()) : e.m_6095_().m_20615_(client), old = client.m_6815_(e.m_19879_());
        if (copy == null) return;
        if (old != null && old != minecraft.f_91074_) client.removeEntity(old);
        copy.m_20234_(e.m_19879_());
        copy.m_20084_(e.m_20148_());
        copy.m_7678_(e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_(), e.m_146909_());
        client.m_7967_(copy);
    }

    // an entity event: the client's copy of the entity handles it (for the server's copy of this client's player, the
    // local player)
    public void handleEntityEvent(Entity e, byte event) {
        Entity copy = e == NetworkHooks.getClientPlayer() ? minecraft.f_91074_ : minecraft.f_91073_.m_6815_(e.m_19879_());
        if (copy != null) copy.m_7822_(event);
    }

    // the entities this client's player tracks: each copy is moved where its entity is, and a copy of one no longer
    // tracked is removed
    public void handleEntities(Collection<Entity> tracked) {
        Map<Integer, Entity> byId = new HashMap<>();
        for (Entity e : tracked) byId.put(e.m_19879_(), e);
        for (Entity copy : minecraft.f_91073_.allEntities()) {
            if (copy == minecraft.f_91074_) continue;
            Entity e = byId.get(copy.m_19879_());
            if (e == null) copy.m_146870_();
            else copy.m_7678_(e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_(), e.m_146909_());
        }
    }
}
