// Stand-in for Minecraft's Biome: only what witcherworld calls; not the real class.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.HolderSet;

public class Biome {
    // Biomes are data of world generation, which is not simulated: there is no biome registry to read them from.
    public static final Codec<HolderSet<Biome>> f_47432_ = new Codec<>() {
        @Override
        public <T> DataResult<HolderSet<Biome>> parse(DynamicOps<T> ops, T input) {
            return DataResult.error("No biome registry: world generation is not simulated");
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, HolderSet<Biome> value) {
            return DataResult.error("No biome registry: world generation is not simulated");
        }
    };

    public enum Precipitation {
        NONE,
        RAIN,
        SNOW
    }
}
