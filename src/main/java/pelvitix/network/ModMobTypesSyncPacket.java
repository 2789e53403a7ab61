/*
 * Server-to-client transfer of mob type configuration as one NBT compound plus a flag. The flag
 * chooses which registry the compound fills. The handler runs on the main thread and passes the
 * compound to CustomModMobTypes when custom is true, and to ModMobTypes otherwise.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.data.mobTypes.customTypes.CustomModMobTypes;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries either the mob types or, when custom is set, the custom mob types.
 */
public class ModMobTypesSyncPacket {

    private final CompoundTag mobTypesList;
    private final boolean custom;

    public ModMobTypesSyncPacket(CompoundTag list, boolean custom) {
        this.mobTypesList = list;
        this.custom = custom;
    }

    /**
     * The compound is written before the flag, matching the order decode reads them.
     */
    public static void encode(ModMobTypesSyncPacket pkt, FriendlyByteBuf buf) {
        buf.m_130079_(pkt.mobTypesList);
        buf.writeBoolean(pkt.custom);
    }

    public static ModMobTypesSyncPacket decode(FriendlyByteBuf buf) {
        return new ModMobTypesSyncPacket(buf.m_130260_(), buf.readBoolean());
    }

    public static void handle(ModMobTypesSyncPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            WitcherWorld.LOGGER.debug("Reading Mob Type Data configurations sent from server");
            // Any exception from deserialising is caught, so the queued task ends normally. Only
            // the exception's message is logged, not its stack trace.
            try {
                if (pkt.custom) {
                    CustomModMobTypes.deserializeMobTypes(pkt.mobTypesList);
                } else {
                    ModMobTypes.deserializeMobTypes(pkt.mobTypesList);
                }
            } catch (Exception e) {
                WitcherWorld.LOGGER.error("An error has occurred during the processing with Mob Type Data list syncing, report this to the server owner.");
                WitcherWorld.LOGGER.error(e.getMessage());
            }
            WitcherWorld.LOGGER.debug("Finished reading Mob Type Data configurations sent from server");
        });

        // Marked handled at once, because enqueueWork only schedules the deserialisation for later
        // on the main thread.
        ctx.get().setPacketHandled(true);
    }
}
