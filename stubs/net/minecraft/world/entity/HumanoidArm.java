// Stand-in for Minecraft's HumanoidArm: only what witcherworld calls; not the real class.
package net.minecraft.world.entity;

public enum HumanoidArm {
    LEFT, RIGHT;
}
