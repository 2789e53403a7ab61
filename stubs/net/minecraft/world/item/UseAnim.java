// Stand-in for Minecraft's UseAnim: only what witcherworld calls; not the real class.
package net.minecraft.world.item;

public enum UseAnim {
    NONE,
    EAT,
    DRINK,
    BOW
}
