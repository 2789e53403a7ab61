// Stand-in for Minecraft's MenuType: only what witcherworld calls; not the real class.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
    private final MenuSupplier<T> constructor;

    public MenuType(MenuSupplier<T> constructor) {
        this.constructor = constructor;
    }

    public T m_39985_(int id, Inventory inventory) {
        return constructor.m_39994_(id, inventory);
    }

    // Forge's create with the extra data the server wrote when opening the menu (plain types ignore it)
    public T create(int id, Inventory inventory, FriendlyByteBuf extraData) {
        // Always drops extraData; Forge hands it to IContainerFactory menus.
        return m_39985_(id, inventory);
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T m_39994_(int id, Inventory inventory);
    }
}
