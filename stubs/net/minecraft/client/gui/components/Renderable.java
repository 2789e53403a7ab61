// Stand-in for Minecraft's Renderable: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public interface Renderable {
    // render
    void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);
}
