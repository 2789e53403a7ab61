/*
 * Crafts or trades an item on the server from a client's recipe request. The client names the item
 * and lists its ingredients in order. handle looks for a server recipe with the same item id and
 * the same ingredients, in the same order and counts, each of which the player holds. On a match
 * it takes the ingredients out slot by slot and builds a fresh stack of the crafted item. For
 * trades it carries over the tag of a consumed armor or weapon, then gives the result to the
 * player or drops it.
 */
package pelvitix.network;

import pelvitix.WitcherUtil;
import pelvitix.data.crafting.ModRecipes;
import pelvitix.data.crafting.categories.ModCategories;
import pelvitix.items.WitcherArmor;
import pelvitix.items.WitcherWeapon;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class CustomCraftingPacket {
    ItemStack craftedItem;
    int totalItems;
    ItemStack[] reqItems;
    /**
     * totalItems must equal req.length. encode writes totalItems and then every stack, and decode
     * reads back exactly totalItems stacks, so any other count would misread the rest of the
     * buffer.
     */
    public CustomCraftingPacket(ItemStack crafted,int total, ItemStack... req){
        craftedItem = crafted;
        totalItems = total;
        reqItems = req;
    }
    public static void encode(CustomCraftingPacket msg, FriendlyByteBuf buffer){
        buffer.m_130055_(msg.craftedItem);
        buffer.writeInt(msg.totalItems);
        for(int i = 0; i < msg.reqItems.length; i++){
            buffer.m_130055_(msg.reqItems[i]);
        }
    }
    public static CustomCraftingPacket decode(FriendlyByteBuf buffer){
        ItemStack crafted = buffer.m_130267_();
        int count = buffer.readInt();
        List<ItemStack> itms = new ArrayList<>();
        for(int i = 0; i < count; i++){
            itms.add(buffer.m_130267_());
        }
        ItemStack[] req = itms.toArray(ItemStack[]::new);
        return new CustomCraftingPacket(crafted,count,req);
    }
    public static void handle(CustomCraftingPacket msg, Supplier<NetworkEvent.Context> supplier){
        supplier.get().enqueueWork(()->{
            assert (supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER);
            ServerPlayer spe = supplier.get().getSender();
            // Only a recipe the server has for this item with exactly these ingredients, all held by the player
            ModRecipes recipe = null;
            for(ModRecipes en : ModRecipes.AllRecipes){
                // The item is matched by its registry key as a string. The ingredient count must
                // match before any ingredient is compared, so a shorter or longer list never
                // matches.
                boolean ok = en.getItemId().equals(String.valueOf(ForgeRegistries.ITEMS.getKey(msg.craftedItem.m_41720_()))) && en.getIngredients().size() == msg.reqItems.length;
                for(int i = 0; ok && i < msg.reqItems.length; i++){
                    ItemStack ing = en.getIngredients().get(i);
                    // Each position compares the item and count against the recipe's ingredient at
                    // the same index. It also requires the player to hold at least that many of
                    // the item. The first recipe that passes every position is used.
                    ok = ing.m_41720_() == msg.reqItems[i].m_41720_() && ing.m_41613_() == msg.reqItems[i].m_41613_() && spe.m_150109_().m_18947_(ing.m_41720_()) >= ing.m_41613_();
                }
                if(ok){
                    recipe = en;
                    break;
                }
            }
            if(recipe == null) return;
            CompoundTag tag = null;
            // These counts come from the message, and they equal the recipe's counts because every
            // position matched above.
            for(int i = 0; i < msg.reqItems.length; i++){
                int total = msg.reqItems[i].m_41613_();
                // Each pass takes from one matching slot as many items as it holds, up to what is
                // still owed. For example, needing 10 with 6 in the first slot removes 6, and the
                // next pass finds another slot for the last 4.
                while(total > 0){
                    int temp =0;
                    int toRemove = total;
                    int u =0;
                    int slot = WitcherUtil.findSlotMatchingItem(spe.m_150109_(),msg.reqItems[i]);
                    temp = spe.m_150109_().m_8020_(slot).m_41613_();
                    // If several consumed stacks are armor or weapons, the tag of the last one
                    // seen is the one kept.
                    if(spe.m_150109_().m_8020_(slot).m_41720_() instanceof WitcherArmor || spe.m_150109_().m_8020_(slot).m_41720_() instanceof WitcherWeapon){
                        tag = spe.m_150109_().m_8020_(slot).m_41784_();
                    }
                    if(toRemove == temp){
                        spe.m_150109_().m_7407_(slot,toRemove);
                        u = toRemove;
                    }else if(toRemove < temp){
                        spe.m_150109_().m_7407_(slot,toRemove);
                        u = toRemove;
                    }
                    else if(toRemove > temp){
                        spe.m_150109_().m_7407_(slot,temp);
                        u = temp;
                    }
                    total -= u;
                }
            }
            // Only the item is taken from the client's stack. Its count and tag are not used.
            ItemStack crafted = new ItemStack(msg.craftedItem.m_41720_());
            // A trade's armor or weapon keeps the tag of the consumed one, as on the client
            String category = recipe.getCategory();
            if(tag != null && (crafted.m_41720_() instanceof WitcherArmor || crafted.m_41720_() instanceof WitcherWeapon)
                    && ModCategories.AllCategories.stream().anyMatch(c -> c.getCategoryId().equals(category) && c.getCraftingOrTrade().equals("trading"))){
                crafted.m_41751_(tag);
            }
            // If that call returns false, the result is spawned as an item entity at the player's
            // position instead.
            if(!spe.m_150109_().m_36054_(crafted)){
                ItemEntity itm = new ItemEntity(spe.m_9236_(),spe.m_20185_(),spe.m_20186_(),spe.m_20189_(),crafted);
                spe.m_9236_().m_7967_(itm);
            }
        });
        supplier.get().setPacketHandled(true);
    }
}
