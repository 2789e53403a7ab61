/*
 * Client-bound packet that mirrors whether an entity is stunned. On the client main thread the
 * handler finds the entity by its network id in the client level. It then stores the flag in that
 * entity's persistent data.
 */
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
 * Syncs the stunned state of an entity from the server to the client.
 */
public class StunnedSync {

    private final int entityID;
    private final boolean active;

    /**
     * The Boolean is unboxed into a primitive field, so passing null throws NullPointerException.
     */
    public StunnedSync(int entityID, Boolean bool) {
        this.entityID = entityID;
        this.active = bool;
    }

    /**
     * Reads in the order encode writes: the id as an int, then the flag.
     */
    public static StunnedSync decode(FriendlyByteBuf buff) {
        return new StunnedSync(buff.readInt(), buff.readBoolean());
    }

    public static void encode(StunnedSync msg, FriendlyByteBuf buff) {
        buff.writeInt(msg.entityID);
        buff.writeBoolean(msg.active);
    }

    public static void handle(final StunnedSync msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            // Empty when no client level is present, in which case the update is dropped.
            Optional<Level> optionalWorld = LogicalSidedProvider.CLIENTWORLD.get(contextSupplier.get().getDirection().getReceptionSide());
            optionalWorld.ifPresent(world -> {
                Entity clientEntity = world.m_6815_(msg.entityID);
                // An id that matches no entity, or matches an entity that is not living, is
                // ignored.
                if (clientEntity instanceof LivingEntity) {
                    // read by ClientEvents to draw the stun stars
                    clientEntity.getPersistentData().m_128379_("witcher_stunned", msg.active);
                }
            });
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
