// Stand-in for Minecraft's MultifaceBlock: only what witcherworld calls; not the real class.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

// A block with one boolean face property per direction; a face is set where it rests on a neighbour.
public abstract class MultifaceBlock extends Block {
    protected static final Direction[] f_153806_ = Direction.values();
    private static final Map<Direction, BooleanProperty> FACES = Map.of(
            Direction.UP, BlockStateProperties.UP, Direction.DOWN, BlockStateProperties.DOWN,
            Direction.NORTH, BlockStateProperties.NORTH, Direction.EAST, BlockStateProperties.EAST,
            Direction.SOUTH, BlockStateProperties.SOUTH, Direction.WEST, BlockStateProperties.WEST);

    public MultifaceBlock(BlockBehaviour.Properties properties) {
        super(properties);
        BlockState state = m_49966_();
        for (Direction d : f_153806_) state = state.m_61124_(m_153933_(d), false);
        this.m_49959_(state);
    }

    public abstract MultifaceSpreader m_213612_();

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        for (Direction d : f_153806_) builder.m_61104_(m_153933_(d));
    }

    public static BooleanProperty m_153933_(Direction direction) {
        return FACES.get(direction);
    }

    public static boolean m_153900_(BlockState state, Direction direction) {
        BooleanProperty face = m_153933_(direction);
        return state.m_61138_(face) && state.m_61143_(face);
    }

    public static boolean m_153960_(BlockState state) {
        for (Direction d : f_153806_) {
            if (m_153900_(state, d)) return true;
        }
        return false;
    }

    // A face can rest on the neighbour in that direction when the neighbour's facing side is sturdy.
    public static boolean m_153829_(BlockGetter level, Direction direction, BlockPos pos, BlockState state) {
        return state.m_60783_(level, pos, direction.m_122424_());
    }
}
