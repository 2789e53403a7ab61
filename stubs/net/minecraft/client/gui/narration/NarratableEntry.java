// Stand-in for Minecraft's NarratableEntry: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
    // narrationPriority
    NarrationPriority m_142684_();

    // updateNarration
    void m_142291_(NarrationElementOutput output);

    enum NarrationPriority { NONE, HOVERED, FOCUSED }
}
