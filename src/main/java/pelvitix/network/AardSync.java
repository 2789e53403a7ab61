package pelvitix.network;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

/**
 * Syncs the aard state of an entity from the server to the client.
 */
public class AardSync {

    private final int entityID;
    private final boolean active;

    /**
     * bool is unboxed here, so a null argument throws.
     */
    public AardSync(int entityID, Boolean bool) {
        this.entityID = entityID;
        this.active = bool;
    }

    public static AardSync decode(FriendlyByteBuf buff) {
        return new AardSync(buff.readInt(), buff.readBoolean());
    }

    /**
     * The field order must match decode: the int id first, then the boolean.
     */
    public static void encode(AardSync msg, FriendlyByteBuf buff) {
        buff.writeInt(msg.entityID);
        buff.writeBoolean(msg.active);
    }

    public static void handle(final AardSync msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            // The world is taken for the side that received the packet; when none is present, the
            // message is dropped.
            Optional<Level> optionalWorld = LogicalSidedProvider.CLIENTWORLD.get(contextSupplier.get().getDirection().getReceptionSide());
            optionalWorld.ifPresent(world -> {
                //get the client world entity using the supplied id
                Entity clientEntity = world.m_6815_(msg.entityID);
                //first check if the entity is a living entity
                if (clientEntity instanceof LivingEntity) {
                    // Missing or non-living ids are ignored. The flag is stored under
                    // witcher_onAard in the entity's persistent data.
                    LivingEntity clientLivingEntity = (LivingEntity) world.m_6815_(msg.entityID);
                    //now let's set aard data to client living entity
                    clientLivingEntity.getPersistentData().m_128379_("witcher_onAard", msg.active);
                }
            });
        });
        // Marked handled at once; the queued work runs later on the main thread.
        contextSupplier.get().setPacketHandled(true);
    }
}
