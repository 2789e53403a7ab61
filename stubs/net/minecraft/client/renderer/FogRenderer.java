// Stand-in for Minecraft's FogRenderer: only what witcherworld calls; not the real class.
package net.minecraft.client.renderer;

public class FogRenderer {
}
