// Stand-in for Minecraft's MouseHandler: only what witcherworld calls; not the real class.
package net.minecraft.client;

/** The cursor position in window pixels; no real mouse here, so it stays where it is put. */
public class MouseHandler {
    private double xpos;
    private double ypos;

    // xpos
    public double m_91589_() {
        return this.xpos;
    }

    // ypos
    public double m_91594_() {
        return this.ypos;
    }

    // releaseMouse
    public void m_91599_() {
    }
}
