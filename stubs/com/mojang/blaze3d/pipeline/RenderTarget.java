// Stand-in for Minecraft's RenderTarget: only what witcherworld calls; not the real class.
package com.mojang.blaze3d.pipeline;

/** A framebuffer's size; nothing is allocated. */
public class RenderTarget {
    public int f_83915_;
    public int f_83916_;

    public RenderTarget(int width, int height) {
        this.f_83915_ = width;
        this.f_83916_ = height;
    }

    // resize
    public void m_83941_(int width, int height, boolean clearError) {
        // clearError is ignored and only the size is stored; the real resize rebuilds the GL
        // buffers.
        this.f_83915_ = width;
        this.f_83916_ = height;
    }
}
