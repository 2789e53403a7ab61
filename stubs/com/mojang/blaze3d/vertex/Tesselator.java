// Stand-in for Minecraft's Tesselator: only what witcherworld calls; not the real class.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();

    // getInstance
    public static Tesselator m_85913_() {
        return INSTANCE;
    }

    // getBuilder
    public BufferBuilder m_85915_() {
        return this.builder;
    }

    // end: finishes the buffer and hands it on (drawing is a no-op here)
    public void m_85914_() {
        BufferUploader.m_231202_(this.builder.m_231175_());
    }
}
