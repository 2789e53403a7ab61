/*
 * Stores optional PostsInfo.PostData for a post block, which PostEntityRender reads to draw the
 * post's name. The data is saved as a nested "post_data" compound only when present, rebuilt on
 * load through PostData.deserializeNBT, and sent to clients as the same saved data in the update
 * tag and data packet.
 */
package pelvitix.blocks.tile;

import pelvitix.capability.tp_posts.PostsInfo;
import pelvitix.init.ModTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PostBlockEntity extends BlockEntity {

    /**
     * Null until set or loaded; while it stays null the save method writes no key and the renderer
     * draws nothing.
     */
    public PostsInfo.PostData post_data = null;

    public PostBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModTileEntity.POST.get(), pos, blockState);
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195642_(this, entity -> entity.m_5995_());
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        super.onDataPacket(net, pkt);
        this.handleUpdateTag(pkt.m_131708_());
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        post_data = PostsInfo.PostData.deserializeNBT(tag.m_128469_("post_data"));
        this.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (post_data != null)
            tag.m_128365_("post_data", serializePostData(post_data));
    }


    /**
     * Stores the position as one packed long and the dimension as its string form; load hands this
     * compound to PostData.deserializeNBT.
     */
    public CompoundTag serializePostData(PostsInfo.PostData data) {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128362_("id", data.getId());
        nbt.m_128359_("name", data.getName());
        nbt.m_128359_("dimension", data.getDimension().toString());
        nbt.m_128356_("pos", data.getLocation().m_121878_());
        return nbt;
    }

    public Packet m_58483_() {
        return this.getUpdatePacket();
    }
}
