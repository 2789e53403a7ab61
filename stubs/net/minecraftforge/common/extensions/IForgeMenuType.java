// Stand-in for Forge's IForgeMenuType: only what witcherworld calls; not the real class.
package net.minecraftforge.common.extensions;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.IContainerFactory;

public interface IForgeMenuType<T> {
    /** A menu type whose client side is made by the factory, with the server's extra data. */
    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
        return new MenuType<T>((id, inv) -> factory.create(id, inv, null)) {
            @Override
            public T create(int id, Inventory inventory, FriendlyByteBuf extraData) {
                return factory.create(id, inventory, extraData);
            }
        };
    }
}
