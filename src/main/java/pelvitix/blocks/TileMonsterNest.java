/*
 * Block entity for a monster nest that wraps a WitcherSpawner, which drives spawning from server
 * ticks. The anonymous spawner routes its events back through this block as block events and
 * refreshes the block after new spawn data is set, and triggerEvent hands those events back to the
 * spawner. The spawner's state is saved into and loaded from this block entity's own tag, and the
 * copy sent to clients leaves out SpawnPotentials.
 */
package pelvitix.blocks;

import pelvitix.init.ModTileEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.SpawnData;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TileMonsterNest extends BlockEntity {
    /**
     * Anonymous subclass that ties the spawner to this nest: its events, its spawn-data updates
     * and its owning block entity all refer back here.
     */
    private final WitcherSpawner spawner = new WitcherSpawner() {
        public void m_142523_(Level level, BlockPos pos, int eventId) {
            // Sends the spawner event as a block event at this position, using the fixed block
            // from Blocks.
            level.m_7696_(pos, Blocks.f_50085_, eventId, 0);
        }

        public void m_142667_(@Nullable Level level, BlockPos pos, SpawnData spawnData) {
            // After the parent stores the new spawn data, the current block state is passed as
            // both the old and the new state for this position, so an update goes out without
            // changing the block. A null level skips this step.
            super.m_142667_(level, pos, spawnData);
            if (level != null) {
                BlockState blockstate = level.m_8055_(pos);
                level.m_7260_(pos, blockstate, blockstate, 4);
            }

        }

        @Nullable
        public BlockEntity getSpawnerBlockEntity() {
            // Gives the spawner this nest as its owning block entity.
            return TileMonsterNest.this;
        }
    };

    public TileMonsterNest(BlockPos pos, BlockState state) {
        super((BlockEntityType) ModTileEntity.MONTER_NEST.get(), pos, state);
        // setInfinite runs in the constructor, before any saved data is loaded into the spawner.
        this.spawner.setInfinite();
    }

    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The spawner reads its own entries from the same tag that the block entity loads from.
        this.spawner.m_151328_(this.f_58857_, this.f_58858_, tag);
    }

    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The spawner writes its state into the same tag after the parent's fields.
        this.spawner.m_186381_(tag);
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, TileMonsterNest blockEntity) {
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, TileMonsterNest blockEntity) {
        // The cast assumes this ticker runs only on the server.
        blockEntity.spawner.m_151311_((ServerLevel)level, pos);
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public CompoundTag m_5995_() {
        // The update tag is the full saved tag with the SpawnPotentials entry removed.
        CompoundTag compoundtag = this.m_187482_();
        compoundtag.m_128473_("SpawnPotentials");
        return compoundtag;
    }

    public boolean m_7531_(int id, int type) {
        // Event ids that the spawner accepts return true; all other ids go to the parent.
        return this.spawner.m_151316_(this.f_58857_, id) ? true : super.m_7531_(id, type);
    }

    public boolean m_6326_() {
        return true;
    }

    public WitcherSpawner getSpawner() {
        return this.spawner;
    }

    /**
     * Both update-packet methods return the same packet, which is built from this block entity.
     */
    public Packet m_58483_() {
        return this.getUpdatePacket();
    }
}
