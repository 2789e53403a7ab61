// Stand-in for Minecraft's VertexFormat: only what witcherworld calls; not the real class.
package com.mojang.blaze3d.vertex;

import java.util.List;

/** The names of the elements of a vertex, in order. */
public class VertexFormat {
    private final List<String> elements;

    public VertexFormat(List<String> elements) {
        this.elements = List.copyOf(elements);
    }

    @Override
    public String toString() {
        return "format" + this.elements;
    }

    public enum Mode { LINES, LINE_STRIP, DEBUG_LINES, DEBUG_LINE_STRIP, TRIANGLES, TRIANGLE_STRIP, TRIANGLE_FAN, QUADS }
}
