/*
 * Removes coins from the sending player's inventory on the server, using the packet's item stack
 * both as the item to match and as the count to remove. The handler loops over matching slots,
 * taking from each one until the requested count has been removed.
 */
package pelvitix.network;

import pelvitix.WitcherUtil;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class UpgradeWeaponPacket {
    ItemStack coins;

    public UpgradeWeaponPacket(ItemStack coins) {
        this.coins = coins;
    }

    public static void encode(UpgradeWeaponPacket msg, FriendlyByteBuf buffer) {
        buffer.m_130055_(msg.coins);
    }

    public static UpgradeWeaponPacket decode(FriendlyByteBuf buffer) {
        return new UpgradeWeaponPacket(buffer.m_130267_());
    }

    public static void handle(UpgradeWeaponPacket msg, Supplier<NetworkEvent.Context> supplier) {

        supplier.get().enqueueWork(() -> {
            ServerPlayer spe = supplier.get().getSender();
            int u;
            // total starts at the stack count carried in the packet, for example 10 coins.
            int total = msg.coins.m_41613_();
            // Remove the coins slot by slot until the whole amount is taken
            while(total > 0){
                int temp = 0;
                int toRemove = total;
                u = 0;
                // Each pass looks up a slot again through WitcherUtil.findSlotMatchingItem, then
                // reads how many items that slot holds.
                int slot = WitcherUtil.findSlotMatchingItem(spe.m_150109_(), msg.coins);
                temp = spe.m_150109_().m_8020_(slot).m_41613_();
                // Example: total 10 with a slot holding 6 takes the last branch, removing 6 and
                // leaving 4; a next slot holding 64 takes the middle branch, removing 4 and ending
                // the loop. The first two branches behave the same, removing the whole remainder.
                if(toRemove == temp){
                    spe.m_150109_().m_7407_(slot, toRemove);
                    u = toRemove;
                }else if(toRemove < temp){
                    spe.m_150109_().m_7407_(slot, toRemove);
                    u = toRemove;
                }else if (toRemove > temp){
                    spe.m_150109_().m_7407_(slot, temp);
                    u = temp;
                }
                total -= u;
            }
        });
        supplier.get().setPacketHandled(true);
    }
}
