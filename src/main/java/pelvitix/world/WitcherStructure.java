package pelvitix.world;

import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

/**
 * The shared shape of the mod's structures: pieces joined by jigsaw from a start pool, set on the
 * surface at the middle of the chunk. The structure's data file gives the pool, the jigsaw depth
 * ("size") and how far the pieces may reach from the start.
 */
public abstract class WitcherStructure extends Structure {
    protected final Holder<StructureTemplatePool> startPool;
    protected final int size;
    protected final int maxDistanceFromCenter;

    /**
     * Values are range-checked only when read through the codec. Direct construction stores them
     * unchecked.
     */
    protected WitcherStructure(Structure.StructureSettings settings, Holder<StructureTemplatePool> startPool, int size, int maxDistanceFromCenter) {
        super(settings);
        this.startPool = startPool;
        this.size = size;
        this.maxDistanceFromCenter = maxDistanceFromCenter;
    }

    /**
     * The factory takes its arguments in the group's order: settings, start pool, size, distance.
     * A size outside 0 to 30 or a distance outside 1 to 128 fails decoding.
     */
    protected static <S extends WitcherStructure> Codec<S> codec(Function4<Structure.StructureSettings, Holder<StructureTemplatePool>, Integer, Integer, S> factory) {
        return RecordCodecBuilder.create(builder -> builder.group(
                Structure.m_226567_(builder),
                StructureTemplatePool.f_210555_.fieldOf("start_pool").forGetter(structure -> structure.startPool),
                Codec.intRange(0, 30).fieldOf("size").forGetter(structure -> structure.size),
                Codec.intRange(1, 128).fieldOf("max_distance_from_center").forGetter(structure -> structure.maxDistanceFromCenter)
        ).apply(builder, factory));
    }

    @Override
    public Optional<Structure.GenerationStub> m_214086_(Structure.GenerationContext context) {
        // With a heightmap given, the start piece sits on the generation-time surface at the chunk
        // middle. The y of 0 adds nothing to that height.
        return JigsawPlacement.m_227238_(context, this.startPool, Optional.empty(), this.size, context.f_226628_().m_151394_(0),
                false, Optional.of(Heightmap.Types.WORLD_SURFACE_WG), this.maxDistanceFromCenter);
    }
}
