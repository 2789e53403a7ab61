// Stand-in for Minecraft's AbstractButton: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    public AbstractButton(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    // onPress
    public abstract void m_5691_();

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        m_5691_();
    }

    // renderString
    public void m_280139_(GuiGraphics guiGraphics, Font font, int color) {
        m_280372_(guiGraphics, font, 2, color);
    }
}
