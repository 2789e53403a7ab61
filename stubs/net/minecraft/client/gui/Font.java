// Stand-in for Minecraft's Font: only what witcherworld calls; not the real class.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;
import org.joml.Matrix4f;

/**
 * Text metrics and drawing. No glyphs are loaded here, so every width is 0 and nothing is drawn;
 * text is only broken at line breaks.
 */
public class Font {
    // lineHeight
    public final int f_92710_ = 9;

    // width(String)
    public int m_92895_(String text) {
        return 0;
    }

    // width(FormattedText)
    public int m_92852_(FormattedText text) {
        return 0;
    }

    // width(FormattedCharSequence)
    public int m_92724_(FormattedCharSequence text) {
        return 0;
    }

    // split: with no glyph widths nothing wraps by width; the text is cut at its line breaks
    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        // Styles are dropped, since each line is rebuilt from plain text; the real split keeps the
        // text's style.
        for (String line : text.getString().split("\n", -1))
            lines.add(Component.m_237113_(line).m_7532_());
        return lines;
    }

    // drawInBatch(String, ...): returns the x after the text
    public int m_271703_(String text, float x, float y, int color, boolean dropShadow, Matrix4f matrix, MultiBufferSource buffer, DisplayMode displayMode, int backgroundColor, int packedLightCoords) {
        return (int) x + m_92895_(text);
    }

    // drawInBatch(Component, ...): returns the x after the text
    public int m_272077_(Component text, float x, float y, int color, boolean dropShadow, Matrix4f matrix, MultiBufferSource buffer, DisplayMode displayMode, int backgroundColor, int packedLightCoords) {
        return (int) x + m_92852_(text);
    }

    public enum DisplayMode { NORMAL, SEE_THROUGH, POLYGON_OFFSET }
}
