/*
 * Carries one item stack to the client, which stores it as a one-entry list in the potion slot of
 * the signs capability of the player from WitcherWorld.getProxy().getPlayer(). encode uses Forge's
 * writeItemStack with true and decode reads with m_130267_, so the two must stay paired.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class ConsumePotionPacket {
    private final ItemStack potion;
    public ConsumePotionPacket(ItemStack potion) {
        this.potion = potion;
    }

    public static ConsumePotionPacket decode(FriendlyByteBuf buffer) {
        return new ConsumePotionPacket(buffer.m_130267_());
    }

    public static void encode(ConsumePotionPacket message, FriendlyByteBuf buffer) {
        buffer.writeItemStack(message.potion, true);
    }

    public static void handle(ConsumePotionPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The lookup gives an empty Optional when there is no client world for the reception
            // side, and then nothing is stored.
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
            optionalLevel.ifPresent(world -> {

                PlayerSignsCapability.getSigns(WitcherWorld.getProxy().getPlayer()).ifPresent((IPlayerSigns sign) -> {

                    // A new list is made for every message, so the slot is given only this potion
                    // and never earlier ones.
                    ListTag listTag = new ListTag();
                    listTag.add(message.potion.serializeNBT());
                    sign.setPotionSlot(listTag);
                    ((PlayerSigns)sign).setPotionSlot(listTag);
                });
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
