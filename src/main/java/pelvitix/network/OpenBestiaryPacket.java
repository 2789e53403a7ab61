package pelvitix.network;

import pelvitix.InputEvents;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server-bound packet with no data that makes the server open the bestiary for the sender through
 * InputEvents, passing an empty mob argument and running the call on the main thread.
 */
public class OpenBestiaryPacket {
    /**
     * With no fields, encode writes nothing and decode creates a fresh instance without reading,
     * so the payload is empty.
     */
    public static void encode(OpenBestiaryPacket msg, FriendlyByteBuf buffer){
    }

    public static OpenBestiaryPacket decode(FriendlyByteBuf buffer){
        return new OpenBestiaryPacket();
    }

    public static void handle(OpenBestiaryPacket msg, Supplier<NetworkEvent.Context> supplier){
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            final ServerPlayer spe = supplier.get().getSender();
            // Opened from the key, so no mob is selected
            InputEvents.openBestiaryGui(spe.m_9236_(), spe, "");
        });
        supplier.get().setPacketHandled(true);
    }
}
