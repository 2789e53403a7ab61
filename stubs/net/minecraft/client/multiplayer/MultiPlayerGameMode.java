// Stand-in for Minecraft's MultiPlayerGameMode: only what witcherworld calls; not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;

/** The client's actions on open menus, applied to the player's menu when the ids match. */
public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    // handleInventoryMouseClick
    public void m_171799_(int containerId, int slotId, int mouseButton, ClickType clickType, Player player) {
        AbstractContainerMenu menu = player.f_36096_;
        if (menu != null && menu.f_38840_ == containerId)
            menu.m_150399_(slotId, mouseButton, clickType, player);
    }

    // handleInventoryButtonClick
    public void m_105208_(int containerId, int buttonId) {
        Player player = this.minecraft.f_91074_;
        AbstractContainerMenu menu = player == null ? null : player.f_36096_;
        if (menu != null && menu.f_38840_ == containerId)
            menu.m_6366_(player, buttonId);
    }
}
