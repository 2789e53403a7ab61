// Stand-in for Minecraft's NeutralMob: only what witcherworld calls; not the real class.
package net.minecraft.world.entity;

public interface NeutralMob {
}
