/*
 * Solid block with one horizontal FACING property, north by default. When placed it faces back
 * toward the player, and rotation of the block carries its facing along.
 */
package pelvitix.blocks;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * A herb drying rack; villagers take it as the HERBALIST work site (ModPOI).
 */
public class DryRackBlock extends Block {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public DryRackBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Uses the opposite of the player's horizontal direction: a player looking east sets the
        // rack facing west.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    /**
     * Each rotation turns the stored facing, e.g. a half turn takes north to south.
     */
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    /**
     * Registers FACING, which every state that the constructor and placement build relies on.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }
}
