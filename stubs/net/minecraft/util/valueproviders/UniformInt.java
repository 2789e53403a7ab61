// Stand-in for Minecraft's UniformInt: only what witcherworld calls; not the real class.
package net.minecraft.util.valueproviders;

public class UniformInt {
    private final int min, max;

    private UniformInt(int min, int max) { this.min = min; this.max = max; }

    // of(min, max inclusive)
    public static UniformInt m_146622_(int min, int max) { return new UniformInt(min, max); }
}
