/*
 * Yrden variant of the place-of-power block. It creates a TileYrdenPlaceOfPower for its position
 * and supplies a ticker that forwards every tick to that entity's static tick method. A
 * right-click passes the player to the entity's use method. Shape, facing and rendering are
 * inherited from PlaceOfPowerBlock.
 */
package pelvitix.blocks.places;

import pelvitix.init.ModTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import javax.annotation.Nullable;

public class YrdenPlaceOfPowerBlock extends PlaceOfPowerBlock {
    public YrdenPlaceOfPowerBlock(Properties properties) {
        super(properties);
    }

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new TileYrdenPlaceOfPower(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // No ticker is returned unless the requested type is YRDEN_PLACE_OF_POWER, so the cast in
        // the lambda only meets TileYrdenPlaceOfPower entities.
        return m_152132_(pBlockEntityType, ModTileEntity.YRDEN_PLACE_OF_POWER.get(), (pLevel1, pPos, pState1, pBlockEntity) -> TileYrdenPlaceOfPower.tick(pLevel1, pPos, pState1, (TileYrdenPlaceOfPower) pBlockEntity));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult raytrace) {
        // If the lookup finds no block entity, use is skipped, but the click still returns
        // SUCCESS.
        TileYrdenPlaceOfPower tile =  (TileYrdenPlaceOfPower) level.m_7702_(pos);
        if (tile != null) {
            tile.use(player);
        }
        return InteractionResult.SUCCESS;
    }
}
