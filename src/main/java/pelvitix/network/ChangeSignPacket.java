/*
 * An empty client-to-server message that moves the sender to the next sign and sends the resulting
 * signs state back to that player only.
 */
package pelvitix.network;

import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.capability.signs.UpdatePlayerSignsPacket;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class ChangeSignPacket {
    public static void encode(ChangeSignPacket msg, FriendlyByteBuf buffer){
    }

    public static ChangeSignPacket decode(FriendlyByteBuf buffer){
        return new ChangeSignPacket();
    }

    public static void handle(ChangeSignPacket msg, Supplier<NetworkEvent.Context> supplier){
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            final ServerPlayer spe = supplier.get().getSender();
            final IPlayerSigns signs = PlayerSignsCapability.getSigns(spe).orElse(null);
            if (signs != null) {
                // Passes one above the current ordinal, so ordinal 2 gives 3; what happens for a
                // value past the last sign is left to setNextSign.
                signs.setNextSign(signs.getCurrentSign().ordinal() + 1);
            }
            // The send comes after setNextSign, so the packet is built from the changed state.
            Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> spe), new UpdatePlayerSignsPacket(signs));
        });
        supplier.get().setPacketHandled(true);
    }
}
