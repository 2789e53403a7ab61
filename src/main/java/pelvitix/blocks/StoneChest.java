package pelvitix.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * Stone chest holding a TileStoneChest. A chest with a solid block on top only plays its
 * "try_open" animation; otherwise it opens, stays drawn open and shows its 18 slots.
 */
public class StoneChest extends BaseEntityBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public StoneChest(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH));
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // The front turns toward the player who places it.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client only reports success; the server alone opens, animates and saves the chest.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        // If there is no TileStoneChest here, or the player is not a server player, the click is
        // consumed and nothing else happens.
        if (level.m_7702_(pos) instanceof TileStoneChest chest && player instanceof ServerPlayer serverPlayer) {
            // A block that conducts redstone above the lid keeps it shut.
            if (level.m_8055_(pos.m_7494_()).m_60796_(level, pos.m_7494_())) {
                // A blocked chest plays the failed-open animation and opens no menu.
                chest.triggerAnimation(false);
                return InteractionResult.CONSUME;
            }
            chest.isOpen = true;
            // This marks the tile as changed so that the isOpen flag is saved.
            chest.m_6596_();
            // Sends the new isOpen flag to the clients, which pick the open geometry from it.
            level.m_7260_(pos, state, state, 3);
            // The steps run in this order: set the flag, save, sync to clients, animate, then open
            // the menu.
            chest.triggerAnimation(true);
            NetworkHooks.openScreen(serverPlayer, chest);
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // The contents drop when the chest itself goes, not when only its facing changes.
        if (!state.m_60713_(newState.m_60734_())) {
            if (level.m_7702_(pos) instanceof TileStoneChest chest && level instanceof ServerLevel) {
                // The contents drop before super removes the block entity, which would otherwise
                // take them with it.
                Containers.m_19002_(level, pos, chest);
                // Neighbours that read an output signal from this chest are told about the change.
                level.m_46717_(pos, this);
            }
            // Super is called only when the block becomes a different block; a new state of the
            // same block keeps the tile.
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // The chest is drawn only by its block entity renderer, StoneChestRender, and not as a
        // baked model.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TileStoneChest(pos, state);
    }
}
