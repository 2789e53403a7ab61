/*
 * A two-block post. The lower block holds a DeerPostBlockEntity and a FACING property. Placing it
 * fills the space above with an invisible DEER_POST_COMPONENT block. The lower block may only
 * stand on a block carrying one of four block tags. It answers all three shape queries with the
 * same thin column, and it ticks its entity through DeerPostBlockEntity.tick. In m_6786_, each
 * half calls m_46961_ on the other half's position; the lower half does so only when the block
 * above is the component.
 */
package pelvitix.blocks;

import pelvitix.blocks.tile.DeerPostBlockEntity;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class DeerPostBlock extends BaseEntityBlock {
    /**
     * A narrow column from (7,0,7) to (9,16,9), returned by every shape method of the lower block.
     */
    public static final VoxelShape SHAPE_BASE = Block.m_49796_(7, 0, 7, 9, 16, 9);
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public DeerPostBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces NORTH, and m_5573_ replaces that at placement.
        this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH));
    }


    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING is the placement context's m_8125_() direction after m_122424_ is applied to it.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, @Nullable LivingEntity pPlacer, ItemStack pStack) {

        // The component is set only when the position from pPos.m_7494_() holds Blocks.f_50016_.
        // The super call sits inside the same branch, so when that space is taken, neither the
        // component nor the super logic runs.
        if (pLevel.m_8055_(pPos.m_7494_()).m_60713_(Blocks.f_50016_)) {
            pLevel.m_7731_(pPos.m_7494_(), ModBlocks.DEER_POST_COMPONENT.get().m_49966_(), 3);

            super.m_6402_(pLevel, pPos, pState, pPlacer, pStack);
        }

    }

    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
        return SHAPE_BASE;
    }

    @SuppressWarnings("deprecation")
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext ctx) {
        return SHAPE_BASE;
    }

    @SuppressWarnings("deprecation")
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return SHAPE_BASE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The FACING values set in the constructor, m_5573_ and m_6843_ all rely on the property
        // being registered here.
        builder.m_61104_(FACING);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // m_152132_ returns the ticker only when type matches ModTileEntity.DEER_POST. That match
        // is what the cast to DeerPostBlockEntity inside the lambda depends on.
        return m_152132_(type, ModTileEntity.DEER_POST.get(), (level2, blockPos, blockState, blockEntity) -> DeerPostBlockEntity.tick(level2, blockPos, blockState, (DeerPostBlockEntity) blockEntity));
    }

    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // For example, with Blocks.f_50016_ below, this returns false at once. With any other
        // state below, mayPlaceOn decides for that state.
        BlockPos blockpos = pPos.m_7495_();
        if (pLevel.m_8055_(blockpos).m_60713_(Blocks.f_50016_)) {
            return false;
        }
        return mayPlaceOn(pLevel.m_8055_(blockpos), pLevel, blockpos);

    }

    protected boolean mayPlaceOn(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Returns true if the state carries any one of four BlockTags. pLevel and pPos are not
        // read.
        return pState.m_204336_(BlockTags.f_144274_) || pState.m_204336_(BlockTags.f_13061_) ||
                pState.m_204336_(BlockTags.f_13090_) || pState.m_204336_(BlockTags.f_13091_);
    }

    public void m_6786_(LevelAccessor pLevel, BlockPos pPos, BlockState pState) {
        super.m_6786_(pLevel, pPos, pState);
        // The block above is removed only when it is the component, so any other block in that
        // space is left alone.
        if (pLevel.m_8055_(pPos.m_7494_()).m_60713_(ModBlocks.DEER_POST_COMPONENT.get())) {
            pLevel.m_46961_(pPos.m_7494_(), false);
        }
    }

    /**
     * The upper half has no entity and is invisible. Its shorter column is 13 high, so the two
     * stacked shapes reach 29 of 32 units.
     */
    public static class DeerBlockComponent extends Block {

        public static final VoxelShape SHAPE_BASE = Block.m_49796_(7, 0, 7, 9, 13, 9);

        public DeerBlockComponent(BlockBehaviour.Properties pProperties) {
            super(pProperties);
        }

        @SuppressWarnings("deprecation")
        @Override
        public VoxelShape m_7952_(BlockState state, BlockGetter getter, BlockPos pos) {
            return SHAPE_BASE;
        }

        public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            return SHAPE_BASE;
        }

        @SuppressWarnings("deprecation")
        @Override
        public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext ctx) {
            return SHAPE_BASE;
        }

        @SuppressWarnings("deprecation")
        @Override
        public RenderShape m_7514_(BlockState state) {
            return RenderShape.INVISIBLE;
        }

        public void m_6786_(LevelAccessor pLevel, BlockPos pPos, BlockState pState) {
            super.m_6786_(pLevel, pPos, pState);
            // Unlike the lower half, this removes the block below without checking what it is.
            pLevel.m_46961_(pPos.m_7495_(), false);
        }

    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DeerPostBlockEntity(pos, state);
    }

}
