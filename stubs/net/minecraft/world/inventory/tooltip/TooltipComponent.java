// Stand-in for Minecraft's TooltipComponent: only what witcherworld calls; not the real class.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
