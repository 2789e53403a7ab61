/*
 * Sends one player's class, race and ear type, together with that player's UUID, to clients. The
 * enum values travel as their names and are turned back into constants by valueOf in the String
 * constructor that decode calls. On receipt the handler scans the client world's players for the
 * matching UUID and writes the three values into that player's class capability.
 * UpdatePlayerClassToServerPacket builds this packet after the server applies a change.
 */
package pelvitix.network;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class UpdatePlayerClassPacket {
    private final IPlayerClass.Classes cl;
    private final IPlayerClass.Races race;
    private final IPlayerClass.ElveEars ears;
    private UUID uuid;


    public UpdatePlayerClassPacket(IPlayerClass pc, UUID pl) {
        cl = pc.getclass();
        race = pc.getRace();
        uuid = pl;
        ears = pc.getEars();
    }

    /**
     * valueOf throws IllegalArgumentException for a name with no matching constant, so both sides
     * need the same enum definitions.
     */
    public UpdatePlayerClassPacket(String pc, String race, String ears, UUID pl){
        cl = IPlayerClass.Classes.valueOf(pc);
        this.race = IPlayerClass.Races.valueOf(race);
        uuid = pl;
        this.ears = IPlayerClass.ElveEars.valueOf(ears);
    }

    public UpdatePlayerClassPacket(IPlayerClass.Classes cl, IPlayerClass.Races race, IPlayerClass.ElveEars ears, UUID pl){
        this.cl = cl;
        this.race = race;
        uuid = pl;
        this.ears = ears;
    }

    /**
     * Three strings are read, class then race then ears, followed by the UUID, matching encode's
     * order.
     */
    public static UpdatePlayerClassPacket decode(FriendlyByteBuf buffer) {
        return new UpdatePlayerClassPacket(buffer.m_130277_(), buffer.m_130277_(), buffer.m_130277_(), buffer.m_130259_());
    }

    public static void encode(UpdatePlayerClassPacket message, FriendlyByteBuf buffer) {
        buffer.m_130070_(message.cl.name());
        buffer.m_130070_(message.race.name());
        buffer.m_130070_(message.ears.name());
        buffer.m_130077_(message.uuid);
    }

    public static void handle(UpdatePlayerClassPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
            optionalLevel.ifPresent(world -> {
                // Every player in the world is checked; if none matches the UUID, the packet has
                // no effect.
                for (Player sp : world.m_6907_())
                {
                    if(sp.m_20148_().equals(message.uuid)) {
                        // orElse(null) turns a missing capability into null, which the check below
                        // skips.
                        IPlayerClass pi = (IPlayerClass) PlayerClassCapability.getPlayerClass(sp).orElse(null);
                        if(pi != null)
                        {
                            pi.setClass(message.cl);
                            pi.setRace(message.race);
                            pi.setEars(message.ears);
                        }

                    }
                }
            });
        });
        ctx.get().setPacketHandled(true);
    }

}
