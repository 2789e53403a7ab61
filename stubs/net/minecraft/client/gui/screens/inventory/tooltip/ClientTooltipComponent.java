// Stand-in for Minecraft's ClientTooltipComponent: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import org.joml.Matrix4f;

public interface ClientTooltipComponent {
    // getHeight
    int m_142103_();

    // getWidth
    int m_142069_(Font font);

    // renderText
    default void m_142440_(Font font, int x, int y, Matrix4f matrix, MultiBufferSource.BufferSource bufferSource) {
    }

    // renderImage
    default void m_183452_(Font font, int x, int y, GuiGraphics guiGraphics) {
    }
}
