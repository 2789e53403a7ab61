// Stand-in for Minecraft's TooltipFlag: only what witcherworld calls; not the real class.
package net.minecraft.world.item;

public interface TooltipFlag {
    // NORMAL: tooltips without the advanced details
    TooltipFlag f_256752_ = new TooltipFlag() {
    };
}
