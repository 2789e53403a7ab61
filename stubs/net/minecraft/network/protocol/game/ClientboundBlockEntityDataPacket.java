// Stand-in for Minecraft's ClientboundBlockEntityDataPacket: a block entity's position and update tag.
package net.minecraft.network.protocol.game;

import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    private final BlockPos pos;
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(BlockPos pos, CompoundTag tag) { this.pos = pos; this.tag = tag; }

    // create(blockEntity): with its update tag
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity be) { return m_195642_(be, BlockEntity::m_5995_); }

    // create(blockEntity, tag getter)
    public static <T extends BlockEntity> ClientboundBlockEntityDataPacket m_195642_(T be, Function<? super T, CompoundTag> getter) {
        CompoundTag tag = getter.apply(be);
        return new ClientboundBlockEntityDataPacket(be.m_58899_(), tag.m_128440_() == 0 ? null : tag);
    }

    // getTag
    public CompoundTag m_131708_() { return tag; }
}
