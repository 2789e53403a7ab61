// Stand-in for Minecraft's RenderShape: only what witcherworld calls; not the real class.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE,
    ENTITYBLOCK_ANIMATED,
    MODEL
}
