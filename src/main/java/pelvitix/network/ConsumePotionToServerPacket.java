/*
 * Handles a client's request to drink the potion in its potion slot, on the server. The client
 * sends the potion stack, and handle runs on the server's main thread. It checks that stack
 * against the first entry of the player's stored potion slot, drinks it, writes the resulting
 * stack back into the slot and sends it back to that player.
 */
package pelvitix.network;

import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.items.WitcherPotionItem;

import java.util.function.Supplier;

import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class ConsumePotionToServerPacket {
    private final ItemStack potion;
    /**
     * The stack is kept as given, without a copy. decode must read fields in the same order that
     * encode writes them.
     */
    public ConsumePotionToServerPacket(ItemStack itm){
        potion = itm;
    }
    public static ConsumePotionToServerPacket decode(FriendlyByteBuf buffer){
        return new ConsumePotionToServerPacket(buffer.m_130267_());
    }
    public static void encode(ConsumePotionToServerPacket message, FriendlyByteBuf buffer){
        buffer.writeItemStack(message.potion, true);
    }

    public static void handle(ConsumePotionToServerPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            assert (ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER);
            ServerPlayer spe = ctx.get().getSender();
            ItemStack itemStack = message.potion;
            Item potionItem = itemStack.m_41720_();
            // Only the potion that the server holds in the player's potion slot is drunk.
            if(potionItem instanceof WitcherPotionItem item && PlayerSignsCapability.getSigns(spe).map(cap -> ItemStack.m_41728_(itemStack, ItemStack.m_41712_(cap.getPotionSlot().m_128728_(0)))).orElse(false)){
                // The stack passed on is the one the client sent, once it has matched the slot.
                // Whatever state it has after drinking is what the slot keeps below.
                item.drinkPotion(itemStack,spe,true);
                IPlayerSigns signs = PlayerSignsCapability.getSigns(spe).orElse(null);
                if(signs != null){
                    ListTag listTag = new ListTag();
                    listTag.add(itemStack.serializeNBT());
                    signs.setPotionSlot(listTag);
                    // Replying with the same stack keeps the client's potion slot in step with the
                    // server's.
                    Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> spe), new ConsumePotionPacket(itemStack));
                }
            }
        });
        // The packet is marked handled at once, while the queued work runs later on the main
        // thread.
        ctx.get().setPacketHandled(true);
    }
}
