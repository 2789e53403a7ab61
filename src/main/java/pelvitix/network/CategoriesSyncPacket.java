/*
 * Moves one NBT compound of category data to the receiving side, where
 * ModCategories.deserializeCategory reads it inside queued work. The compound is the whole
 * payload, so the single write in encode and the single read in decode must stay matched.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.data.crafting.categories.ModCategories;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class CategoriesSyncPacket {

    private final CompoundTag categoryList;
    private final FriendlyByteBuf buf;

    /**
     * Used when building the message to send; the buffer slot stays null until decode fills it.
     */
    public CategoriesSyncPacket(CompoundTag list) {
        this(list, null);
    }

    public CategoriesSyncPacket(CompoundTag categoryList, FriendlyByteBuf buf) {
        this.categoryList = categoryList;
        this.buf = buf;
    }

    public static void encode(CategoriesSyncPacket pkt, FriendlyByteBuf buf) {
        buf.m_130079_(pkt.categoryList);
    }

    public static CategoriesSyncPacket decode(FriendlyByteBuf buf) {
        return new CategoriesSyncPacket(buf.m_130260_(), buf);
    }

    public static void handle(CategoriesSyncPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            WitcherWorld.LOGGER.debug("Reading Categories configurations sent from server");
            // The try block keeps a failing compound from throwing out of the task: the error and
            // its message are logged, and the closing debug line still runs.
            try {
                ModCategories.deserializeCategory(pkt.categoryList);
            } catch (Exception e) {
                WitcherWorld.LOGGER.error("An error has occurred during the processing with Category list syncing, report this to the server owner.");
                WitcherWorld.LOGGER.error(e.getMessage());
            }
            WitcherWorld.LOGGER.debug("Finised reading Categories configurations sent from server");
        });

        ctx.get().setPacketHandled(true);
    }
}
