/*
 * A block that removes itself once the neighbour reported to onNeighborChange holds
 * Blocks.f_50016_, then passes a neighbour-change notice on to the blocks around it. Use falls
 * straight through to Block.
 */
package pelvitix.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class MonolithBlock  extends Block {

    public MonolithBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }


    @SuppressWarnings("deprecation")
    @Override
    public InteractionResult m_6227_(BlockState state,
                                 Level worldIn, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {

        return super.m_6227_(state, worldIn, pos, player, hand, hit);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onNeighborChange( BlockState state, LevelReader world, BlockPos pos, BlockPos neighbor) {
        // Only the position named by neighbor is checked. Any other change goes straight to the
        // super call at the end. The world is cast to Level for the removal and for the pass
        // below.
        if (world.m_8055_(neighbor).m_60713_(Blocks.f_50016_)) {
            ((Level)world).m_46961_(pos, false);
            Direction[] directions = Direction.values();

            // For each of the six Direction values, the adjacent block whose position m_46805_
            // accepts gets onNeighborChange, with this pos as the source.
            for(Direction direction : directions) {
                BlockPos blockpos = pos.m_121945_(direction);
                if (((Level)world).m_46805_(blockpos)) {
                    BlockState blockstate = ((Level)world).m_8055_(blockpos);
                    blockstate.onNeighborChange(((Level)world), blockpos, pos);
                    // When m_60796_ holds for that neighbour, the notice reaches one block further
                    // in the same direction. It is delivered through m_213960_, and only when that
                    // block's getWeakChanges returns true.
                    if (blockstate.m_60796_(((Level)world), blockpos)) {
                        blockpos = blockpos.m_121945_(direction);
                        blockstate = ((Level)world).m_8055_(blockpos);
                        if (blockstate.getWeakChanges(((Level)world), blockpos)) {
                            ((Level)world).m_213960_(blockstate, blockpos, blockstate.m_60734_(), pos, false);
                        }
                    }
                }
            }
        }
        // Runs whether or not the block removed itself.
        super.onNeighborChange(state, world, pos, neighbor);

    }

}
