// Stand-in for Minecraft's FormattedCharSequence: only what witcherworld calls; not the real class.
package net.minecraft.util;

public interface FormattedCharSequence {
    String text();

    static FormattedCharSequence of(String s) { return () -> s; }
}
