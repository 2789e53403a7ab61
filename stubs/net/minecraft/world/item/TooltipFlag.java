// Stand-in for Minecraft's TooltipFlag: only what witcherworld calls; not the real class.
package net.minecraft.world.item;

public interface TooltipFlag {
}
