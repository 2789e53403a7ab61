// Stand-in for Minecraft's ItemDisplayContext: only what witcherworld calls; not the real class.
package net.minecraft.world.item;

/**
 * Only two of Minecraft's display contexts are here.
 */
public enum ItemDisplayContext {
    GROUND,
    FIXED
}
