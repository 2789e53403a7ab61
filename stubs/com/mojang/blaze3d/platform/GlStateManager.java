// Stand-in for Minecraft's GlStateManager: only what witcherworld calls; not the real class.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum SourceFactor { ONE, ZERO, SRC_ALPHA, ONE_MINUS_SRC_ALPHA, DST_ALPHA, ONE_MINUS_DST_ALPHA, SRC_COLOR, ONE_MINUS_SRC_COLOR, DST_COLOR, ONE_MINUS_DST_COLOR }
    public enum DestFactor { ONE, ZERO, SRC_ALPHA, ONE_MINUS_SRC_ALPHA, DST_ALPHA, ONE_MINUS_DST_ALPHA, SRC_COLOR, ONE_MINUS_SRC_COLOR, DST_COLOR, ONE_MINUS_DST_COLOR }
}
