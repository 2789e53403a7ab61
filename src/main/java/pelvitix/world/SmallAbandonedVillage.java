/*
 * A jigsaw structure built from its start pool and placed with the surface heightmap; the shared
 * codec reads its pool, a size from 0 to 30 and a max_distance_from_center from 1 to 128.
 */
package pelvitix.world;

import com.mojang.serialization.Codec;

import pelvitix.init.ModStructures;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public class SmallAbandonedVillage extends WitcherStructure {
    public static final Codec<SmallAbandonedVillage> CODEC = codec(SmallAbandonedVillage::new);

    public SmallAbandonedVillage(Structure.StructureSettings settings, Holder<StructureTemplatePool> startPool, int size, int maxDistanceFromCenter) {
        super(settings, startPool, size, maxDistanceFromCenter);
    }

    /**
     * The type is looked up in ModStructures.SMALL_ABANDONED_VILLAGE on each call instead of being
     * kept in a field.
     */
    @Override
    public StructureType<?> m_213658_() {
        return ModStructures.SMALL_ABANDONED_VILLAGE.get();
    }
}
