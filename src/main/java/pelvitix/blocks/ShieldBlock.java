/*
 * Defines a thin, wall-like block that faces one of four horizontal directions and fills only a
 * 3-sixteenths slab along one edge of its cell. FACING comes from the placement context and
 * follows rotation and mirroring. The outline shape is chosen from FACING on every query, and
 * every pathfinding check gets false.
 */
package pelvitix.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class ShieldBlock extends Block {

    /**
     * Each box is 16 by 16 by 3 sixteenths and sits flush against one face of the cell. This one
     * spans x 0 to 3, the next x 13 to 16, then z 0 to 3, then z 13 to 16.
     */
    protected static final VoxelShape EAST_AABB = Block.m_49796_(0.0D, 0.0D, 0.0D, 3.0D, 16.0D, 16.0D);
    protected static final VoxelShape WEST_AABB = Block.m_49796_(13.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape SOUTH_AABB = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 3.0D);
    protected static final VoxelShape NORTH_AABB = Block.m_49796_(0.0D, 0.0D, 13.0D, 16.0D, 16.0D, 16.0D);
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * The default state faces NORTH; this relies on FACING being registered in m_7926_.
     */
    public ShieldBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_((BlockState)((BlockState)(this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)));
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // SOUTH gives the z 13 to 16 slab, WEST the x 0 to 3 slab, EAST the x 13 to 16 slab, and
        // NORTH the z 0 to 3 slab. Because FACING holds only horizontal values, the default label
        // is only ever reached together with NORTH.
        switch((Direction)state.m_61143_(FACING)) {
            case SOUTH:
                return NORTH_AABB;
            case WEST:
                return EAST_AABB;
            case EAST:
                return WEST_AABB;
            case NORTH:
            default:
                return SOUTH_AABB;
        }
    }

    /**
     * Returns false for every PathComputationType.
     */
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        return false;
    }

    /**
     * On placement, FACING is set from the context's m_8125_() direction.
     */
    public BlockState m_5573_(BlockPlaceContext context) {
        return (BlockState)this.m_49966_().m_61124_(FACING, context.m_8125_());
    }

    /**
     * Turns the stored FACING by the given rotation, which moves the slab with it.
     */
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return (BlockState)state.m_61124_(FACING, rotation.m_55954_((Direction)state.m_61143_(FACING)));
    }

    /**
     * Mirroring is applied as a rotation that the mirror derives from the current FACING.
     */
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_((Direction)state.m_61143_(FACING)));
    }

    public void m_6402_(Level worldIn, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(worldIn, pos, state, placer, stack);
    }


    /**
     * Registers FACING on the state definition so that the constructor and the shape switch can
     * read and set it.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{FACING});
    }
}
