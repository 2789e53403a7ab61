// Stand-in for Minecraft's SlotAccess: only what witcherworld calls; not the real class.
package net.minecraft.world.entity;

public interface SlotAccess {
}
