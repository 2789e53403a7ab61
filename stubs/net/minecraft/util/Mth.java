// Stand-in for Minecraft's Mth: only what witcherworld calls; not the real class.
package net.minecraft.util;

public class Mth {
    public static final float f_13994_ = (float) Math.sqrt(2.0);

    /**
     * Sine and cosine here are exact Math.sin and Math.cos; Minecraft's Mth reads them from a
     * 65536-entry lookup table, so its results differ slightly.
     */
    public static float m_14031_(float a) { return (float) Math.sin(a); }
    public static float m_14089_(float a) { return (float) Math.cos(a); }
    public static float m_14116_(float a) { return (float) Math.sqrt(a); }
    public static int m_14143_(float v) { return (int) Math.floor(v); }
    public static int m_14107_(double v) { return (int) Math.floor(v); }
    public static int m_14167_(float v) { return (int) Math.ceil(v); }
    public static float m_14154_(float v) { return Math.abs(v); }
    public static int m_14045_(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    // lerp(delta, start, end)
    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }
    // wrapDegrees into [-180, 180)
    public static float m_14177_(float deg) {
        float f = deg % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
    public static float m_14207_(float v) { return v * v; }
    public static int m_144944_(int v) { return v * v; }
}
