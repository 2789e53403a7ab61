// Stand-in for Minecraft's Biome: only what witcherworld calls; not the real class.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.HolderSetCodec;
import net.minecraftforge.common.world.ModifiableBiomeInfo;

// A biome; of its data only what Forge's biome modifiers change is kept (climate, effects and spawns are not).
public class Biome {
    // LIST_CODEC: biomes of the server's biome registry, by id, list of ids or #tag
    public static final Codec<HolderSet<Biome>> f_47432_ = HolderSetCodec.create(Registries.f_256952_);

    private final ModifiableBiomeInfo modifiableBiomeInfo = new ModifiableBiomeInfo();

    // Forge's: the biome's info, changed by the biome modifiers when the server starts
    public ModifiableBiomeInfo modifiableBiomeInfo() {
        return modifiableBiomeInfo;
    }

    public enum Precipitation {
        NONE,
        RAIN,
        SNOW
    }
}
