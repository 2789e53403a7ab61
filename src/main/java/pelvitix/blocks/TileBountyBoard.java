/*
 * Holds a bounty board's six contract slots and acts as the menu provider that opens
 * ContainerBountyBoard for the board. Contracts holds 1 for a filled slot and 0 for an empty one,
 * as addContract reads them, and diffContracts keeps a parallel value for each slot. Both lists
 * start with six entries, are saved as int arrays, and are replaced from those arrays on load.
 * addContract refills one random empty slot, and sync marks the board changed and sends its tag to
 * the other side, so callers change the lists first and then call sync.
 */
package pelvitix.blocks;

import pelvitix.gui.ContainerBountyBoard;
import pelvitix.init.ModTileEntity;
import pelvitix.network.Networking;
import pelvitix.network.TESyncPacket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuConstructor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.PacketDistributor;

public class TileBountyBoard  extends BlockEntity  implements MenuConstructor, MenuProvider {
    public boolean used;
    public List<Integer> Contracts = new ArrayList();
    public List<Integer> diffContracts = new ArrayList();

    public TileBountyBoard(BlockPos pos, BlockState state) {
        super((BlockEntityType) ModTileEntity.BOUNTY_BOARD.get(), pos, state);
        // Arrays.asList returns a fixed-size view: set works but add and remove throw. load later
        // replaces both lists with lists built by Collectors.toList.
        this.Contracts = Arrays.asList(1,1,1,1,1,1);
        this.diffContracts = Arrays.asList(0,0,0,0,0,0);

    }

    public Component m_5446_() {
        // Translation key shown as the menu title.
        return Component.m_237115_("container.arkanemagicka.research_table");
    }

    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        ContainerBountyBoard menu = new ContainerBountyBoard(id, null, inventory);
        // The server's menu knows its board, so a contract is taken only from the board the player has open
        menu.tile = this;
        return menu;
    }

    /**
     * Does nothing when no slot holds 0. Otherwise it draws random indexes from 0 to 5 until one
     * lands on a 0, sets that slot to 1, and sends the board's tag to clients tracking its chunk.
     * The loop ends because a 0 is known to exist, but the code assumes the list has at least six
     * entries and that the board sits in a level.
     */
    public void addContract(){
        boolean loop= true;
        if (Contracts.contains(0)){
            while (loop) {
                int i = this.m_58904_().f_46441_.m_188503_(6);
                if (Contracts.get(i) == 0) {
                    Contracts.set(i, 1);
                    Networking.INSTANCE.send(PacketDistributor.TRACKING_CHUNK.with(() -> {
                        return this.m_58904_().m_46745_(this.m_58899_());
                    }), new TESyncPacket(this.m_58899_(), this.m_187480_()));
                    loop = false;
                }
            }
        }
    }



    /**
     * Stores both lists as int arrays under the keys contractsValue and diffContractsValue.
     */
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128408_("contractsValue", this.Contracts);
        tag.m_128408_("diffContractsValue", this.diffContracts);
    }

    /**
     * A missing key reads as an empty int array. The list then becomes empty, and addContract
     * finds no 0 and does nothing.
     */
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);

        int[] saved = tag.m_128465_("contractsValue");
        this.Contracts = Arrays.stream(saved).boxed().collect(Collectors.toList());
        int[] saved2 = tag.m_128465_("diffContractsValue");
        this.diffContracts = Arrays.stream(saved2).boxed().collect(Collectors.toList());
    }

    /**
     * Marks the board changed, then sends its tag the other way: from a client to the server, or
     * from the server to every client tracking the board's chunk.
     */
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

}
