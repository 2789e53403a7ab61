/*
 * Keeps the player's potion slot, stored in the signs capability, in step when the client moves
 * stacks between that slot and the carried stack. The client sends the stack it now carries. The
 * server swaps its own slot and carried stacks only if that stack matches the slot.
 */
package pelvitix.network;

import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.items.WitcherPotionItem;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class InventoryChangedToServerPacket {
    CompoundTag item;
    public InventoryChangedToServerPacket(CompoundTag compoundTag){
        this.item = compoundTag;
    }

    public static InventoryChangedToServerPacket decode(FriendlyByteBuf buffer){
        return new InventoryChangedToServerPacket(buffer.m_130260_());
    }
    public static void encode(InventoryChangedToServerPacket message, FriendlyByteBuf buffer){
        buffer.m_130079_(message.item);
    }

    public static void handle(InventoryChangedToServerPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            assert (ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER);
            ServerPlayer spe = ctx.get().getSender();
            // The inventory screen's potion slot and the carried stack swap the server's own stacks: only when the
            // client's new carried stack is what the slot holds, and the slot takes only a potion or nothing.
            PlayerSignsCapability.getSigns(spe).ifPresent(signs -> {
                ItemStack carried = spe.f_36096_.m_142621_();
                ItemStack slot = ItemStack.m_41712_(signs.getPotionSlot().m_128728_(0));
                // Example: the slot holds a potion and the cursor is empty. The client picks the
                // potion up and sends it, the match passes, the slot becomes empty and the
                // server's carried stack becomes the potion. If the player carries a non-potion,
                // the check fails and both stay as they were.
                if (ItemStack.m_41728_(slot, ItemStack.m_41712_(message.item)) && (carried.m_41619_() || carried.m_41720_() instanceof WitcherPotionItem)) {
                    ListTag listTag = new ListTag();
                    // The slot is stored as a one-element list, the same shape that is read from
                    // index 0 above.
                    listTag.add(carried.serializeNBT());
                    signs.setPotionSlot(listTag);
                    spe.f_36096_.m_142503_(slot);
                }
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
