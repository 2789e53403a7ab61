// Stand-in for Minecraft's FormattedText: only what witcherworld calls; not the real class.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();

    // of(text)
    static FormattedText m_130775_(String text) { return () -> text; }
}
