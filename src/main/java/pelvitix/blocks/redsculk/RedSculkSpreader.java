package pelvitix.blocks.redsculk;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Carries charge through red sculk. Each ChargeCursor sits on a block, lets that block's
 * RedSculkBehaviour spend charge (the blocks change the world through the level's setBlock) and
 * then moves on to a neighbouring red sculk block, until its charge is gone.
 */
public class RedSculkSpreader {
    private final boolean isWorldGeneration;
    private final TagKey<Block> replaceableBlocks;
    private final int growthSpawnCost;
    private final int noGrowthRadius;
    private final int chargeDecayRate;
    private final int additionalDecayRate;
    private final List<ChargeCursor> cursors = new ArrayList<>();

    public RedSculkSpreader(boolean isWorldGeneration, TagKey<Block> replaceableBlocks, int growthSpawnCost, int noGrowthRadius, int chargeDecayRate, int additionalDecayRate) {
        this.isWorldGeneration = isWorldGeneration;
        this.replaceableBlocks = replaceableBlocks;
        this.growthSpawnCost = growthSpawnCost;
        this.noGrowthRadius = noGrowthRadius;
        this.chargeDecayRate = chargeDecayRate;
        this.additionalDecayRate = additionalDecayRate;
    }

    public boolean isWorldGeneration() {
        return this.isWorldGeneration;
    }

    /**
     * Blocks that red sculk may take over.
     */
    public TagKey<Block> replaceableBlocks() {
        return this.replaceableBlocks;
    }

    /**
     * Charge a growth costs.
     */
    public int growthSpawnCost() {
        return this.growthSpawnCost;
    }

    /**
     * Within this distance of the source nothing grows.
     */
    public int noGrowthRadius() {
        return this.noGrowthRadius;
    }

    /**
     * One use of charge in this many.
     */
    public int chargeDecayRate() {
        return this.chargeDecayRate;
    }

    /**
     * One extra loss of charge in this many.
     */
    public int additionalDecayRate() {
        return this.additionalDecayRate;
    }

    public List<ChargeCursor> getCursors() {
        return this.cursors;
    }

    public void addCursors(BlockPos pos, int charge) {
        this.cursors.add(new ChargeCursor(pos.m_7949_(), charge));
    }

    /**
     * Moves every cursor one step from sourcePos's charge; spent cursors are dropped.
     */
    public void updateCursors(LevelAccessor level, BlockPos sourcePos, RandomSource random, boolean shouldConvertBlocks) {
        this.cursors.removeIf(cursor -> {
            cursor.update(level, sourcePos, random, this, shouldConvertBlocks);
            return cursor.charge <= 0;
        });
    }

    public static class ChargeCursor {
        private BlockPos pos;
        int charge;

        public ChargeCursor(BlockPos pos, int charge) {
            this.pos = pos;
            this.charge = charge;
        }

        public BlockPos getPos() {
            return this.pos;
        }

        public int getCharge() {
            return this.charge;
        }

        void update(LevelAccessor level, BlockPos sourcePos, RandomSource random, RedSculkSpreader spreader, boolean shouldConvertBlocks) {
            BlockState state = level.m_8055_(this.pos);
            // Charge lives only on red sculk; anywhere else it is lost.
            if (!(state.m_60734_() instanceof RedSculkBehaviour behaviour)) {
                this.charge = 0;
                return;
            }
            this.charge = behaviour.attemptUseCharge(this, level, sourcePos, random, spreader, shouldConvertBlocks);
            if (this.charge <= 0) {
                behaviour.onDischarged(level, state, this.pos, random);
                return;
            }
            // The rest of the charge goes to one neighbouring red sculk block, picked at random.
            for (Direction direction : Direction.m_235667_(random)) {
                BlockPos next = this.pos.m_121945_(direction);
                if (level.m_8055_(next).m_60734_() instanceof RedSculkBehaviour) {
                    behaviour.onDischarged(level, state, this.pos, random);
                    this.pos = next;
                    return;
                }
            }
        }
    }
}
