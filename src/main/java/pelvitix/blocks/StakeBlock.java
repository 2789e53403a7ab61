/*
 * Defines a thin stake whose shape reaches above its own cell and that makes entities landing on
 * it take more fall damage than normal.
 */
package pelvitix.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class StakeBlock extends Block {
    /**
     * Box with x and z from 4 to 12 and y from 0 to 22 sixteenths: 8 wide and taller than one
     * block, so it reaches 6 sixteenths into the cell above. It is used for both shapes.
     */
    private static final VoxelShape SHAPE_BASE;

    public StakeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE_BASE;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE_BASE;
    }

    /**
     * Replaces the parent's landing handling: the fall distance is raised by 2 and the damage
     * multiplier is 2.0, so a 1-block drop is passed on as a distance of 3.0.
     */
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        entity.m_142535_(fallDistance + 2.0F, 2.0F, level.m_269111_().m_269264_());
    }


    static {
        SHAPE_BASE = Block.m_49796_(4, 0, 4, 12, 22, 12);
    }

}
