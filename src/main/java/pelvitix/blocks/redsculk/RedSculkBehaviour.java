package pelvitix.blocks.redsculk;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/**
 * What a red sculk block does with the charge a RedSculkSpreader cursor brings to it.
 */
public interface RedSculkBehaviour {

    /**
     * Called when a charge leaves this block or runs out on it. Nothing happens by
     * default; RedSculkVeinBlock drops its faces that rest on red sculk.
     */
    default void onDischarged(LevelAccessor level, BlockState state, BlockPos pos, RandomSource random) {
    }

    /**
     * Returns the charge the cursor keeps after this block has spent what it needs.
     */
    int attemptUseCharge(RedSculkSpreader.ChargeCursor cursor, LevelAccessor level, BlockPos sourcePos, RandomSource random, RedSculkSpreader spreader, boolean worldGen);
}
