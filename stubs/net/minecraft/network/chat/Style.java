// Stand-in for Minecraft's Style: only what witcherworld calls; not the real class.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;
import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style EMPTY = new Style(null, EnumSet.noneOf(ChatFormatting.class), null);

    private final ChatFormatting color;
    private final Set<ChatFormatting> formats;
    private final Boolean italic;

    private Style(ChatFormatting color, Set<ChatFormatting> formats, Boolean italic) { this.color = color; this.formats = formats; this.italic = italic; }

    public ChatFormatting color() { return color; }
    public boolean has(ChatFormatting f) { return formats.contains(f); }

    // withItalic
    public Style m_131155_(Boolean italic) { return new Style(color, formats, italic); }

    // a colour replaces the colour, other formats are added, RESET clears
    Style withFormat(ChatFormatting f) {
        if (f == ChatFormatting.RESET) return EMPTY;
        if (f.color() != null) return new Style(f, formats, italic);
        Set<ChatFormatting> s = EnumSet.noneOf(ChatFormatting.class);
        s.addAll(formats);
        s.add(f);
        return new Style(color, s, f == ChatFormatting.ITALIC ? Boolean.TRUE : italic);
    }

    @Override public boolean equals(Object o) { return o instanceof Style s && s.color == color && s.formats.equals(formats) && Objects.equals(s.italic, italic); }
    @Override public int hashCode() { return Objects.hash(color, formats, italic); }
}
