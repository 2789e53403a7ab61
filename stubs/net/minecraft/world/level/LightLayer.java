// Stand-in for Minecraft's LightLayer: only what witcherworld calls; not the real class.
package net.minecraft.world.level;

public enum LightLayer {
    SKY,
    BLOCK
}
