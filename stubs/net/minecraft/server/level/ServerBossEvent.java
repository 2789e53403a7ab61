// Stand-in for Minecraft's ServerBossEvent: a boss bar and the players who see it; not the real class.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final List<ServerPlayer> players = new ArrayList<>();
    /**
     * Only stored here; Minecraft's setVisible also shows or hides the bar for players.
     */
    private boolean visible = true;

    public ServerBossEvent(Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    // addPlayer, removePlayer, removeAllPlayers, getPlayers
    public void m_6543_(ServerPlayer player) { if (!players.contains(player)) players.add(player); }
    public void m_6539_(ServerPlayer player) { players.remove(player); }
    public void m_7706_() { players.clear(); }
    public Collection<ServerPlayer> m_8324_() { return Collections.unmodifiableList(players); }

    // setVisible
    public void m_8321_(boolean visible) { this.visible = visible; }
}
