package pelvitix.blocks.redsculk;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * The settings of a spread of charge through red sculk, and the ChargeCursor that carries a
 * charge from block to block; each block's RedSculkBehaviour spends the charge.
 */
public class RedSculkSpreader {
    /**
     * All settings are fixed at construction; nothing in this class changes them.
     */
    private final boolean isWorldGeneration;
    private final TagKey<Block> replaceableBlocks;
    private final int growthSpawnCost;
    private final int noGrowthRadius;
    private final int chargeDecayRate;
    private final int additionalDecayRate;

    /**
     * The values are stored exactly as given, with no range checks.
     */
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

    /**
     * A cursor's position and charge are final, so a different charge needs a new cursor.
     */
    public static class ChargeCursor {
        private final BlockPos pos;
        private final int charge;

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
    }
}
