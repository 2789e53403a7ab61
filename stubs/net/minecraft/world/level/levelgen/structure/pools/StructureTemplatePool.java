// Stand-in for Minecraft's StructureTemplatePool: only what witcherworld calls; not the real class.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFixedCodec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

// A pool of structure pieces: each piece listed once per weight point, and the pieces with their weights
// (a pool from the data is made empty: its pieces are world generation and are not read).
public class StructureTemplatePool {
    // CODEC: a pool of the server's registry, by id
    public static final Codec<Holder<StructureTemplatePool>> f_210555_ = RegistryFixedCodec.create(Registries.f_256948_);

    public final ObjectArrayList<StructurePoolElement> f_210560_ = new ObjectArrayList<>();
    public List<Pair<StructurePoolElement, Integer>> f_210559_ = new ArrayList<>();

    public enum Projection {
        RIGID,
        TERRAIN_MATCHING
    }
}
