// Stand-in for Forge's ForgeGui: only what witcherworld calls; not the real class.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.Gui;

/** The in-game HUD that draws the registered overlays (drawing is neutral here). */
public class ForgeGui extends Gui {
    /**
     * Empty here; Forge sets blend and depth state.
     */
    public void setupOverlayRenderState(boolean blend, boolean depthTest) {
    }
}
