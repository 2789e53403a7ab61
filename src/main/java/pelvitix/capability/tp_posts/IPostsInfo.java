/*
 * Contract for a per-player store of PostData entries that can be saved to and loaded from a
 * CompoundTag, looked up by UUID or by dimension, replaced by another store's contents, and
 * synchronised.
 */
package pelvitix.capability.tp_posts;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.INBTSerializable;

public interface IPostsInfo extends INBTSerializable<CompoundTag> {

    void addPost(PostsInfo.PostData post);
    List<PostsInfo.PostData> getPosts();

    void reset();

    List<PostsInfo.PostData> getDimensionPosts(ResourceLocation dim);

    PostsInfo.PostData getPost(UUID id);

    Player getEntity();

    void copyFrom(@Nonnull IPostsInfo other);

    void synchronise();
}
