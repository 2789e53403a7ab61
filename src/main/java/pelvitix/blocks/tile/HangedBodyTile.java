/*
 * Holds the texture path a hanged body's model draws with, and keeps it in step between server and
 * client. The path is saved under the "bodyTexture" key, and the update tag is that same saved
 * data, so clients receive it both in the chunk update tag and in the data packet built by
 * getUpdatePacket, which onDataPacket passes on to handleUpdateTag.
 */
package pelvitix.blocks.tile;

import pelvitix.init.ModTileEntity;

import mod.azure.azurelib.animatable.GeoBlockEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animatable.instance.SingletonAnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class HangedBodyTile extends BlockEntity implements GeoBlockEntity  {
    /**
     * Default texture path, kept until a loaded tag replaces it; HangedBodyModel passes this
     * string straight to ResourceLocation.
     */
    String modelTexture = "witcherworld:textures/models/humans/hanged/1.png";
    private final AnimatableInstanceCache manager = new SingletonAnimatableInstanceCache(this);

    public HangedBodyTile(BlockPos pos, BlockState blockState) {
        super(ModTileEntity.HANGED_BODY.get(), pos, blockState);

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
        // Reads the same key the save method writes below, so the two key strings must stay
        // identical.
        this.modelTexture = tag.m_128461_("bodyTexture");
        this.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128359_("bodyTexture", modelTexture);
    }

    public String getModelTexture() {
        return modelTexture;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.manager;
    }

    /**
     * Vanilla update-packet hook; it delegates to getUpdatePacket so both names give the same
     * packet.
     */
    public Packet m_58483_() {
        return this.getUpdatePacket();
    }
}
