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

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Enter, space and keypad enter press a focused, active button.
        if (this.f_93623_ && this.f_93624_ && (keyCode == 257 || keyCode == 32 || keyCode == 335)) {
            m_5691_();
            return true;
        }
        return false;
    }
}
