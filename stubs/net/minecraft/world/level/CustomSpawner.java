// Stand-in for Minecraft's CustomSpawner: only what witcherworld calls; not the real class.
package net.minecraft.world.level;

public interface CustomSpawner {
}
