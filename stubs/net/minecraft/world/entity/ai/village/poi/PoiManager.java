// Stand-in for Minecraft's PoiManager: what the villager's brain needs here; not the real class.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Comparator;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

// Points of interest are read from the level's blocks: a block is one when a registered point of
// interest type is made of its state. No tickets are kept.
public class PoiManager {
    private final Level level;

    public PoiManager(Level level) {
        this.level = level;
    }

    // getType: the point of interest type of the block there
    public Optional<Holder<PoiType>> getType(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        for (PoiType type : ForgeRegistries.POI_TYPES.getValues()) {
            if (type.matchingStates().contains(state)) {
                ResourceLocation id = ForgeRegistries.POI_TYPES.getKey(type);
                return Optional.of(new Holder.Reference<>(ResourceKey.m_135785_(ForgeRegistries.Keys.POI_TYPES, id), type));
            }
        }
        return Optional.empty();
    }

    // findClosest: the nearest point of interest of a matching type within range blocks (along each axis)
    public Optional<BlockPos> findClosest(Predicate<Holder<PoiType>> type, BlockPos center, int range) {
        return level.placedBlocks().stream()
                .filter(p -> Math.abs(p.m_123341_() - center.m_123341_()) <= range && Math.abs(p.m_123342_() - center.m_123342_()) <= range && Math.abs(p.m_123343_() - center.m_123343_()) <= range)
                .filter(p -> getType(p).filter(type).isPresent())
                .min(Comparator.comparingDouble(p -> p.m_123331_(center)));
    }
}
