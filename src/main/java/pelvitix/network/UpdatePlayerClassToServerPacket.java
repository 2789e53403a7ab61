/*
 * Carries a class, race and ear choice from a client to the server. The handler applies the three
 * values to the sending player's class capability. It then sends an UpdatePlayerClassPacket with
 * the stored values and the sender's UUID to all clients, so each client updates its copy of that
 * player.
 */
package pelvitix.network;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class UpdatePlayerClassToServerPacket {
    private final IPlayerClass.Classes cl;
    private final IPlayerClass.Races race;
    private final IPlayerClass.ElveEars ears;



    public UpdatePlayerClassToServerPacket(IPlayerClass pc) {
        cl = pc.getclass();
        race = pc.getRace();
        ears = pc.getEars();
    }

    public UpdatePlayerClassToServerPacket(String pc, String race, String ears){
        cl = IPlayerClass.Classes.valueOf(pc);
        this.race = IPlayerClass.Races.valueOf(race);
        this.ears = IPlayerClass.ElveEars.valueOf(ears);
    }

    public UpdatePlayerClassToServerPacket(IPlayerClass.Classes cl, IPlayerClass.Races race, IPlayerClass.ElveEars ears){
        this.cl = cl;
        this.race = race;
        this.ears = ears;
    }

    /**
     * The strings are read in class, race, ears order and converted by the String constructor,
     * where valueOf throws on an unknown name.
     */
    public static UpdatePlayerClassToServerPacket decode(FriendlyByteBuf buffer) {
        return new UpdatePlayerClassToServerPacket(buffer.m_130277_(), buffer.m_130277_(), buffer.m_130277_());
    }

    public static void encode(UpdatePlayerClassToServerPacket message, FriendlyByteBuf buffer) {
        buffer.m_130070_(message.cl.name());
        buffer.m_130070_(message.race.name());
        buffer.m_130070_(message.ears.name());
    }

    public static void handle(UpdatePlayerClassToServerPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The assert is checked only when assertions are enabled; otherwise the direction is
            // not verified.
            assert ctx.get().getDirection() ==  NetworkDirection.PLAY_TO_SERVER;
            // getSender gives the player who sent the packet, so the change applies only to that
            // sender's own capability.
            ServerPlayer spe = ctx.get().getSender();
            // If the sender has no class capability, nothing is set and nothing is broadcast;
            // otherwise the broadcast reads the values back from the capability after the setters
            // run.
            PlayerClassCapability.getPlayerClass(spe).ifPresent(playerClass -> {
                 IPlayerClass cl = (IPlayerClass) playerClass;
                 cl.setClass(message.cl);
                 cl.setRace(message.race);
                 cl.setEars(message.ears);
                // Broadcast the new class to every client
                Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new UpdatePlayerClassPacket(cl.getclass(), cl.getRace(), cl.getEars(), spe.m_20148_()));
            });
        });
        ctx.get().setPacketHandled(true);
    }

}
