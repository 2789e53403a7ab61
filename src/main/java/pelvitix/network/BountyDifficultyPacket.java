/*
 * Sends a list of contract difficulty values and a block position to the server, which writes the
 * first six values into the TileBountyBoard at that position. encode writes the int list and then
 * the position, and decode reads them back in that same order.
 */
package pelvitix.network;

import pelvitix.blocks.TileBountyBoard;

import it.unimi.dsi.fastutil.ints.IntList;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class BountyDifficultyPacket {
    IntList diff;
    BlockPos pos;


    public BountyDifficultyPacket(IntList diff, BlockPos pos){
        this.diff = diff;
        this.pos = pos;
    }

    public static void encode(BountyDifficultyPacket msg, FriendlyByteBuf buffer){
        buffer.m_178345_(msg.diff);
        buffer.m_130064_(msg.pos);
    }

    public static BountyDifficultyPacket decode(FriendlyByteBuf buffer){
        return new BountyDifficultyPacket(buffer.m_178338_(), buffer.m_130135_());
    }

    public static void handle(BountyDifficultyPacket msg, Supplier<NetworkEvent.Context> supplier){
        final IntList diff = msg.diff;
        final BlockPos pos = msg.pos;
        supplier.get().enqueueWork(() -> {
            // The assert runs only when Java assertions are enabled; otherwise the direction is
            // not checked here.
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            final ServerPlayer spe = supplier.get().getSender();
            // Any null, or a list shorter than six, ends the handler with no change; a list of
            // five, for example, changes nothing.
            if (spe == null || pos == null || diff == null || diff.size() < 6) {
                return;
            }
            if (!spe.m_9236_().m_46749_(pos)) {
                return;
            }
            // Only a TileBountyBoard block entity at pos is accepted; any other block entity, or
            // none, returns early.
            if (!(spe.m_9236_().m_7702_(pos) instanceof TileBountyBoard tile)) {
                return;
            }
            // Only indices 0 to 5 are copied; with an eight-entry list, entries 6 and 7 are
            // ignored.
            tile.diffContracts.set(0, diff.getInt(0));
            tile.diffContracts.set(1, diff.getInt(1));
            tile.diffContracts.set(2, diff.getInt(2));
            tile.diffContracts.set(3, diff.getInt(3));
            tile.diffContracts.set(4, diff.getInt(4));
            tile.diffContracts.set(5, diff.getInt(5));
        });
        supplier.get().setPacketHandled(true);
    }
}
