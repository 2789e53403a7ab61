// Stand-in for Minecraft's PathComputationType: only what witcherworld calls; not the real class.
package net.minecraft.world.level.pathfinder;

/**
 * Holds no constants, unlike Minecraft's LAND, WATER and AIR.
 */
public enum PathComputationType {
}
