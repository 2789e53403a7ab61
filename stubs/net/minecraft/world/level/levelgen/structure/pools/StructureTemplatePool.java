// Stand-in for Minecraft's StructureTemplatePool: only what witcherworld calls; not the real class.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.Holder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

// A pool of structure pieces: each piece listed once per weight point, and the pieces with their weights.
public class StructureTemplatePool {
    // Pools are data of world generation, which is not simulated: there is no registry to read them from.
    public static final Codec<Holder<StructureTemplatePool>> f_210555_ = new Codec<>() {
        @Override
        public <T> DataResult<Holder<StructureTemplatePool>> parse(DynamicOps<T> ops, T input) {
            return DataResult.error("No template pool registry: world generation is not simulated");
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Holder<StructureTemplatePool> value) {
            return DataResult.error("No template pool registry: world generation is not simulated");
        }
    };

    public final ObjectArrayList<StructurePoolElement> f_210560_ = new ObjectArrayList<>();
    public List<Pair<StructurePoolElement, Integer>> f_210559_ = new ArrayList<>();

    public enum Projection {
        RIGID,
        TERRAIN_MATCHING
    }
}
