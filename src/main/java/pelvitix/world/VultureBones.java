/*
 * A structure assembled by jigsaw from its start pool and set on the surface heightmap; the shared
 * codec rejects a size outside 0 to 30 and a max_distance_from_center outside 1 to 128.
 */
package pelvitix.world;

import com.mojang.serialization.Codec;

import pelvitix.init.ModStructures;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public class VultureBones extends WitcherStructure {
    public static final Codec<VultureBones> CODEC = codec(VultureBones::new);

    public VultureBones(Structure.StructureSettings settings, Holder<StructureTemplatePool> startPool, int size, int maxDistanceFromCenter) {
        super(settings, startPool, size, maxDistanceFromCenter);
    }

    /**
     * The type is looked up in ModStructures.VULTURE_BONES on each call instead of being kept in a
     * field.
     */
    @Override
    public StructureType<?> m_213658_() {
        return ModStructures.VULTURE_BONES.get();
    }
}
