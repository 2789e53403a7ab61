/*
 * A block backed by a TileMonsterNest that has a ticker on both sides and is drawn with the plain
 * block model.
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

public class MonsterNest extends BaseEntityBlock {

    public MonsterNest(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TileMonsterNest(pos, state);
    }
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
        // f_46443_ on the world chooses clientTick or serverTick. m_152132_ returns that ticker
        // only when type is ModTileEntity.MONTER_NEST.
        return m_152132_(type, ModTileEntity.MONTER_NEST.get(), world.f_46443_ ? TileMonsterNest::clientTick : TileMonsterNest::serverTick);
    }


    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

}
