/*
 * Holds a player's items as a list indexed by slot, filled at construction from the given
 * Inventory. serializeNBT writes one compound per stack under "Items". deserializeNBT builds a
 * fresh list from those entries and installs it through setItems, so list order is slot order.
 * setItems and copyFrom keep the given list object itself, so two instances can share and mutate
 * the same list.
 */
package pelvitix.capability.items;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class PlayerInventory implements IPlayerInventory {

    private   List<ItemStack> items;
    @Nullable
    private final Player ent;

    /**
     * Copies each slot in order from index 0 up to inv.m_6643_(); when inv is null, items stays
     * null and getItems returns null.
     */
    public PlayerInventory(Player en, Inventory inv) {
        List<ItemStack> temp = new ArrayList<>();
        if(inv !=null){
            for(int i=0; i<inv.m_6643_(); i++){
                temp.add(inv.m_8020_(i));
            }
            items=temp;
        }
        this.ent=en;
    }
    @Override
    public void addItem(ItemStack itm, int slot) {
        items.set(slot,itm);
    }

    @Override
    public void removeItem(int slot) {
        items.set(slot,ItemStack.f_41583_);
    }

    @Override
    public void setItems(List<ItemStack> itms) {
        this.items = itms;
    }

    @Override
    public List<ItemStack> getItems() {
        return this.items;
    }

    @Override
    public Player getEntity() {
        return ent;
    }

    @Override
    public void copyFrom(@NotNull IPlayerInventory other) {
        if (other == null){
            return;
        }
        items=other.getItems();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();

        ListTag list = new ListTag();

        // Each entry stores the item's registry key as a string and its count, plus the stack's
        // m_41783_() tag only when that tag is non-null.
        for (ItemStack s : this.getItems()) {
            CompoundTag i = new CompoundTag();
            i.m_128359_("item", ForgeRegistries.ITEMS.getKey(s.m_41720_()).toString());
            i.m_128405_("count", s.m_41613_());
            if (s.m_41783_() != null) i.m_128365_("tag", s.m_41783_());
            list.add(i);
        }

        nbt.m_128365_("Items",list);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        ListTag itms = nbt.m_128437_("Items", 10);

        List<ItemStack> temp = new ArrayList<>();
        for (int i = 0; i < itms.size(); i++) {

            CompoundTag s = itms.m_128728_(i);

            ItemStack stack = new ItemStack((ItemLike) ForgeRegistries.ITEMS.getValue(new ResourceLocation(s.m_128461_("item"))));
            stack.m_41764_( s.m_128451_("count"));
            stack.m_41751_((CompoundTag) s.m_128423_("tag"));
            temp.add(stack);
        }
        this.setItems(temp);
    }
}
