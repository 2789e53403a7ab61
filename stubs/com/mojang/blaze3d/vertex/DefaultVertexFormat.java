// Stand-in for Minecraft's DefaultVertexFormat: only what witcherworld calls; not the real class.
package com.mojang.blaze3d.vertex;

import java.util.List;

public class DefaultVertexFormat {
    // Named by the elements the mod's vertex calls supply for each format.
    public static final VertexFormat f_85813_ = new VertexFormat(List.of("Position", "Color", "UV0", "UV1", "UV2", "Normal"));
    public static final VertexFormat f_85814_ = new VertexFormat(List.of("Position"));
    public static final VertexFormat f_85815_ = new VertexFormat(List.of("Position", "Color"));
    public static final VertexFormat f_85817_ = new VertexFormat(List.of("Position", "UV0"));
    public static final VertexFormat f_85819_ = new VertexFormat(List.of("Position", "UV0", "Color"));
}
