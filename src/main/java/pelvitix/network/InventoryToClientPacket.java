/*
 * Sends a compound tag of items together with a player's UUID. On the client, this replaces that
 * player's IPlayerInventory item list. Encode writes the tag and then the UUID, and decode reads
 * them back in that same order. On the main thread, handle scans the players in the client level
 * for the matching UUID. It rebuilds the stacks with playerChanged and passes the new list to
 * setItems.
 */
package pelvitix.network;

import pelvitix.capability.items.IPlayerInventory;
import pelvitix.capability.items.PlayerInvetoryCapability;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class InventoryToClientPacket {
    private final CompoundTag itemList;
    /**
     * Not final, but only the constructor assigns it.
     */
    private UUID uuid;


    public InventoryToClientPacket(CompoundTag itemList, UUID pl) {
    	this.itemList = itemList;
    	
    	uuid = pl;
    }

    public static void encode(InventoryToClientPacket pkt, FriendlyByteBuf buf) {
        buf.m_130079_(pkt.itemList);
        // The UUID follows the tag, so decode must read the tag first or the bytes would be
        // misread.
        buf.m_130077_(pkt.uuid);
    }

    public static InventoryToClientPacket decode(FriendlyByteBuf buf) {
        return new InventoryToClientPacket(buf.m_130260_(),buf.m_130259_());
    }


    public static void handle(InventoryToClientPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Make sure it's only executed on the physical client
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
            // Outside the client, CLIENTWORLD is empty, so no inventory is touched.
            optionalLevel.ifPresent(world -> {
            	
            	// The loop does not stop at a match, so every player in the level is compared.
            	for(Iterator<? extends Player> iterator = world.m_6907_().iterator(); iterator.hasNext();) {
            		Player sp = iterator.next();
            		
            		if(sp.m_20148_().equals(pkt.uuid)) {
            			        			
            			IPlayerInventory pi = PlayerInvetoryCapability.getInventory(sp).orElse(null);
            			
            			// A player without the inventory capability is skipped silently.
            			if(pi != null) {
            				// setItems receives a newly built list, so stacks held before are not
            				// reused.
            				pi.setItems(playerChanged(pkt.itemList));
            			}
            			
            		}
            	}
            });
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Each compound in "Items" becomes one stack, in list order. Its "item" name is looked up in
     * the Forge item registry, and its "count" and "tag" are applied. An entry naming
     * "minecraft:stick" with count 5 gives one stack of five sticks.
     */
    public static List<ItemStack> playerChanged(CompoundTag tag){
        ListTag itms = tag.m_128437_("Items", 10);
        List<ItemStack> temp = new ArrayList<>();
        for (int i = 0; i < itms.size(); i++) {
            CompoundTag s = itms.m_128728_(i);
            ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(s.m_128461_("item"))));
            stack.m_41764_(s.m_128451_("count"));
            stack.m_41751_((CompoundTag) s.m_128423_("tag"));
            temp.add(stack);
        }
        return temp;
    }
}
