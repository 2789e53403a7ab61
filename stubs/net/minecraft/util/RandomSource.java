// Stand-in for Minecraft's RandomSource, backed by java.util.Random: only what witcherworld calls; not the real class.
package net.minecraft.util;

import java.util.Random;

/**
 * Only five draws exist here; Minecraft's RandomSource also offers setSeed, fork and nextGaussian,
 * among others.
 */
public interface RandomSource {
    boolean m_188499_();
    double m_188500_();
    float m_188501_();
    int m_188503_(int bound);
    long m_188505_();

    // nextIntBetweenInclusive
    default int m_216339_(int min, int max) { return m_188503_(max - min + 1) + min; }

    // create
    static RandomSource m_216327_() { return of(new Random()); }

    static RandomSource of(Random r) {
        return new RandomSource() {
            public boolean m_188499_() { return r.nextBoolean(); }
            public double m_188500_() { return r.nextDouble(); }
            public float m_188501_() { return r.nextFloat(); }
            public int m_188503_(int bound) { return r.nextInt(bound); }
            public long m_188505_() { return r.nextLong(); }
        };
    }
}
