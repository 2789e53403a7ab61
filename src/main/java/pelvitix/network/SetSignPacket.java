/*
 * Server-bound selection of the current sign. The Signs value goes through the buffer as an enum.
 * On the main thread the handler stores it in the sender's signs capability. It then replies to
 * that player alone with an UpdatePlayerSignsPacket carrying the updated state.
 */
package pelvitix.network;

import pelvitix.Signs;
import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.capability.signs.UpdatePlayerSignsPacket;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Selects the sign chosen on the spell wheel.
 */
public class SetSignPacket {
    private final Signs sign;

    public SetSignPacket(Signs sign) {
        this.sign = sign;
    }

    public static void encode(SetSignPacket msg, FriendlyByteBuf buffer){
        // decode reads the value back using the Signs class, so both ends must agree on the Signs
        // enum.
        buffer.m_130068_(msg.sign);
    }

    public static SetSignPacket decode(FriendlyByteBuf buffer){
        return new SetSignPacket(buffer.m_130066_(Signs.class));
    }

    public static void handle(SetSignPacket msg, Supplier<NetworkEvent.Context> supplier){
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            final ServerPlayer spe = supplier.get().getSender();
            final IPlayerSigns signs = PlayerSignsCapability.getSigns(spe).orElse(null);
            // Without the capability the selection is dropped and no update is sent back.
            if (signs != null) {
                signs.setCurrentSign(msg.sign);
                // PacketDistributor.PLAYER sends only to the sender, not to other clients.
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> spe), new UpdatePlayerSignsPacket(signs));
            }
        });
        supplier.get().setPacketHandled(true);
    }
}
