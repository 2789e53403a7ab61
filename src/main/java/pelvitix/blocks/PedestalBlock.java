/*
 * A pedestal whose items live in a PedestalBlockEntity. Using it with a held stack offers that
 * stack to the entity. Using it empty-handed while m_6047_ holds takes an item back out. Each of
 * these paths ends with sync on the entity. When the block is replaced by a different block, the
 * entity's inventory is passed to Containers.m_19002_ on a server level.
 */
package pelvitix.blocks;

import pelvitix.blocks.tile.PedestalBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

@SuppressWarnings("deprecation")
public class PedestalBlock extends BaseEntityBlock {
    /**
     * A box from (3,0,3) to (13,12,13), used only by m_5940_. The other shape queries keep their
     * inherited values.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(3, 0, 3, 16 - 3, 12, 16 - 3);

    public PedestalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (world.f_46443_)
            return InteractionResult.SUCCESS;

        // The cast expects a PedestalBlockEntity at pos. Everything below runs only with f_46443_
        // clear.
        PedestalBlockEntity pedestal = (PedestalBlockEntity) world.m_7702_(pos);
        ItemStack stack = player.m_21120_(hand);

        if (stack.m_41619_() == false) {
            // The held stack gets m_41774_(1) only when addItem accepts it. sync runs either way,
            // and the result maps to SUCCESS or PASS.
            boolean result = pedestal.addItem(player, stack, hand);

            if (result) {
                stack.m_41774_(1);
            }

            pedestal.sync();
            return result ? InteractionResult.SUCCESS : InteractionResult.PASS;
        }

        if (player.m_6047_()) {
            // With an empty hand, the hand is set to whatever the inventory's m_7407_(0, 1)
            // returns.
            player.m_21008_(hand, pedestal.getInventory().m_7407_(0, 1));
            pedestal.sync();
            return InteractionResult.SUCCESS;
        }

        // An empty hand without m_6047_ changes nothing.
        return InteractionResult.PASS;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }


    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new PedestalBlockEntity(pos, state);
    }


    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // This runs only when the new state's block differs. A state change within this block
        // skips the inventory drop, the m_46717_ call and the super call alike.
        if (!pState.m_60713_(pNewState.m_60734_())) {
            BlockEntity blockentity = pLevel.m_7702_(pPos);
            if (blockentity instanceof PedestalBlockEntity) {
                if (pLevel instanceof ServerLevel) {
                    Containers.m_19002_(pLevel, pPos, ((PedestalBlockEntity) blockentity).getInventory());
                }

                pLevel.m_46717_(pPos, this);
            }

            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }

}
