// Stand-in for Minecraft's LevelStem: only what witcherworld calls; not the real class.
package net.minecraft.world.level.dimension;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

// A dimension: its type, and the one biome its generator's biome source gives here (no climate noise is generated).
public record LevelStem(DimensionType type, Holder<Biome> biome) {
}
