/*
 * Sends a player's teleport post data from client to server as a single NBT tag. handle queues
 * work that loads the tag into a scratch post list for the sender. It then copies names onto the
 * server's own list by post id.
 */
package pelvitix.network;

import pelvitix.capability.tp_posts.IPostsInfo;
import pelvitix.capability.tp_posts.PostsInfo;
import pelvitix.capability.tp_posts.PostsInfoCapability;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class UpdatePostInfoToServerPacket {
    private final CompoundTag data;

    public UpdatePostInfoToServerPacket(CompoundTag info) {
        this.data = info;
    }

    public static UpdatePostInfoToServerPacket decode(FriendlyByteBuf buffer) {
        return new UpdatePostInfoToServerPacket(buffer.m_130260_());
    }

    public static void encode(UpdatePostInfoToServerPacket message, FriendlyByteBuf buffer) {
        buffer.m_130079_(message.data);
    }

    public static void handle(UpdatePostInfoToServerPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            assert ctx.get().getDirection() ==  NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer spe = ctx.get().getSender();
            PostsInfoCapability.getInfo(spe).ifPresent(postsInfo -> {
                // Sent when a post is renamed: only the names of posts the server already lists for
                // the player are taken, never new posts or other places.
                PostsInfo sent = new PostsInfo(spe);
                // Loading into a separate object keeps the server's list untouched until the loop
                // below picks out names.
                sent.deserializeNBT(message.data);
                // Ids present only in the tag are ignored, and server posts missing from the tag
                // keep their current name.
                for (PostsInfo.PostData post : postsInfo.getPosts()) {
                    if (sent.getPost(post.getId()) != null) post.setName(sent.getPost(post.getId()).getName());
                }
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
