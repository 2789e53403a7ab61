// Stand-in for Minecraft's MultiPlayerGameMode: only what witcherworld calls; not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraftforge.network.NetworkHooks;

/** The client's actions on open menus: the click packets, which the server applies to the player's menu with that id; its changes come back. */
public class MultiPlayerGameMode {
    public MultiPlayerGameMode(Minecraft minecraft) {
    }

    // handleInventoryMouseClick: the client's menu predicts the click, then the server does it
    public void m_171799_(int containerId, int slotId, int mouseButton, ClickType clickType, Player player) {
        AbstractContainerMenu menu = player.f_36096_;
        if (menu == null || menu.f_38840_ != containerId) return;
        menu.m_150399_(slotId, mouseButton, clickType, player);
        AbstractContainerMenu server = serverMenu(containerId);
        if (server == null || slotId != -1 && slotId != -999 && (slotId < 0 || slotId >= server.f_38839_.size())) return;
        server.m_150399_(slotId, mouseButton, clickType, NetworkHooks.getClientPlayer());
        server.m_38946_();
    }

    // handleInventoryButtonClick: only sent; the server presses the button on its menu
    public void m_105208_(int containerId, int buttonId) {
        AbstractContainerMenu server = serverMenu(containerId);
        if (server != null && server.m_6366_(NetworkHooks.getClientPlayer(), buttonId)) server.m_38946_();
    }

    /** The server player's open menu, if it is the one with that id and the player may still use it. */
    private static AbstractContainerMenu serverMenu(int containerId) {
        ServerPlayer player = NetworkHooks.getClientPlayer();
        AbstractContainerMenu menu = player == null ? null : player.f_36096_;
        return menu != null && menu.f_38840_ == containerId && menu.m_6875_(player) ? menu : null;
    }
}
