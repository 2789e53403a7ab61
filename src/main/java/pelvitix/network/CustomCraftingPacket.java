package pelvitix.network;

import pelvitix.WitcherUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-to-server craft. It takes each required stack's count out of the sender's inventory, then
 * gives the crafted item.
 */
public class CustomCraftingPacket {
    ItemStack craftedItem;
    int totalItems;
    ItemStack[] reqItems;
    public CustomCraftingPacket(ItemStack crafted,int total, ItemStack... req){
        craftedItem = crafted;
        totalItems = total;
        reqItems = req;
    }
    /**
     * Wire order is crafted stack, count, then the required stacks. decode reads exactly count
     * stacks, so totalItems must equal reqItems.length.
     */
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
            for(int i = 0; i < msg.reqItems.length; i++){
                int total = msg.reqItems[i].m_41613_();
                // Drains matching slots one after another until the full count is gone. For
                // example, needing 10 with 6 in the first match removes 6, then 4 from the next
                // match.
                while(total > 0){
                    int temp =0;
                    int toRemove = total;
                    int u =0;
                    int slot = WitcherUtil.findSlotMatchingItem(spe.m_150109_(),msg.reqItems[i]);
                    temp = spe.m_150109_().m_8020_(slot).m_41613_();
                    // Each pass removes the smaller of what is still needed and what the slot
                    // holds.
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
            // When the add call returns false, the crafted item is spawned as an ItemEntity at the
            // player's position.
            if(!spe.m_150109_().m_36054_(msg.craftedItem)){
                ItemEntity itm = new ItemEntity(spe.m_9236_(),spe.m_20185_(),spe.m_20186_(),spe.m_20189_(),msg.craftedItem);
                spe.m_9236_().m_7967_(itm);
            }
        });
        supplier.get().setPacketHandled(true);
    }
}
