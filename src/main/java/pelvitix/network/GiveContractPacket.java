/*
 * Hands out a contract from an open bounty board, on the server. The client sends a board
 * position, a slot index, the slot's difficulty, and either a contract item or an empty flag.
 * handle acts only when the sender's open menu is that board and the slot is still offered at that
 * difficulty. A non-empty request gets a new contract, but only for a quest in the difficulty's
 * pool for the player's dimension. Either way the slot is then cleared.
 */
package pelvitix.network;

import pelvitix.blocks.TileBountyBoard;
import pelvitix.data.quests.contracts.ModContracts;
import pelvitix.gui.ContainerBountyBoard;
import pelvitix.init.ModItems;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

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
    public static void encode(GiveContractPacket msg,FriendlyByteBuf buffer){
        buffer.m_130055_(msg.itm);
        buffer.writeInt(msg.index);
        buffer.m_130064_(msg.pos);
        buffer.writeInt(msg.diff);
        buffer.writeBoolean(msg.empty);
    }
    public static GiveContractPacket decode(FriendlyByteBuf buffer){
        // Arguments are evaluated left to right, so the fields are read in the order encode writes
        // them.
        return new GiveContractPacket(buffer.m_130267_(), buffer.readInt(), buffer.m_130135_(), buffer.readInt(), buffer.readBoolean());
    }
    public static void handle(GiveContractPacket msg, Supplier<NetworkEvent.Context> supplier){
        supplier.get().enqueueWork(()->{
            assert (supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER);
            ServerPlayer spe = supplier.get().getSender();
            // Only from the player who has this board open, for a slot it still offers at that difficulty
            if(!(spe.f_36096_ instanceof ContainerBountyBoard menu && menu.tile != null && menu.tile.m_58899_().equals(msg.pos) && msg.index >= 0
                    && msg.index < menu.tile.Contracts.size() && menu.tile.Contracts.get(msg.index) == 1 && menu.tile.diffContracts.get(msg.index) == msg.diff)) return;
            if(!msg.empty){
                // The server makes the contract, for a quest of the difficulty's pool in the player's dimension
                String quest = msg.itm.m_41784_().m_128461_("QuestId");
                if(!ModContracts.getDimensionPool(ModContracts.getDifficultyPool(msg.diff), spe.m_9236_().m_46472_().m_135782_().toString()).containsKey(quest)) return;
                ItemStack itm = new ItemStack(ModItems.ITEMCONTRACT.get());
                itm.m_41784_().m_128359_("QuestId", quest);
                itm.m_41784_().m_128405_("Difficulty", msg.diff);
                if(msg.diff == 1){
                    // Difficulty 1 contracts only pay out one time in three
                    int number = spe.m_9236_().f_46441_.m_188503_(3);
                    if(number == 0){
                        // If that call returns false, the contract is spawned as an item entity in
                        // the player's level.
                        if(!spe.m_36356_(itm)){
                            spe.m_9236_().m_7967_(new ItemEntity(spe.m_9236_(),spe.m_20097_().m_123341_(),spe.m_20097_().m_123342_(),spe.m_20097_().m_123343_(),itm));
                        }
                    }
                }else{
                    if(!spe.m_36356_(itm)){
                        spe.m_9236_().m_7967_(new ItemEntity(spe.m_9236_(),spe.m_20097_().m_123341_(),spe.m_20097_().m_123342_(),spe.m_20097_().m_123343_(),itm));
                    }
                }
            }
            TileBountyBoard tile = menu.tile;
            // Both lists go to 0 for this index, so the check above rejects any later request for
            // this slot.
            tile.Contracts.set(msg.index,0);
            tile.diffContracts.set(msg.index,0);
        });
        supplier.get().setPacketHandled(true);
    }
}
