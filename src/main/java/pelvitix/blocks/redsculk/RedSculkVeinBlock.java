/*
 * A multiface red sculk vein that can hold water and that handles RedSculkSpreader charge through
 * RedSculkBehaviour. Two MultifaceSpreader instances share one config class,
 * RedSculkVeinSpreaderConfig, and differ only in the spread types passed to it. During world
 * generation, attemptUseCharge converts one neighbouring replaceable block into red sculk, spreads
 * veins from it and discharges the veins around it. onDischarged clears faces that rest on red
 * sculk and swaps the block for a default state when m_153960_ fails. regrow rebuilds a vein at a
 * position from a collection of directions.
 */
package pelvitix.blocks.redsculk;

import pelvitix.init.ModBlocks;

import java.util.Collection;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.MultifaceBlock;
import net.minecraft.world.level.block.MultifaceSpreader;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class RedSculkVeinBlock extends MultifaceBlock implements RedSculkBehaviour, SimpleWaterloggedBlock {
    private static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * veinSpreader uses MultifaceSpreader.f_221586_ as its spread types; m_213612_ returns it and
     * attemptPlaceSculk runs it. sameSpaceSpreader is limited to SpreadType.SAME_POSITION and is
     * reached only through getSameSpaceSpreader.
     */
    private final MultifaceSpreader veinSpreader = new MultifaceSpreader(new RedSculkVeinSpreaderConfig(MultifaceSpreader.f_221586_));
    private final MultifaceSpreader sameSpaceSpreader = new MultifaceSpreader(new RedSculkVeinSpreaderConfig(MultifaceSpreader.SpreadType.SAME_POSITION));

    public RedSculkVeinBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // WATERLOGGED defaults to false, so a vein holds no water until something sets it.
        this.m_49959_((BlockState)this.m_49966_().m_61124_(WATERLOGGED, false));
    }

    public MultifaceSpreader m_213612_() {
        return this.veinSpreader;
    }

    public MultifaceSpreader getSameSpaceSpreader() {
        return this.sameSpaceSpreader;
    }

    /**
     * Starts from the RED_SCULK_VEIN default state and sets the property for each direction whose
     * neighbour passes m_153829_. If no direction passes, including when directions is empty, it
     * returns false and the world is not touched. Otherwise it writes the new state with flag 3
     * and returns true.
     */
    public static boolean regrow(LevelAccessor level, BlockPos pos, BlockState state, Collection<Direction> directions) {
        boolean flag = false;
        BlockState blockstate = ModBlocks.RED_SCULK_VEIN.get().m_49966_();

        for(Direction direction : directions) {
            BlockPos blockpos = pos.m_121945_(direction);
            if (m_153829_(level, direction, blockpos, level.m_8055_(blockpos))) {
                blockstate = blockstate.m_61124_(m_153933_(direction), Boolean.valueOf(true));
                flag = true;
            }
        }

        if (!flag) {
            return false;
        } else {
            // Water is carried over whenever the replaced state's fluid fails m_76178_, whatever
            // that fluid is.
            if (!state.m_60819_().m_76178_()) {
                blockstate = blockstate.m_61124_(WATERLOGGED, Boolean.valueOf(true));
            }

            level.m_7731_(pos, blockstate, 3);
            return true;
        }
    }

    /**
     * Does nothing unless state belongs to this block. Each direction whose property is set and
     * whose neighbour is RED_SCULK has that property set to false.
     */
    public void onDischarged(LevelAccessor level, BlockState state, BlockPos pos, RandomSource random) {
        if (state.m_60713_(this)) {
            for(Direction direction : f_153806_) {
                BooleanProperty booleanproperty = m_153933_(direction);
                if (state.m_61143_(booleanproperty) && level.m_8055_(pos.m_121945_(direction)).m_60713_(ModBlocks.RED_SCULK.get())) {
                    state = state.m_61124_(booleanproperty, Boolean.valueOf(false));
                }
            }

            // If the trimmed state fails m_153960_, it is replaced by the default state of
            // f_50016_ when the position's fluid passes m_76178_, or of f_49990_ otherwise.
            if (!m_153960_(state)) {
                FluidState fluidstate = level.m_6425_(pos);
                state = (fluidstate.m_76178_() ? Blocks.f_50016_ : Blocks.f_49990_).m_49966_();
            }

            // The new state is written first, and the same state is then handed to the interface
            // default.
            level.m_7731_(pos, state, 3);
            RedSculkBehaviour.super.onDischarged(level, state, pos, random);
        }
    }

    /**
     * A successful placement during world generation costs exactly 1 charge. Otherwise, a zero
     * draw against chargeDecayRate halves the charge before Mth.m_14143_ (7 gives 3.5), and any
     * other draw keeps the charge as it is.
     */
    public int attemptUseCharge(RedSculkSpreader.ChargeCursor cursor, LevelAccessor level, BlockPos sourcePos, RandomSource random, RedSculkSpreader spreader, boolean worldGen) {
        if (worldGen && this.attemptPlaceSculk(spreader, level, cursor.getPos(), random)) {
            return cursor.getCharge() - 1;
        } else {
            return random.m_188503_(spreader.chargeDecayRate()) == 0 ? Mth.m_14143_((float)cursor.getCharge() * 0.5F) : cursor.getCharge();
        }
    }

    /**
     * Directions are tried in the order Direction.m_235667_(random) yields, skipping those where
     * m_153900_ fails for this position's state. The first neighbour found in
     * spreader.replaceableBlocks() becomes RED_SCULK, and the method returns true at once, so at
     * most one block is converted per call. If none qualifies, it returns false.
     */
    private boolean attemptPlaceSculk(RedSculkSpreader spreader, LevelAccessor level, BlockPos pos, RandomSource random) {
        BlockState blockstate = level.m_8055_(pos);
        TagKey<Block> tagkey = spreader.replaceableBlocks();

        for(Direction direction : Direction.m_235667_(random)) {
            if (m_153900_(blockstate, direction)) {
                BlockPos blockpos = pos.m_121945_(direction);
                BlockState blockstate1 = level.m_8055_(blockpos);
                if (blockstate1.m_204336_(tagkey)) {
                    BlockState blockstate2 = ModBlocks.RED_SCULK.get().m_49966_();
                    level.m_7731_(blockpos, blockstate2, 3);
                    Block.m_49897_(blockstate1, blockstate2, level, blockpos);
                    level.m_5594_((Player)null, blockpos, SoundEvents.f_215753_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    // The vein spread uses spreader.isWorldGeneration(), not the worldGen flag of
                    // the caller.
                    this.veinSpreader.m_221657_(blockstate2, level, blockpos, spreader.isWorldGeneration());
                    Direction direction1 = direction.m_122424_();

                    // Every vein touching the new sculk block is discharged, except the one in
                    // direction1, which is derived from the chosen direction.
                    for(Direction direction2 : f_153806_) {
                        if (direction2 != direction1) {
                            BlockPos blockpos1 = blockpos.m_121945_(direction2);
                            BlockState blockstate3 = level.m_8055_(blockpos1);
                            if (blockstate3.m_60713_(this)) {
                                this.onDischarged(level, blockstate3, blockpos1, random);
                            }
                        }
                    }

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns false for any state other than RED_SCULK_VEIN. Otherwise it returns true as soon as
     * one direction passing m_153900_ has a neighbour in BlockTags.f_215823_.
     */
    public static boolean hasSubstrateAccess(LevelAccessor level, BlockState state, BlockPos pos) {
        if (!state.m_60713_(ModBlocks.RED_SCULK_VEIN.get())) {
            return false;
        } else {
            for(Direction direction : f_153806_) {
                if (m_153900_(state, direction) && level.m_8055_(pos.m_121945_(direction)).m_204336_(BlockTags.f_215823_)) {
                    return true;
                }
            }

            return false;
        }
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // The water handling runs before the multiface update and does not depend on its result.
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }

        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // The parent's properties are registered first; the constructor's default state needs
        // WATERLOGGED to be present.
        builder.m_61104_(WATERLOGGED);
    }

    // Only replaceable when the player is not holding a red sculk vein, otherwise defer to the multiface logic
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return !context.m_43722_().m_150930_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "red_sculk_vein")).m_5456_()) || super.m_6864_(state, context);
    }

    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    /**
     * Non-static so that super(RedSculkVeinBlock.this) can pass the enclosing block to
     * DefaultSpreaderConfig. The varargs array is stored as given, and m_214109_ returns that same
     * array.
     */
    class RedSculkVeinSpreaderConfig extends MultifaceSpreader.DefaultSpreaderConfig {
        private final MultifaceSpreader.SpreadType[] spreadTypes;

        public RedSculkVeinSpreaderConfig(MultifaceSpreader.SpreadType... spreadTypes) {
            super(RedSculkVeinBlock.this);
            this.spreadTypes = spreadTypes;
        }

        public boolean m_213938_(BlockGetter level, BlockPos pos, BlockPos spreadPos, Direction direction, BlockState state) {
            BlockState blockstate = level.m_8055_(spreadPos.m_121945_(direction));
            // A spread is rejected outright when the block beyond spreadPos in direction is
            // RED_SCULK or f_50110_.
            if (!blockstate.m_60713_(ModBlocks.RED_SCULK.get()) && !blockstate.m_60713_(Blocks.f_50110_)) {
                // When pos and spreadPos are 2 apart by m_123333_, the spread is also rejected if
                // the block on the other side of pos passes m_60783_ for direction.
                if (pos.m_123333_(spreadPos) == 2) {
                    BlockPos blockpos = pos.m_121945_(direction.m_122424_());
                    if (level.m_8055_(blockpos).m_60783_(level, blockpos, direction)) {
                        return false;
                    }
                }

                // A target holding any fluid other than water fails, as does one in
                // BlockTags.f_13076_. Otherwise it passes when m_247087_ holds or the default
                // check accepts it.
                FluidState fluidstate = state.m_60819_();
                if (!fluidstate.m_76178_() && !fluidstate.m_192917_(Fluids.f_76193_)) {
                    return false;
                } else if (state.m_204336_(BlockTags.f_13076_)) {
                    return false;
                } else {
                    return state.m_247087_() || super.m_213938_(level, pos, spreadPos, direction, state);
                }
            } else {
                return false;
            }
        }

        public MultifaceSpreader.SpreadType[] m_214109_() {
            return this.spreadTypes;
        }

        /**
         * Any state except a RED_SCULK_VEIN passes, so veins never count as a valid target here.
         */
        public boolean m_214107_(BlockState state) {
            return !state.m_60713_(ModBlocks.RED_SCULK_VEIN.get());
        }
    }
}
