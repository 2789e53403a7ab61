// Stand-in for Minecraft's OldUsersConverter: only what witcherworld calls; not the real class.
package net.minecraft.server.players;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class OldUsersConverter {
    // convertMobOwnerIfNecessary: the UUID of a player name (a player online here), or null
    public static UUID m_11083_(MinecraftServer server, String name) {
        if (server == null) return null;
        for (ServerPlayer p : server.m_6846_().m_11314_()) if (p.m_6302_().equals(name)) return p.m_20148_();
        return null;
    }
}
