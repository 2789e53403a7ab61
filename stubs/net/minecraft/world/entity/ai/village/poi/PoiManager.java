// Stand-in for Minecraft's PoiManager: what the villager's brain needs here; not the real class.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Comparator;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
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

    // sectionsToVillage: how many sections (16 blocks each way, diagonals counting one) the section of pos is from the
    // nearest section that holds a village point of interest (the game's village tag: a home, a meeting point, or a job
    // site of the acquirable_job_site tag); 7, the game's most, when none is within 6
    public int sectionsToVillage(BlockPos pos) {
        int x = pos.m_123341_() >> 4, y = pos.m_123342_() >> 4, z = pos.m_123343_() >> 4, nearest = 7;
        TagKey<PoiType> jobSites = TagKey.m_203882_(ForgeRegistries.Keys.POI_TYPES, new ResourceLocation("minecraft", "acquirable_job_site"));
        for (BlockPos p : level.placedBlocks()) {
            int d = Math.max(Math.abs((p.m_123341_() >> 4) - x), Math.max(Math.abs((p.m_123342_() >> 4) - y), Math.abs((p.m_123343_() >> 4) - z)));
            if (d < nearest && getType(p).filter(t -> t.m_203565_(PoiTypes.f_218060_) || t.m_203565_(PoiTypes.f_218061_)
                    || ForgeRegistries.POI_TYPES.tags().getTag(jobSites).contains(t.m_203334_())).isPresent()) nearest = d;
        }
        return nearest;
    }

    // findClosest: the nearest point of interest of a matching type within range blocks (along each axis)
    public Optional<BlockPos> findClosest(Predicate<Holder<PoiType>> type, BlockPos center, int range) {
        // Range is a cube here; the game's keeps only points within range by straight-line
        // distance.
        return level.placedBlocks().stream()
                .filter(p -> Math.abs(p.m_123341_() - center.m_123341_()) <= range && Math.abs(p.m_123342_() - center.m_123342_()) <= range && Math.abs(p.m_123343_() - center.m_123343_()) <= range)
                .filter(p -> getType(p).filter(type).isPresent())
                .min(Comparator.comparingDouble(p -> p.m_123331_(center)));
    }
}
