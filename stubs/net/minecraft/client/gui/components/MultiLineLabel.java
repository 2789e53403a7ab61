// Stand-in for Minecraft's MultiLineLabel: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.FormattedText;

/** Text drawn over lines; drawing does nothing. */
public interface MultiLineLabel {
    // create(font, text, maxWidth, maxRows)
    static MultiLineLabel m_94345_(Font font, FormattedText text, int maxWidth, int maxRows) {
        // Neither wraps nor draws the text, unlike Minecraft's label.
        return new MultiLineLabel() {
            @Override
            public void m_207298_(GuiGraphics guiGraphics, int x, int y, int lineHeight, int paddingX, int color) {
            }

            @Override
            public void m_6514_(GuiGraphics guiGraphics, int x, int y, int lineHeight, int color) {
            }
        };
    }

    // renderBackgroundCentered
    void m_207298_(GuiGraphics guiGraphics, int x, int y, int lineHeight, int paddingX, int color);

    // renderCentered
    void m_6514_(GuiGraphics guiGraphics, int x, int y, int lineHeight, int color);
}
