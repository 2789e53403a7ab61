/*
 * Base block for the place-of-power variants. It has a horizontal FACING property and a box two
 * blocks tall, keeps mobs from planning paths through it, and renders as a normal model. It
 * creates no block entity itself; each variant subclass overrides the factory to attach its own
 * tile. The constructor's default state depends on FACING already being registered by the
 * state-definition builder override, which the parent constructor runs first.
 */
package pelvitix.blocks.places;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import javax.annotation.Nullable;

public class PlaceOfPowerBlock extends BaseEntityBlock
{
    public final static DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * Box coordinates are in pixels, so 0 to 16 across and 0 to 32 up spans one block wide and two
     * blocks high.
     */
    private static final VoxelShape AABB = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 32.0, 16.0);

    public PlaceOfPowerBlock(Properties properties)
    {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // The placed facing is derived from the placing player's horizontal direction.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122427_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return AABB;
    }

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Returning null means the plain base block has no block entity; only the subclasses
        // supply one.
        return null;
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // FACING turns with the structure rotation. For example, NORTH under a clockwise 90
        // rotation becomes EAST.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        // Returning false for every path type stops mobs from routing through the block.
        return false;
    }

    public RenderShape m_7514_(BlockState state) {
        // The parent entity block renders invisible by default, so MODEL is needed for the block's
        // model to show.
        return RenderShape.MODEL;
    }
}
