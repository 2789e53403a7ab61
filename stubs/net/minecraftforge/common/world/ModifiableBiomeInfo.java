// Stand-in for Forge's ModifiableBiomeInfo: only what witcherworld calls; not the real class.
package net.minecraftforge.common.world;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

/** A biome's info as the data gave it, and as the biome modifiers left it when the server started. */
public class ModifiableBiomeInfo {
    private final BiomeInfo original = new BiomeInfo(new BiomeGenerationSettingsBuilder()); // the data's features are not read
    private BiomeInfo modified;

    public BiomeInfo get() {
        return modified != null ? modified : original;
    }

    /** Each phase in order runs every modifier over the original info (which holds no features here). */
    public void applyBiomeModifiers(Holder<Biome> biome, List<BiomeModifier> modifiers) {
        // The builder starts empty here, while Forge's starts as a copy of the original info.
        BiomeInfo.Builder builder = new BiomeInfo.Builder();
        for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
            for (BiomeModifier modifier : modifiers) modifier.modify(biome, phase, builder);
        }
        modified = builder.build();
    }

    public record BiomeInfo(BiomeGenerationSettingsBuilder generationSettings) {
        public static class Builder {
            private final BiomeGenerationSettingsBuilder generationSettings = new BiomeGenerationSettingsBuilder();

            public BiomeGenerationSettingsBuilder getGenerationSettings() {
                return generationSettings;
            }

            public BiomeInfo build() {
                return new BiomeInfo(generationSettings);
            }
        }
    }
}
