// Stand-in for Minecraft's Gui: only what witcherworld calls; not the real class.
package net.minecraft.client.gui;

public class Gui {
}
