// Stand-in for Minecraft's InclusiveRange: only what witcherworld calls; not the real class.
package net.minecraft.util;

// A range of values, both ends included.
public record InclusiveRange<T extends Comparable<T>>(T minInclusive, T maxInclusive) {
    // isValueInRange
    public boolean m_184578_(T value) {
        return value.compareTo(minInclusive) >= 0 && value.compareTo(maxInclusive) <= 0;
    }
}
