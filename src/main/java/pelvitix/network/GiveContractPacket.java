package pelvitix.network;

import pelvitix.blocks.TileBountyBoard;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-to-server hand-in at a bounty board. It may reward itm, and it always clears board slot
 * index.
 */
public class GiveContractPacket {
    ItemStack itm;
    int index;
    BlockPos pos;
    int diff;
    boolean empty;
    public GiveContractPacket(ItemStack itm, int ind, BlockPos pos, int diff, boolean emp){
        this.itm = itm;
        index = ind;
        this.pos = pos;
        this.diff = diff;
        empty = emp;
    }
    /**
     * Field order here must match the argument order in decode.
     */
    public static void encode(GiveContractPacket msg,FriendlyByteBuf buffer){
        buffer.m_130055_(msg.itm);
        buffer.writeInt(msg.index);
        buffer.m_130064_(msg.pos);
        buffer.writeInt(msg.diff);
        buffer.writeBoolean(msg.empty);
    }
    public static GiveContractPacket decode(FriendlyByteBuf buffer){
        return new GiveContractPacket(buffer.m_130267_(), buffer.readInt(), buffer.m_130135_(), buffer.readInt(), buffer.readBoolean());
    }
    public static void handle(GiveContractPacket msg, Supplier<NetworkEvent.Context> supplier){
        supplier.get().enqueueWork(()->{
            assert (supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER);
            ServerPlayer spe = supplier.get().getSender();
            // With empty set, no reward is given, but the board slot is still cleared below.
            if(!msg.empty){
                if(msg.diff == 1){
                    // Difficulty 1 contracts only pay out one time in three
                    int number = spe.m_9236_().f_46441_.m_188503_(3);
                    // The value is 0, 1 or 2, and only 0 pays out.
                    if(number == 0){
                        // A stack the inventory cannot take is spawned as an ItemEntity at the
                        // player's block position.
                        if(!spe.m_36356_(msg.itm)){
                            spe.m_9236_().m_7967_(new ItemEntity(spe.m_9236_(),spe.m_20097_().m_123341_(),spe.m_20097_().m_123342_(),spe.m_20097_().m_123343_(),msg.itm));
                        }
                    }
                }else{
                    if(!spe.m_36356_(msg.itm)){
                        spe.m_9236_().m_7967_(new ItemEntity(spe.m_9236_(),spe.m_20097_().m_123341_(),spe.m_20097_().m_123342_(),spe.m_20097_().m_123343_(),msg.itm));
                    }
                }
            }
            // The cast assumes pos holds a TileBountyBoard. Both lists are zeroed at index.
            TileBountyBoard tile = (TileBountyBoard) spe.m_9236_().m_7702_(msg.pos);
            tile.Contracts.set(msg.index,0);
            tile.diffContracts.set(msg.index,0);
        });
        supplier.get().setPacketHandled(true);
    }
}
