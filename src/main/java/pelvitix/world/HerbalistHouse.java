/*
 * Structure that passes its settings, start pool, size and maximum distance from the center on to
 * WitcherStructure. CODEC builds it from data through the constructor, and m_213658_ reports
 * ModStructures.HERBALIST_HOUSE as its type.
 */
package pelvitix.world;

import com.mojang.serialization.Codec;

import pelvitix.init.ModStructures;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public class HerbalistHouse extends WitcherStructure {
    /**
     * Decodes into a HerbalistHouse via the constructor, so its parameters must match what codec
     * expects.
     */
    public static final Codec<HerbalistHouse> CODEC = codec(HerbalistHouse::new);

    public HerbalistHouse(Structure.StructureSettings settings, Holder<StructureTemplatePool> startPool, int size, int maxDistanceFromCenter) {
        super(settings, startPool, size, maxDistanceFromCenter);
    }

    @Override
    public StructureType<?> m_213658_() {
        // Each structure class returns its own entry here.
        return ModStructures.HERBALIST_HOUSE.get();
    }
}
