// Stand-in for Minecraft's SpawnGroupData: only what witcherworld calls; not the real class.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
