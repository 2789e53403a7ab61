/*
 * Holds a screen position plus either an item stack or a list of strings, and the item can be
 * loaded from an NBT list.
 */
package pelvitix.gui.bestiary;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class UsefulSlot{

    public int x;
    public int y;
    protected ItemStack item = ItemStack.f_41583_;
    /**
     * Stays empty unless the strings constructor is used, and the list passed there is stored as
     * is.
     */
    protected List<String> strings = new ArrayList<>();

    public UsefulSlot(@Nonnull ItemStack stack, int x, int y){
        this.setItem(stack);
        this.x = x;
        this.y = y;
    }

    public UsefulSlot(int x, int y){
        this.setItem(ItemStack.f_41583_);
        this.x = x;
        this.y = y;
    }

    /**
     * Leaves the item at its empty default.
     */
    public UsefulSlot(@Nonnull List<String> strings, int x, int y){
        this.strings = strings;
        this.x = x;
        this.y = y;
    }

    public void updatePosition(int newX, int newY){
        this.x = newX;
        this.y = newY;
    }

    public void setItem(@Nonnull ItemStack stack){
        this.item = stack;
    }

    public ItemStack getItem(){
        // Guards against a null item so callers always get a stack.
        if(this.item == null)return ItemStack.f_41583_;
        return this.item;
    }

    // keeps the last non-empty stack in the list
    public void fromTag(ListTag nbtTagList){
        // A null list does nothing. Empty stacks are skipped, so if every entry is empty the
        // current item stays.
        if(nbtTagList == null)return;
        for (int i = 0; i < nbtTagList.size(); i++){
            ItemStack stack = ItemStack.m_41712_(nbtTagList.m_128728_(i));
            if(!stack.m_41619_()) this.setItem(stack);
        }
    }
}
