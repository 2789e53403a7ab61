// Stand-in for Minecraft's KeyMapping: only what witcherworld calls; not the real class.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

/** A named key binding with its key and plain pressed state; the host presses it with m_7249_. */
public class KeyMapping {
    private final String name;
    private final String category;
    private InputConstants.Key key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this(name, InputConstants.Type.KEYSYM, keyCode, category);
    }

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.key = type.m_84895_(keyCode);
        this.category = category;
    }

    public InputConstants.Key getKey() {
        return this.key;
    }

    // consumeClick: true once per press not yet consumed
    public boolean m_90859_() {
        if (this.clickCount == 0)
            return false;
        this.clickCount--;
        return true;
    }

    // isDown
    public boolean m_90857_() {
        return this.isDown;
    }

    // setDown: a press counts as one click
    public void m_7249_(boolean down) {
        // The real setDown only stores the state; there, clicks are counted by the static click
        // method.
        if (down && !this.isDown)
            this.clickCount++;
        this.isDown = down;
    }

    // matchesMouse
    public boolean m_90830_(int button) {
        return this.key.m_84868_() == InputConstants.Type.MOUSE && this.key.m_84873_() == button;
    }

    public boolean isActiveAndMatches(InputConstants.Key keyCode) {
        return keyCode != null && this.key.equals(keyCode);
    }
}
