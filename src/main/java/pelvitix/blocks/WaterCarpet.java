/*
 * Defines a carpet whose placement rule depends on the block directly below it. m_7898_ rejects a
 * few specific blocks, including another WaterCarpet, and then defers to mayPlaceOn. mayPlaceOn
 * accepts only blocks in any of four block tags.
 */
package pelvitix.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class WaterCarpet extends CarpetBlock {

    public WaterCarpet(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public boolean m_7898_(BlockState state, LevelReader levelReader, BlockPos blockPos) {
        BlockPos blockpos = blockPos.m_7495_();
        // All four checks read the same block state below. Placement succeeds only if that block
        // is not Blocks.f_49990_, not this block and not Blocks.f_50016_, and mayPlaceOn also
        // accepts it, so two of these carpets cannot be stacked.
        return !levelReader.m_8055_(blockpos).m_60713_(Blocks.f_49990_) && !(levelReader.m_8055_(blockpos).m_60713_(this)) && !levelReader.m_8055_(blockpos).m_60713_(Blocks.f_50016_) && this.mayPlaceOn(levelReader.m_8055_(blockpos), levelReader, blockpos);
    }

    protected boolean mayPlaceOn(BlockState state, BlockGetter getter, BlockPos pos) {
        // Membership in any one of the four tags is enough.
        return state.m_204336_(BlockTags.f_144274_) || state.m_204336_(BlockTags.f_13061_) || state.m_204336_(BlockTags.f_13090_) || state.m_204336_(BlockTags.f_13091_);
    }
}
