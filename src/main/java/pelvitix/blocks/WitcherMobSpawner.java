/*
 * Defines the block that owns a TileWitcherMobSpawner: it creates that block entity, supplies its
 * tick method and renders as a normal model. The ticker is chosen by side, using clientTick when
 * the level's f_46443_ flag is true and serverTick otherwise.
 */
package pelvitix.blocks;

import pelvitix.init.ModTileEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class WitcherMobSpawner extends BaseEntityBlock {
    public WitcherMobSpawner(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TileWitcherMobSpawner(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // m_152132_ returns the chosen ticker only when the requested type is
        // ModTileEntity.WITCHER_SPAWNER and null otherwise, so other block entity types get no
        // ticker.
        return m_152132_(type,
                ModTileEntity.WITCHER_SPAWNER.get(), level.f_46443_ ? TileWitcherMobSpawner::clientTick : TileWitcherMobSpawner::serverTick);
    }

    public RenderShape m_7514_(BlockState state) {
        // Overrides BaseEntityBlock's invisible render shape so that the block model is drawn.
        return RenderShape.MODEL;
    }
}
