// Stand-in for Minecraft's AbstractTexture: only what witcherworld calls; not the real class.
package net.minecraft.client.renderer.texture;

/** A texture's filter settings; no image is uploaded. */
public abstract class AbstractTexture {
    protected boolean f_117950_;
    protected boolean f_117951_;
    private boolean lastBlur;
    private boolean lastMipmap;

    // setFilter
    public void m_117960_(boolean blur, boolean mipmap) {
        this.lastBlur = this.f_117950_;
        this.lastMipmap = this.f_117951_;
        this.f_117950_ = blur;
        this.f_117951_ = mipmap;
    }

    public void restoreLastBlurMipmap() {
        m_117960_(this.lastBlur, this.lastMipmap);
    }
}
