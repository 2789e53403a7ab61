// Stand-in for Minecraft's MoverType: only what witcherworld calls; not the real class.
package net.minecraft.world.entity;

public enum MoverType {
    SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER;
}
