// Stand-in for Minecraft's TimeUtil: only what witcherworld calls; not the real class.
package net.minecraft.util;

import net.minecraft.util.valueproviders.UniformInt;

public class TimeUtil {
    // rangeOfSeconds: the range in ticks
    public static UniformInt m_145020_(int minSeconds, int maxSeconds) { return UniformInt.m_146622_(minSeconds * 20, maxSeconds * 20); }
}
