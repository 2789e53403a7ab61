/*
 * Server-to-client transfer of the recipe and trade configuration as one NBT compound, which the
 * handler hands to ModRecipes.deserializeRecipe on the main thread.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.data.crafting.ModRecipes;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class RecipeTradeSyncPacket {

    private final CompoundTag recipeList;

    public RecipeTradeSyncPacket(CompoundTag list) {
        this.recipeList = list;
    }

    public static void encode(RecipeTradeSyncPacket pkt, FriendlyByteBuf buf) {
        // The compound is the whole payload, and decode reads it back with the matching buffer
        // call.
        buf.m_130079_(pkt.recipeList);
    }

    public static RecipeTradeSyncPacket decode(FriendlyByteBuf buf) {
        return new RecipeTradeSyncPacket(buf.m_130260_());
    }

    public static void handle(RecipeTradeSyncPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            WitcherWorld.LOGGER.debug("Reading Recipe/Trade configurations sent from server");
            // Failures are caught and only their message is logged. A bad payload therefore does
            // not stop the task, and the closing debug line still prints.
            try {
                ModRecipes.deserializeRecipe(pkt.recipeList);
            } catch (Exception e) {
                WitcherWorld.LOGGER.error("An error has occurred during the processing with Recipe/Trade list syncing, report this to the server owner.");
                WitcherWorld.LOGGER.error(e.getMessage());
            }
            WitcherWorld.LOGGER.debug("Finished reading Recipe/Trade configurations sent from server");
        });

        // Marked handled at once; the queued deserialisation runs later.
        ctx.get().setPacketHandled(true);
    }
}
