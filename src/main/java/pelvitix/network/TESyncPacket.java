package pelvitix.network;

import pelvitix.gui.post.ContainerPostName;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries a block entity's data either way: a client sends its edits to the server, the server
 * sends its state to the clients tracking the chunk.
 */
public class TESyncPacket {

    private final BlockPos pos;
    private final CompoundTag tag;

    public TESyncPacket(BlockPos pos, CompoundTag tag) {
        this.pos = pos;
        this.tag = tag;
    }

    public static void encode(TESyncPacket msg, FriendlyByteBuf buffer) {
        buffer.m_130064_(msg.pos);
        buffer.m_130079_(msg.tag);
    }

    public static TESyncPacket decode(FriendlyByteBuf buffer) {
        // Reads the position and then the tag, in the same order encode writes them.
        return new TESyncPacket(buffer.m_130135_(), buffer.m_130260_());
    }

    public static void handle(TESyncPacket msg, Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() -> {
            // The sender is only set on the server
            // A player may only write the block whose name menu he has open.
            if (supplier.get().getSender() != null && !(supplier.get().getSender().f_36096_ instanceof ContainerPostName menu && menu.position.equals(msg.pos))) {
                return;
            }
            // The server finds pos in the sender's own level. The client uses its client world.
            Optional<Level> level = supplier.get().getSender() != null
                    ? Optional.of(supplier.get().getSender().m_9236_())
                    : LogicalSidedProvider.CLIENTWORLD.get(supplier.get().getDirection().getReceptionSide());
            level.ifPresent(world -> {
                BlockEntity be = world.m_7702_(msg.pos);
                // With no block entity at pos, the tag is dropped and nothing is marked.
                if (be != null) {
                    be.handleUpdateTag(msg.tag);
                    be.m_6596_();
                }
            });
        });
        supplier.get().setPacketHandled(true);
    }
}
