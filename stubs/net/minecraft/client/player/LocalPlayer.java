// Stand-in for Minecraft's LocalPlayer: only what witcherworld calls; not the real class.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkHooks;

/** The player of this client; the host makes it and sets it on the client. */
public class LocalPlayer extends AbstractClientPlayer {
    public final ClientPacketListener f_108617_;
    protected final Minecraft f_108619_;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, GameProfile profile, ClientPacketListener connection) {
        super(level, profile);
        this.f_108619_ = minecraft;
        this.f_108617_ = connection;
    }

    // closeContainer: back to the player's own inventory menu, and no screen; the server closes its copy too (the close message)
    public void m_6915_() {
        ServerPlayer server = NetworkHooks.getClientPlayer();
        if (server != null && server.f_36096_ != server.f_36095_) {
            server.f_36096_.m_6877_(server);
            server.f_36096_ = server.f_36095_;
        }
        this.f_36096_ = this.f_36095_;
        this.f_108619_.m_91152_(null);
    }

    // respawn: the death screen's button; the server takes the client's request only from a dead player
    public void m_7583_() {
        ServerPlayer server = NetworkHooks.getClientPlayer();
        if (server != null && server.m_21224_()) server.m_20194_().m_6846_().m_11236_(server, false);
    }
}
