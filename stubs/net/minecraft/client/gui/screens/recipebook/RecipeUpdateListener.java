// Stand-in for Minecraft's RecipeUpdateListener: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.screens.recipebook;

public interface RecipeUpdateListener {
}
