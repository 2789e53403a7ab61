package pelvitix.network;

import pelvitix.gui.dimensions.ContainerSelectDimension;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * Server-bound packet with no data that opens the dimension travel menu for the sender.
 * NetworkHooks.openScreen is given an anonymous MenuProvider. That provider builds a
 * ContainerSelectDimension for the window id it is given, and a title from the witcherworld.travel
 * key.
 */
public class OpenTravelPacket {
    public static void encode(OpenTravelPacket msg, FriendlyByteBuf buffer){
    }

    public static OpenTravelPacket decode(FriendlyByteBuf buffer){
        return new OpenTravelPacket();
    }

    public static void handle(OpenTravelPacket msg, Supplier<NetworkEvent.Context> supplier){
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            final ServerPlayer spe = supplier.get().getSender();
            NetworkHooks.openScreen(spe, new MenuProvider() {
                // Builds the server-side menu with a null second argument; the window id and the
                // inventory come from openScreen.
                public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                    return new ContainerSelectDimension(id, null, inventory);
                }

                // The screen's title, built from the witcherworld.travel key.
                public Component m_5446_() {
                    return Component.m_237115_("witcherworld.travel");
                }
            });
        });
        // Marked handled before the queued opening of the screen has run.
        supplier.get().setPacketHandled(true);
    }
}
