// Stand-in for Minecraft's GameRenderer: only what witcherworld calls; not the real class.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** Keeps which post effect is on; no shaders are loaded, so the shader getters give null. */
public class GameRenderer {
    private ResourceLocation postEffect;

    // getPositionColorShader / getPositionTexShader / getPositionTexColorShader / getParticleShader
    public static ShaderInstance m_172811_() {
        return null;
    }

    public static ShaderInstance m_172817_() {
        return null;
    }

    public static ShaderInstance m_172820_() {
        return null;
    }

    public static ShaderInstance m_172829_() {
        return null;
    }

    // loadEffect
    public void m_109128_(ResourceLocation effect) {
        // Only stored; Minecraft loads the shader chain.
        this.postEffect = effect;
    }

    // shutdownEffect
    public void m_109086_() {
        this.postEffect = null;
    }

    // resize
    public void m_109097_(int width, int height) {
    }
}
