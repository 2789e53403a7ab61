// Stand-in for Minecraft's RandomSpreadType: only what witcherworld calls; not the real class.
package net.minecraft.world.level.levelgen.structure.placement;

public enum RandomSpreadType {
    /**
     * Minecraft also has TRIANGULAR.
     */
    LINEAR
}
