// Stand-in for Minecraft's Component: only what witcherworld calls; not the real class.
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.util.FormattedCharSequence;

public interface Component extends FormattedText, com.mojang.brigadier.Message {
    // getContents
    ComponentContents m_214077_();

    Style style();

    List<Component> siblings();

    // The plain text: this text, then the siblings'.
    default String getString() {
        StringBuilder b = new StringBuilder(m_214077_().text());
        for (Component c : siblings()) b.append(c.getString());
        return b.toString();
    }

    // copy
    default MutableComponent m_6881_() {
        MutableComponent m = new MutableComponent(m_214077_());
        m.setStyle(style());
        for (Component c : siblings()) m.m_7220_(c.m_6881_());
        return m;
    }

    // getVisualOrderText
    default FormattedCharSequence m_7532_() { return FormattedCharSequence.of(getString()); }

    static MutableComponent m_237113_(String text) { return new MutableComponent(ComponentContents.literal(text)); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(ComponentContents.translatable(key, new Object[0])); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(ComponentContents.translatable(key, args)); }
    static MutableComponent m_237119_() { return new MutableComponent(ComponentContents.EMPTY); }
}
