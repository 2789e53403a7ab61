/*
 * Carries one NBT compound to the receiver, which passes it to ModBestiary.deserializeBestiarty
 * inside queued work. The compound is the whole payload, so the single write in encode and the
 * single read in decode must stay matched.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.data.quests.contracts.ModBestiary;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class BestiarySyncPacket {

    private final CompoundTag bestiaryList;
    private final FriendlyByteBuf buf;

    /**
     * On the sending side no buffer exists yet, so null is stored.
     */
    public BestiarySyncPacket(CompoundTag list) {
        this(list, null);
    }

    public BestiarySyncPacket(CompoundTag bestiaryList, FriendlyByteBuf buf) {
        this.bestiaryList = bestiaryList;
        this.buf = buf;
    }

    public static void encode(BestiarySyncPacket pkt, FriendlyByteBuf buf) {
        buf.m_130079_(pkt.bestiaryList);
    }

    public static BestiarySyncPacket decode(FriendlyByteBuf buf) {
        return new BestiarySyncPacket(buf.m_130260_(), buf);
    }

    public static void handle(BestiarySyncPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // Deserialisation runs in the queued work rather than on the network thread. Any exception
        // is caught and logged, so a bad compound produces only error lines instead of escaping
        // the task.
        ctx.get().enqueueWork(() -> {
            WitcherWorld.LOGGER.debug("Reading Mob Type Data configurations sent from server");
            try {
                ModBestiary.deserializeBestiarty(pkt.bestiaryList);
            } catch (Exception e) {
                WitcherWorld.LOGGER.error("An error has occurred during the processing with Mob Type Data list syncing, report this to the server owner.");
                WitcherWorld.LOGGER.error(e.getMessage());
            }
            WitcherWorld.LOGGER.debug("Finised reading Mob Type Data configurations sent from server");
        });

        ctx.get().setPacketHandled(true);
    }
}
