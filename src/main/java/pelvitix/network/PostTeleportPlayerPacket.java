/*
 * Server-bound request to travel to a teleport post, named by its block position and dimension id.
 * On the main thread the handler first rejects posts that are missing from the sender's
 * discovered-post capability. It then resolves the server level for the dimension, works out a
 * landing block from the post's facing, and moves the sender there.
 */
package pelvitix.network;

import pelvitix.blocks.PostBlock;
import pelvitix.capability.tp_posts.IPostsInfo;
import pelvitix.capability.tp_posts.PostsInfoCapability;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * Teleports the sender to one of its known posts, in front of the post.
 */
public class PostTeleportPlayerPacket {

    private final BlockPos pos;
    private final ResourceLocation dimension;

    public PostTeleportPlayerPacket(BlockPos pos, ResourceLocation dim) {
        this.pos = pos;
        this.dimension = dim;
    }

    public static void encode(PostTeleportPlayerPacket msg, FriendlyByteBuf buffer) {
        buffer.m_130064_(msg.pos);
        // The dimension is sent as its string form, and decode parses it back with new
        // ResourceLocation. A string that is not a valid resource location makes decode throw.
        buffer.m_130070_(msg.dimension.toString());
    }

    public static PostTeleportPlayerPacket decode(FriendlyByteBuf buffer) {
        return new PostTeleportPlayerPacket(buffer.m_130135_(), new ResourceLocation(buffer.m_130277_()));
    }

    public static void handle(PostTeleportPlayerPacket msg, Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer spe = supplier.get().getSender();
            IPostsInfo info = PostsInfoCapability.getInfo(spe).orElse(null);
            // Only a post the player has discovered can be travelled to
            if (info == null || info.getDimensionPosts(msg.dimension).stream().noneMatch(p -> p.getLocation().equals(msg.pos)))
                return;
            ResourceKey<Level> resourcekey = ResourceKey.m_135785_(Registries.f_256858_, msg.dimension);
            ServerLevel newLevel = spe.m_9236_().m_7654_().m_129880_(resourcekey);
            // An unknown dimension id gives no level, so the request is dropped.
            if (newLevel == null)
                return;
            BlockState state = newLevel.m_8055_(msg.pos);
            // If the block at pos is still a PostBlock, the player lands on the neighbouring block
            // in its FACING direction. Otherwise a fixed offset from pos is used, for example when
            // the post is no longer there.
            BlockPos dest = state.m_60734_() instanceof PostBlock ? msg.pos.m_121945_(state.m_61143_(PostBlock.FACING)) : msg.pos.m_7494_();
            // Adding 0.5 to the first and third block coordinates puts the player at the centre of
            // the block, e.g. 10 becomes 10.5. The second coordinate is used as is.
            spe.m_8999_(newLevel, dest.m_123341_() + 0.5, dest.m_123342_(), dest.m_123343_() + 0.5, spe.m_146908_(), spe.m_146909_());
        });
        supplier.get().setPacketHandled(true);
    }
}
