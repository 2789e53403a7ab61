// Stand-in for Minecraft's BlockPathTypes: only what witcherworld calls; not the real class.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    WATER,
    LAVA,
    DANGER_FIRE,
    DAMAGE_FIRE
}
