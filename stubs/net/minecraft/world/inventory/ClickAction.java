// Stand-in for Minecraft's ClickAction: only what witcherworld calls; not the real class.
package net.minecraft.world.inventory;

public enum ClickAction {
    PRIMARY,
    SECONDARY
}
