// Stand-in for BjornLib's BjornLibUtil: only what witcherworld calls; not the real class.
package com.pelvitix.bjornlib.util;

public class BjornLibUtil {
    // value as a fraction of max, e.g. 50 of 100 gives 0.5.
    public static double fractionOfValue(double value, double max) {
        return value / max;
    }
}
