/*
 * Keeps one item in a one-slot container whose stack limit is one, and marks the block entity
 * changed through a listener whenever that container changes. The item is written to and read from
 * NBT through ContainerHelper, and the update tag equals that saved data. sync sends the saved tag
 * in a TESyncPacket, to the server when run on the client and to players tracking the chunk when
 * run on the server.
 */
package pelvitix.blocks.tile;

import com.google.common.base.Preconditions;

import pelvitix.init.ModTileEntity;
import pelvitix.network.Networking;
import pelvitix.network.TESyncPacket;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.PacketDistributor;

public class PedestalBlockEntity extends BlockEntity {
    private final SimpleContainer inventory;

    public PedestalBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModTileEntity.PEDESTAL.get(), pos, blockState);
        this.inventory = createItemHandler();
        this.inventory.m_19164_(x -> this.m_6596_());
    }

    public boolean addItem(@Nullable Player pPlayer, ItemStack pStack, @Nullable InteractionHand pHand) {
        // Inserts one item of the stack, and returns whether the pedestal took it.
        if (getInventory().m_19183_(pStack)) {
            // Only a copy with count 1 is inserted, so the caller's stack is not shrunk here; the
            // returned remainder is empty when the slot took the item. For a held stack of 16, one
            // goes in and 16 remain in hand.
            return getInventory().m_19173_(pStack.m_255036_(1)).m_41619_();
        } else {
            return false;
        }
    }

    public SimpleContainer getInventory(){
        return this.inventory;
    }

    protected SimpleContainer createItemHandler() {
        return new SimpleContainer(1) {
            // Caps the slot at 1, so canAddItem rejects a second item even when it matches the
            // first.
            public int m_6893_() {
                return 1;
            }
        };
    }

    private static void copyToInv(NonNullList<ItemStack> src, Container dest) {
        // Sizes must match or Preconditions throws IllegalArgumentException; load builds its list
        // from the container size, so the check holds there.
        Preconditions.checkArgument(src.size() == dest.m_6643_());
        for (int i = 0; i < src.size(); ++i) {
            dest.m_6836_(i, src.get(i));
        }
    }

    private static NonNullList<ItemStack> copyFromInv(Container inv) {
        NonNullList<ItemStack> ret = NonNullList.m_122780_(inv.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < inv.m_6643_(); ++i) {
            ret.set(i, inv.m_8020_(i));
        }
        return ret;
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        ContainerHelper.m_18973_(nbt, copyFromInv(getInventory()));
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // Every slot starts empty and only slots present in the tag are filled, so loading
        // replaces the current item instead of merging with it.
        NonNullList<ItemStack> tmp = NonNullList.m_122780_(getInventory().m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(nbt, tmp);
        copyToInv(tmp, getInventory());
    }

    public void sync() {
        this.m_6596_();
        if (this.f_58857_.f_46443_) {
            Networking.INSTANCE.sendToServer(new TESyncPacket(this.m_58899_(), this.m_187480_()));
        } else {
            Networking.INSTANCE.send(PacketDistributor.TRACKING_CHUNK.with(() -> {
                return this.f_58857_.m_46745_(this.f_58858_);
            }), new TESyncPacket(this.m_58899_(), this.m_187480_()));
        }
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

    public Packet m_58483_() {
        return this.getUpdatePacket();
    }
}
