/*
 * Sends a whole CompoundTag of post info to the client and loads it into the local player's post
 * info capability on the main thread. The tag is written and read as one unit, so its layout is
 * set by how PostsInfo serializes and deserializes itself. Nothing is applied when no client world
 * is available or the player lacks the capability.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.capability.tp_posts.IPostsInfo;
import pelvitix.capability.tp_posts.PostsInfo;
import pelvitix.capability.tp_posts.PostsInfoCapability;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class UpdatePostInfoPacket {
    private final CompoundTag data;

    public UpdatePostInfoPacket(CompoundTag info) {
        this.data = info;
    }

    public static UpdatePostInfoPacket decode(FriendlyByteBuf buffer) {
        return new UpdatePostInfoPacket(buffer.m_130260_());
    }

    public static void encode(UpdatePostInfoPacket message, FriendlyByteBuf buffer) {
        buffer.m_130079_(message.data);
    }

    /**
     * setPacketHandled is called straight away, while the load itself waits for the main thread.
     */
    public static void handle(UpdatePostInfoPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
            optionalLevel.ifPresent(world -> {
                LazyOptional<IPostsInfo> postsInfoOptional = PostsInfoCapability.getInfo(WitcherWorld.getProxy().getPlayer());
                // reset runs before deserializeNBT, so the tag is loaded into cleared state; the
                // cast requires the capability object to be a PostsInfo.
                postsInfoOptional.ifPresent(postsInfo -> {
                    ((PostsInfo)postsInfo).reset();
                    ((PostsInfo)postsInfo).deserializeNBT(message.data);
                });
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
