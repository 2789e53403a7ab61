/*
 * A solid red sculk block that takes part in charge spreading through RedSculkBehaviour.
 * attemptUseCharge receives a ChargeCursor from a RedSculkSpreader and returns the charge the
 * cursor should keep. Most calls pass the charge through unchanged. When the random draws allow
 * it, the charge is cut, and getDecayPenalty sizes the cut from the cursor's distance to the
 * source, measured past the spreader's noGrowthRadius.
 */
package pelvitix.blocks.redsculk;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class RedSculkBlock extends Block implements RedSculkBehaviour {

	public RedSculkBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	/**
	 * Returns the charge the cursor keeps rather than changing the cursor. A zero charge, or a
	 * draw against chargeDecayRate that is not zero, returns i as it is.
	 */
	public int attemptUseCharge(RedSculkSpreader.ChargeCursor cursor, LevelAccessor level, BlockPos sourcePos, RandomSource random, RedSculkSpreader spreader, boolean worldGen) {
		int i = cursor.getCharge();
		if (i != 0 && random.m_188503_(spreader.chargeDecayRate()) == 0) {
			BlockPos blockpos = cursor.getPos();
			boolean flag = blockpos.m_123314_(sourcePos, (double)spreader.noGrowthRadius());
			if (!flag && canPlaceGrowth(level, blockpos)) {
				int j = spreader.growthSpawnCost();
				if (random.m_188503_(j) < i) {
					BlockPos blockpos1 = blockpos.m_7494_();
					BlockState blockstate = this.getRandomGrowthState(level, blockpos1, random, spreader.isWorldGeneration());
					level.m_7731_(blockpos1, blockstate, 3);
					level.m_5594_((Player)null, blockpos, blockstate.m_60827_().m_56777_(), SoundSource.BLOCKS, 1.0F, 1.0F);
				}

				return Math.max(0, i - j);
			} else {
				// Decay is gated by a second draw, against additionalDecayRate. On a nonzero
				// result the charge is kept. Otherwise it drops by exactly 1 when flag is set, or
				// by getDecayPenalty's amount when it is not.
				return random.m_188503_(spreader.additionalDecayRate()) != 0 ? i : i - (flag ? 1 : getDecayPenalty(spreader, blockpos, sourcePos, i));
			}
		} else {
			return i;
		}
	}

	/**
	 * The penalty grows with the distance beyond noGrowthRadius, taken relative to a span computed
	 * from 24 minus that radius.
	 */
	private static int getDecayPenalty(RedSculkSpreader spreader, BlockPos cursorPos, BlockPos sourcePos, int charge) {
		int i = spreader.noGrowthRadius();
		float f = Mth.m_14207_((float)Math.sqrt(cursorPos.m_123331_(sourcePos)) - (float)i);
		int j = Mth.m_144944_(24 - i);
		// f1 is capped at 1.0, so the result never exceeds half the charge, apart from the floor
		// of 1. For example, charge 10 with f1 of 1.0 gives (int)(10 * 1.0 * 0.5) = 5, while
		// charge 1 gives 0, which Math.max lifts to 1.
		float f1 = Math.min(1.0F, f / (float)j);
		return Math.max(1, (int)((float)charge * f1 * 0.5F));
	}

	private BlockState getRandomGrowthState(LevelAccessor level, BlockPos pos, RandomSource random, boolean worldGen) {
		BlockState blockstate = Blocks.f_50016_.m_49966_();
		return blockstate.m_61138_(BlockStateProperties.f_61362_) && !level.m_6425_(pos).m_76178_() ? blockstate.m_61124_(BlockStateProperties.f_61362_, Boolean.valueOf(true)) : blockstate;
	}

	private static boolean canPlaceGrowth(LevelAccessor levelAccessor, BlockPos pos) {
		return false;
	}

	public boolean canChangeBlockStateOnSpread() {
		return false;
	}

}
