// Stand-in for Minecraft's MutableComponent: only what witcherworld calls; not the real class.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(ComponentContents contents) { this.contents = contents; }

    public ComponentContents m_214077_() { return contents; }
    public Style style() { return style; }
    public List<Component> siblings() { return siblings; }

    void setStyle(Style s) { this.style = s; }
    // append
    public MutableComponent m_7220_(Component c) { siblings.add(c); return this; }
    public MutableComponent m_130946_(String s) { return m_7220_(Component.m_237113_(s)); }
    // withStyle
    public MutableComponent m_130940_(ChatFormatting f) { style = style.withFormat(f); return this; }
    public MutableComponent m_130938_(java.util.function.UnaryOperator<Style> op) { style = op.apply(style); return this; }

    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent m && m.contents.toString().equals(contents.toString()) && m.siblings.equals(siblings) && m.style.equals(style);
    }
    @Override public int hashCode() { return contents.toString().hashCode() * 31 + siblings.hashCode(); }
    @Override public String toString() { return getString(); }
}
