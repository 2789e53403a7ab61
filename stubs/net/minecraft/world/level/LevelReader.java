// Stand-in for Minecraft's LevelReader: only what witcherworld calls; not the real class.
package net.minecraft.world.level;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
    boolean m_5776_();

    DimensionType m_6042_();

    boolean m_46805_(BlockPos pos);

    boolean m_151572_(int fromX, int fromZ, int toX, int toZ);

    boolean isAreaLoaded(BlockPos center, int range);

    Holder<Biome> m_204166_(BlockPos pos);

    int m_6924_(Heightmap.Types type, int x, int z);

    BlockPos m_5452_(Heightmap.Types type, BlockPos pos);

    boolean m_45527_(BlockPos pos);

    int m_45517_(LightLayer layer, BlockPos pos);

    Stream<BlockState> m_45556_(AABB box);

    boolean m_46855_(AABB box);

    boolean m_45772_(AABB box);

    boolean m_45786_(Entity entity);

    /**
     * Abstract here; Minecraft's default answers whether the block state at pos is air.
     */
    boolean m_46859_(BlockPos pos);
}
