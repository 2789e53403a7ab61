// Stand-in for Minecraft's BlockEntityWithoutLevelRenderer: only what witcherworld calls; not the real class.
package net.minecraft.client.renderer;

/** Draws items that look like block entities; nothing is drawn here. */
public class BlockEntityWithoutLevelRenderer {
}
