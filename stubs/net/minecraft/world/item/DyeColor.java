// Stand-in for Minecraft's DyeColor: only what witcherworld calls; not the real class.
package net.minecraft.world.item;

/**
 * Only white here; Minecraft has sixteen dye colours.
 */
public enum DyeColor {
    WHITE
}
