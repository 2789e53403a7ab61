// Stand-in for Minecraft's NarrationElementOutput: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
    // add(type, text)
    void m_169143_(NarratedElementType type, String text);
}
