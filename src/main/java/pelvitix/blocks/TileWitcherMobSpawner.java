/*
 * Holds a WitcherSpawner for a block, stores the spawner's state in the block entity tag, and
 * drives it from separate client and server tick methods. The anonymous subclass links the spawner
 * back to this block. Spawner events go out as block events for the WITCHER_SPAWNER block and come
 * back through m_7531_, and setting new spawn data triggers a block update. Clients get the saved
 * tag without its SpawnPotentials list.
 */
package pelvitix.blocks;

import pelvitix.init.ModBlocks;
import pelvitix.init.ModTileEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.SpawnData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TileWitcherMobSpawner extends BlockEntity {

    private final WitcherSpawner spawner = new WitcherSpawner() {
        public void m_142523_(Level level, BlockPos pos, int eventId) {
            // Broadcast with parameter 0; m_7531_ below hands the id back to the spawner when the
            // event arrives.
            level.m_7696_(pos, ModBlocks.WITCHER_SPAWNER.get(), eventId, 0);
        }

        public void m_142667_(@Nullable Level level, BlockPos pos, SpawnData spawnData) {
            super.m_142667_(level, pos, spawnData);
            if (level != null) {
                BlockState blockstate = level.m_8055_(pos);
                // Old and new states are the same, so with flag 4 this only issues a block update
                // notification for the position and does not change the block.
                level.m_7260_(pos, blockstate, blockstate, 4);
            }

        }

        @Nullable
        public BlockEntity getSpawnerBlockEntity() {
            return TileWitcherMobSpawner.this;
        }
    };

    public TileWitcherMobSpawner(BlockPos pos, BlockState state) {
        super(ModTileEntity.WITCHER_SPAWNER.get(), pos, state);
    }

    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // The spawner reads its own fields from the same tag after the base class has loaded.
        this.spawner.m_151328_(this.f_58857_, this.f_58858_, nbt);
    }

    protected void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        // Spawner data is added to the tag that the base class has already filled.
        this.spawner.m_186381_(nbt);
    }

    /**
     * Client-side tick update.
     */
    public static void clientTick(Level level, BlockPos pos, BlockState state, TileWitcherMobSpawner blockEntity) {
        blockEntity.spawner.m_151319_(level, pos);
    }

    /**
     * Server-side tick update.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, TileWitcherMobSpawner blockEntity) {
        // The cast holds because WitcherMobSpawner picks this method only when the level's
        // f_46443_ flag is false.
        blockEntity.spawner.m_151311_((ServerLevel) level, pos);
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // Starts from the full saved tag and removes the SpawnPotentials entry, so that list is
        // not sent to clients.
        CompoundTag nbt = this.m_187482_();
        nbt.m_128473_("SpawnPotentials");
        return nbt;
    }

    public boolean m_7531_(int eventId, int eventParam) {
        // Events the spawner recognises are handled here; any other event falls through to the
        // base class.
        return this.spawner.m_151316_(this.f_58857_, eventId) ? true : super.m_7531_(eventId, eventParam);
    }

    public boolean m_6326_() {
        return true;
    }

    public WitcherSpawner getSpawner() {
        return spawner;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return getUpdatePacket();
    }
}
