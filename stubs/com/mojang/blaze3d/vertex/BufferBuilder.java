// Stand-in for Minecraft's BufferBuilder: only what witcherworld calls; not the real class.
package com.mojang.blaze3d.vertex;

/** Takes vertices and keeps a count of them; nothing is uploaded or drawn. */
public class BufferBuilder implements VertexConsumer {
    private VertexFormat.Mode mode;
    private VertexFormat format;
    private int vertices;
    private boolean building;

    // begin
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        // No check for a buffer already being built here; Minecraft's begin throws
        // IllegalStateException then.
        this.mode = mode;
        this.format = format;
        this.vertices = 0;
        this.building = true;
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    @Override
    public void m_5752_() {
        this.vertices++;
    }

    // end
    public RenderedBuffer m_231175_() {
        this.building = false;
        return new RenderedBuffer(this.mode, this.format, this.vertices);
    }

    public record RenderedBuffer(VertexFormat.Mode mode, VertexFormat format, int vertexCount) {
    }
}
