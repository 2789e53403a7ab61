// Stand-in for Minecraft's ServerPlayer: a player on the server; the messages sent to it are kept (not printed) for the host to print.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.NetworkHooks;

public class ServerPlayer extends Player implements CommandSource {
    // connection
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    // gameMode: what the player does to blocks
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
    private final MinecraftServer server;
    private final List<Component> messages = new ArrayList<>();
    private int permissionLevel;
    private boolean disconnected;
    private ResourceKey<Level> respawnDimension = Level.f_46428_;
    private BlockPos respawnPosition;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, BlockPos.f_121853_, 0.0F, profile);
        this.server = server;
    }

    // The messages this player was sent (chat and action bar), oldest first.
    public List<Component> getMessages() { return messages; }


    // sendSystemMessage
    @Override
    public void m_213846_(Component message) {
        messages.add(message);
    }

    // displayClientMessage
    @Override
    public void m_5661_(Component message, boolean actionBar) { m_213846_(message); }

    // createCommandSourceStack: this player, at its level, with its permission level
    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(this, (ServerLevel) m_9236_(), permissionLevel, m_6302_(), server, this);
    }

    // hasDisconnected
    public boolean m_9232_() { return disconnected; }

    // teleportTo(level, x, y, z, yRot, xRot): moves to the other level when it differs, and its client follows (a
    // client in this process gets a level of the new dimension, then the new position); after a move between levels
    // Forge posts PlayerChangedDimensionEvent; before a move between levels it posts EntityTravelToDimensionEvent, and
    // a canceled one stops the teleport
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        ServerLevel from = (ServerLevel) m_9236_();
        if (level != from && MinecraftForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(this, level.m_46472_()))) return;
        if (level != from) {
            from.removeEntity(this);
            m_284127_(level);
            level.m_7967_(this);
        }
        m_7678_(x, y, z, yRot, xRot);
        ClientPacketListener client = localClient();
        if (client != null) {
            if (level != from) client.handleRespawn(level, false);
            client.handleMovePlayer(this);
        }
        if (level != from) MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.m_46472_(), level.m_46472_()));
    }

    // The connection of this player's client when that client runs in this process (a single-player game), else null.
    public ClientPacketListener localClient() {
        if (this != NetworkHooks.getClientPlayer()) return null;
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        return local == null ? null : local.f_108617_;
    }

    // restoreFrom: a new player object for this profile takes over from the old one (after a death, or on the way
    // back from the End): it keeps the respawn point and Forge's persisted data, and the old one's inventory when it
    // keeps everything or the level's keepInventory rule holds (players have no experience here); then Forge posts Clone,
    // while the old player's capabilities can still be read (the mod's handlers revive them and invalidate them again)
    public void m_9015_(ServerPlayer old, boolean keepEverything) {
        m_9158_(old.respawnDimension, old.respawnPosition, 0.0F, false, false);
        // Unlike the game's, a spectator's inventory is not kept without keepInventory, and
        // health, food and ender chest are not carried over.
        if (keepEverything || m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) m_150109_().m_36006_(old.m_150109_());
        if (old.getPersistentData().m_128441_(PERSISTED_NBT_TAG)) getPersistentData().m_128365_(PERSISTED_NBT_TAG, old.getPersistentData().m_128469_(PERSISTED_NBT_TAG));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(this, old, !keepEverything));
    }

    // completeUsingItem: the use ends here, and the player's client is told (entity event 9), so that its player's use ends too
    @Override
    protected void m_8095_() {
        boolean using = m_6117_();
        super.m_8095_();
        ClientPacketListener client = localClient();
        if (using && client != null) client.handleEntityEvent(this, (byte) 9);
    }

    // getRespawnDimension, getRespawnPosition (null: the level's spawn)
    public ResourceKey<Level> m_8963_() { return respawnDimension; }
    public BlockPos m_8961_() { return respawnPosition; }

    // setRespawnPosition
    public void m_9158_(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        // Angle, forced and sendMessage are ignored; Minecraft's keeps the first two, may tell the
        // player, and Forge posts PlayerSetSpawnEvent first.
        this.respawnDimension = dimension;
        this.respawnPosition = pos;
    }
}
