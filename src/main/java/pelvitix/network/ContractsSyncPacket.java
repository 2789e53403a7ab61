/*
 * Carries a compound tag of contract data and, on receipt, hands it to
 * ModContracts.deserializeContracts on the main thread. Encode writes only the tag, and decode
 * reads that tag back. Decode also keeps the buffer it read from. The handler's log lines describe
 * the data as coming from the server.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.data.quests.contracts.ModContracts;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ContractsSyncPacket {
    private final CompoundTag contractsList;
    /**
     * Only decode sets this. The one-argument constructor passes null, and encode never writes it.
     */
    private final FriendlyByteBuf buf;

    public ContractsSyncPacket(final CompoundTag list) {
        this(list, null);
    }

    public ContractsSyncPacket(final CompoundTag bestiaryList, FriendlyByteBuf buf) {
        this.contractsList = bestiaryList;
        this.buf = buf;
    }

    public static void encode(final ContractsSyncPacket pkt, final FriendlyByteBuf buf) {
        buf.m_130079_(pkt.contractsList);
    }

    public static ContractsSyncPacket decode(final FriendlyByteBuf buf) {
        return new ContractsSyncPacket(buf.m_130260_(), buf);
    }

    public static void handle(final ContractsSyncPacket pkt, final Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
        	
        	WitcherWorld.LOGGER.debug("Reading Contracts configurations sent from server");
        	
            // Exceptions from deserializing are logged with their message instead of propagating,
            // so the closing debug line is still written.
            try {

                ModContracts.deserializeContracts(pkt.contractsList);

            } catch (Exception e) {

            	WitcherWorld.LOGGER.error("An error has occurred during the processing with Contracts list syncing, report this to the server owner.");
            	WitcherWorld.LOGGER.error(e.getMessage());
            }
            
            WitcherWorld.LOGGER.debug("Finised reading Contracts configurations sent from server");
        });
        // Marked handled as soon as the work is queued, before the queued work runs.
        ctx.get().setPacketHandled(true);
    }
}
