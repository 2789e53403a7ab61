// Stand-in for Minecraft's ItemInHandRenderer: only what witcherworld calls; not the real class.
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
