// Stand-in for Minecraft's Difficulty: only what witcherworld calls; not the real class.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL,
    EASY,
    NORMAL,
    HARD
}
