/*
 * Block whose body is drawn entirely by the renderer of its HangedBodyTile, not by a block model.
 * FACING, north by default, is set toward the placing player and follows rotation, giving the
 * renderer the direction to turn the body.
 */
package pelvitix.blocks;

import pelvitix.blocks.tile.HangedBodyTile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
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

import org.jetbrains.annotations.Nullable;

/**
 * Decorative hanged body; the body itself is drawn from its HangedBodyTile, turned by FACING.
 */
public class HangedBodyBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public HangedBodyBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH));
    }

    /**
     * The placed facing is the opposite of the player's horizontal direction, so the body faces
     * whoever placed it.
     */
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    /**
     * Turning the block, for example in a rotated structure, maps north to east for a clockwise
     * quarter turn.
     */
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    /**
     * ENTITYBLOCK_ANIMATED skips the static block model, so every visual comes from the block
     * entity's renderer.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /**
     * Creates a fresh HangedBodyTile for each placed block, holding its own position and state.
     */
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new HangedBodyTile(pos, state);
    }
}
