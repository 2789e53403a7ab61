/*
 * Server-side handling of party screen requests, which are mapped onto scoreboard teams. The
 * client sends a target player id, an action and a team name. The handler runs on the server
 * thread and reaches the scoreboard through the sender's level and server. It then creates and
 * joins a new team, joins an existing one, or removes a player from its team.
 */
package pelvitix.network;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * Party screen actions on scoreboard teams: the sender creates or joins the named team, or makes
 * the given player (itself, or a member of its own team) leave.
 */
public class ManagePartyToServerPacket {

    public enum Party {
        CREATE,
        JOIN,
        LEAVE
    }

    private final UUID player;
    private final Party action;
    private final String name;

    public ManagePartyToServerPacket(UUID player, Party action) {
        // Used for actions that need no name, such as LEAVE. The empty name it passes is blank, so
        // CREATE would reject it.
        this(player, action, "");
    }

    public ManagePartyToServerPacket(UUID player, Party action, String name) {
        this.player = player;
        this.action = action;
        this.name = name;
    }

    /**
     * Fields are written in the order decode reads them: player, action, then name. Changing one
     * side without the other breaks parsing.
     */
    public static void encode(ManagePartyToServerPacket msg, FriendlyByteBuf buffer) {
        buffer.m_130077_(msg.player);
        buffer.m_130068_(msg.action);
        buffer.m_130070_(msg.name);
    }

    public static ManagePartyToServerPacket decode(FriendlyByteBuf buffer) {
        return new ManagePartyToServerPacket(buffer.m_130259_(), buffer.m_130066_(Party.class), buffer.m_130277_());
    }

    public static void handle(ManagePartyToServerPacket msg, Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() -> {
            // This check runs only when the JVM has assertions enabled.
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer spe = supplier.get().getSender();
            Scoreboard scoreboard = spe.m_9236_().m_7654_().m_129896_();
            switch (msg.action) {
                case CREATE -> {
                    // A blank name such as "  ", or a name the scoreboard lookup already resolves
                    // to a team, leaves everything unchanged.
                    if (!msg.name.isBlank() && scoreboard.m_83489_(msg.name) == null) {
                        PlayerTeam team = scoreboard.m_83492_(msg.name);
                        team.m_83353_(Component.m_237113_(msg.name));
                        scoreboard.m_6546_(spe.m_6302_(), team);
                    }
                }
                case JOIN -> {
                    PlayerTeam team = scoreboard.m_83489_(msg.name);
                    if (team != null)
                        scoreboard.m_6546_(spe.m_6302_(), team);
                }
                case LEAVE -> {
                    for (ServerPlayer target : spe.m_9236_().m_7654_().m_6846_().m_11314_()) {
                        // Only the online player whose id matches is removed. It is removed only
                        // if it is the sender, or if it and the sender share a non-null team. A
                        // sender with no team can therefore remove only itself.
                        if (target.m_20148_().equals(msg.player) && (target == spe || (spe.m_5647_() != null && spe.m_5647_().equals(target.m_5647_()))))
                            scoreboard.m_83495_(target.m_6302_());
                    }
                }
            }
        });
        supplier.get().setPacketHandled(true);
    }
}
