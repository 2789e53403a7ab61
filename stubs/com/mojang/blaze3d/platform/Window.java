// Stand-in for Minecraft's Window: only what witcherworld calls; not the real class.
package com.mojang.blaze3d.platform;

/** The game window's size and GUI scale; there is no real window (handle 0). */
public final class Window {
    /**
     * The size is fixed at 854x480 with no way to resize; the real Window takes its size from the
     * native window.
     */
    private int width = 854;
    private int height = 480;
    private double guiScale = 1;
    private int guiScaledWidth = 854;
    private int guiScaledHeight = 480;

    // getWindow (native handle)
    public long m_85439_() {
        return 0L;
    }

    // calculateScale: the largest scale up to the limit (0 = none) that keeps the GUI at least 320x240;
    // a unicode font needs an even scale
    public int m_85385_(int guiScale, boolean forceUnicode) {
        int scale = 1;
        while (scale != guiScale && scale < this.width && scale < this.height && this.width / (scale + 1) >= 320 && this.height / (scale + 1) >= 240)
            scale++;
        if (forceUnicode && scale % 2 != 0)
            scale++;
        return scale;
    }

    // setGuiScale
    public void m_85378_(double scale) {
        this.guiScale = scale;
        int w = (int) (this.width / scale);
        this.guiScaledWidth = this.width / scale > w ? w + 1 : w;
        int h = (int) (this.height / scale);
        this.guiScaledHeight = this.height / scale > h ? h + 1 : h;
    }

    // getWidth / getHeight (framebuffer)
    public int m_85441_() {
        return this.width;
    }

    public int m_85442_() {
        return this.height;
    }

    // getScreenWidth / getScreenHeight
    public int m_85443_() {
        return this.width;
    }

    public int m_85444_() {
        return this.height;
    }

    // getGuiScaledWidth / getGuiScaledHeight
    public int m_85445_() {
        return this.guiScaledWidth;
    }

    public int m_85446_() {
        return this.guiScaledHeight;
    }
}
