package pelvitix.network;

import pelvitix.InputEvents;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server-bound packet with no data that makes the server open the abilities screen for the sender
 * through InputEvents, on the main thread.
 */
public class OpenAbilityScreenPacket {
    /**
     * There are no fields, so nothing is written and decode just creates a new instance.
     */
    public static void encode(OpenAbilityScreenPacket msg, FriendlyByteBuf buffer){
    }

    public static OpenAbilityScreenPacket decode(FriendlyByteBuf buffer){
        return new OpenAbilityScreenPacket();
    }

    public static void handle(OpenAbilityScreenPacket msg, Supplier<NetworkEvent.Context> supplier){
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            final ServerPlayer spe = supplier.get().getSender();
            InputEvents.openAbilitiesGui(spe.m_9236_(), spe);
        });
        // Marked handled straight away; the screen opens later, when the queued work runs.
        supplier.get().setPacketHandled(true);
    }
}
