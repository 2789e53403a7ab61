// Stand-in for Minecraft's BlockAndTintGetter: only what witcherworld calls; not the real class.
package net.minecraft.world.level;

public interface BlockAndTintGetter {
}
