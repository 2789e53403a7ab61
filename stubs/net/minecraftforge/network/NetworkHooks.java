// Stand-in for Forge's NetworkHooks: only what witcherworld calls; not the real class.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.server.ServerLifecycleHooks;

public class NetworkHooks {
    private static Supplier<ServerPlayer> clientPlayer = NetworkHooks::onlyPlayer;
    private static int containerCounter;

    /** The player of the one client in this process: set by the launcher, else the server's only player. */
    public static ServerPlayer getClientPlayer() {
        return clientPlayer.get();
    }

    public static void setClientPlayer(Supplier<ServerPlayer> player) {
        clientPlayer = player;
    }

    private static ServerPlayer onlyPlayer() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return null;
        List<ServerPlayer> players = server.m_6846_().m_11314_();
        return players.size() == 1 ? players.get(0) : null;
    }

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier) {
        openScreen(player, containerSupplier, buf -> {
        });
    }

    /** The server side of opening a menu: the menu is made and becomes the player's open menu; the extra data is written as for the client. */
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        // One counter is shared by every player here; the game keeps one per player, with the same
        // cycle from 1 to 100.
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = containerSupplier.m_7208_(containerCounter, player.m_150109_(), player);
        if (menu == null) return;
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraDataWriter.accept(extraData);
        // Unlike Forge, the menu already open is not closed first and no container-open event is
        // posted.
        player.f_36096_ = menu;
        if (player == getClientPlayer()) openOnClient(menu.m_6772_(), containerCounter, containerSupplier.m_5446_(), extraData);
    }

    /** The client's half (the open-menu message): its copy of the menu is made from the extra data and its screen opens. */
    private static <T extends AbstractContainerMenu> void openOnClient(MenuType<T> type, int windowId, Component title, FriendlyByteBuf extraData) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer local = mc.f_91074_;
        if (type == null || local == null) return;
        MenuScreens.getScreenFactory(type, mc, windowId, title).ifPresent(factory -> {
            T menu = type.create(windowId, local.m_150109_(), extraData);
            Screen screen = (Screen) factory.m_96214_(menu, local.m_150109_(), title);
            local.f_36096_ = menu;
            mc.m_91152_(screen);
        });
    }
}
