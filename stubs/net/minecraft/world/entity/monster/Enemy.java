// Stand-in for Minecraft's Enemy: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.monster;

public interface Enemy {
}
