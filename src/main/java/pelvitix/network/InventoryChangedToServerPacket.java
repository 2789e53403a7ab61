package pelvitix.network;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-to-server: one stack is rebuilt from the tag and passed to the sender's f_36096_ through
 * m_142503_.
 */
public class InventoryChangedToServerPacket {
    CompoundTag item;
    public InventoryChangedToServerPacket(CompoundTag compoundTag){
        this.item = compoundTag;
    }

    public static InventoryChangedToServerPacket decode(FriendlyByteBuf buffer){
        return new InventoryChangedToServerPacket(buffer.m_130260_());
    }
    public static void encode(InventoryChangedToServerPacket message, FriendlyByteBuf buffer){
        // The whole stack travels as a single compound tag, and decode reads it back the same way.
        buffer.m_130079_(message.item);
    }

    public static void handle(InventoryChangedToServerPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            assert (ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER);
            ServerPlayer spe = ctx.get().getSender();
                spe.f_36096_.m_142503_(ItemStack.m_41712_(message.item));
        });
        ctx.get().setPacketHandled(true);
    }
}
