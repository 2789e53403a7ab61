/*
 * Declares the contract for a per-player, slot-indexed item list: slot add and remove, whole-list
 * replacement, owner lookup, copying from another instance, and CompoundTag persistence.
 */
package pelvitix.capability.items;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.INBTSerializable;

public interface IPlayerInventory extends INBTSerializable<CompoundTag> {


    void addItem(ItemStack itm, int slot);
    void removeItem(int slot);
    void setItems(List<ItemStack> itms);
    List<ItemStack> getItems();
    Player getEntity();
    void copyFrom(@Nonnull IPlayerInventory other);

}
