// Stand-in for Minecraft's GenerationStep: only what witcherworld calls; not the real class.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    // The steps at which features are placed in a biome.
    public enum Decoration {
        UNDERGROUND_ORES,
        VEGETAL_DECORATION
    }
}
