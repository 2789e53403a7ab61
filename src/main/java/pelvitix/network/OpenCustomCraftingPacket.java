package pelvitix.network;

import pelvitix.InputEvents;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server-bound packet with no data that makes the server open the custom crafting screen for the
 * sender through InputEvents, with an empty profession string, on the main thread.
 */
public class OpenCustomCraftingPacket {
    /**
     * With no fields, encode writes nothing and decode builds a new instance without reading any
     * bytes.
     */
    public static void encode(OpenCustomCraftingPacket msg, FriendlyByteBuf buffer){
    }

    public static OpenCustomCraftingPacket decode(FriendlyByteBuf buffer){
        return new OpenCustomCraftingPacket();
    }

    public static void handle(OpenCustomCraftingPacket msg, Supplier<NetworkEvent.Context> supplier){
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            final ServerPlayer spe = supplier.get().getSender();
            // Opened from the key, so no villager profession applies
            InputEvents.openCraftingGui(spe.m_9236_(), spe, "");
        });
        // Set before the queued work has run, since enqueueWork only schedules the opening of the
        // screen.
        supplier.get().setPacketHandled(true);
    }
}
