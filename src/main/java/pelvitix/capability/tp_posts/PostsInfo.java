/*
 * Keeps a player's posts in a HashMap keyed by each post's UUID and saves them as a list of
 * compounds under "post_data". addPost ignores ids already present and, for a new post, sends the
 * whole serialized store to the owning player, casting it to ServerPlayer, so it needs a
 * server-side owner. deserializeNBT and copyFrom replace the contents entirely rather than
 * merging. PostData holds one post's id, name, dimension and position and writes and reads its own
 * compound.
 */
package pelvitix.capability.tp_posts;

import pelvitix.network.Networking;
import pelvitix.network.UpdatePostInfoPacket;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

public class PostsInfo implements IPostsInfo {
    private HashMap<UUID, PostData> allPosts = new HashMap<>();
    @Nullable
    private final Player ent;

    public PostsInfo(Player en) {
        this.ent = en;
    }


    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        ListTag tag = new ListTag();
        // Follows HashMap iteration order, so the order of entries in the list is not fixed.
        for (Map.Entry e : allPosts.entrySet()) {
            tag.add(((PostData)e.getValue()).serializeNBT());
        }
        nbt.m_128365_("post_data", tag);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // The new map is built fully before reset and putAll; when two compounds share an id, the
        // later one wins.
        HashMap<UUID, PostData> posts = new HashMap<>();
        ListTag tag = nbt.m_128437_("post_data", Tag.TAG_COMPOUND);
        for (int i = 0; i < tag.size(); i++) {
            CompoundTag data = tag.m_128728_(i);
            // Each compound must carry an "id" key, since PostData.deserializeNBT returns null
            // otherwise and getId would then be called on null.
            PostData post = PostData.deserializeNBT(data);
            posts.put(post.getId(), post);
        }
        this.reset();
        this.allPosts.putAll(posts);

    }

    @Override
    public void addPost(PostData post) {
        if (!this.allPosts.containsKey(post.getId())) {
            this.allPosts.put(post.getId(), post);
            // Sends a snapshot of all posts, not just the new one, so the receiver can replace its
            // copy wholesale.
            Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) this.ent), new UpdatePostInfoPacket(this.serializeNBT()));
        }
    }

    @Override
    public List<PostData> getPosts() {
        // Stream.toList gives an unmodifiable snapshot, so adding to the returned list does not
        // change the store.
        return this.allPosts.values().stream().toList();
    }

    @Override
    public void reset() {
        this.allPosts.clear();
    }

    @Override
    public List<PostsInfo.PostData> getDimensionPosts(ResourceLocation dim) {
       // Matches with equals on ResourceLocation; a post whose dimension is null makes this throw.
       return this.allPosts.values().stream().filter(p -> p.dimension.equals(dim)).toList();
    }

    @Override
    public PostData getPost(UUID id) {
        return allPosts.get(id);
    }

    @Override
    public Player getEntity() {
        return null;
    }

    @Override
    public void copyFrom(@NotNull IPostsInfo other) {
        this.reset();
        // Copies references, so both stores share the same PostData objects and a setter call on
        // one is seen by the other.
        other.getPosts().forEach(post -> this.allPosts.put(post.getId(), post));
    }

    @Override
    public void synchronise() {

    }

    public static class PostData {
        private UUID id;
        private String name;
        private ResourceLocation dimension;
        private BlockPos location;

        public PostData(UUID id, String name, ResourceLocation dim, BlockPos pos) {
            this.id = id;
            this.name = name;
            this.dimension = dim;
            this.location = pos;
        }

        public void setId(UUID id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDimension(ResourceLocation dim) {
            this.dimension = dim;
        }

        public void setLocation(BlockPos pos) {
            this.location = pos;
        }

        public UUID getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public ResourceLocation getDimension() {
            return this.dimension;
        }

        public BlockPos getLocation() {
            return this.location;
        }

        public CompoundTag serializeNBT() {
            CompoundTag nbt = new CompoundTag();
            nbt.m_128362_("id", getId());
            nbt.m_128359_("name", getName());
            // Dimension is stored as its string form and parsed back into a ResourceLocation on
            // load, so it must not be null here.
            nbt.m_128359_("dimension", getDimension().toString());
            // The position is encoded by BlockPos and decoded by the matching BlockPos factory in
            // deserializeNBT.
            nbt.m_128356_("pos", getLocation().m_121878_());
            return nbt;
        }

        /**
         * Returns null when the compound has no "id"; name and dimension are read without such a
         * check.
         */
        public static PostData deserializeNBT(CompoundTag nbt) {
            PostData post = null;
            if (nbt.m_128441_("id")) {
                post = new PostData(nbt.m_128342_("id"), nbt.m_128461_("name"), new ResourceLocation(nbt.m_128461_("dimension")), BlockPos.m_122022_(nbt.m_128454_("pos")));
            }
            return post;
        }
    }
}
