// Stand-in for Minecraft's EditBox: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/** A one-line text field: holds its text, capped at the max length. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    // setValue
    public void m_94144_(String text) {
        // No responder is called and no cursor moves here, unlike Minecraft.
        this.value = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
    }

    // getValue
    public String m_94155_() {
        return this.value;
    }

    // setMaxLength
    public void m_94199_(int length) {
        this.maxLength = length;
        if (this.value.length() > length)
            this.value = this.value.substring(0, length);
    }
}
