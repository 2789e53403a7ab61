// Stand-in for AzureLib's RenderUtils: only what witcherworld calls; not the real class.
package mod.azure.azurelib.util;

public final class RenderUtils {
    private static final long START = System.nanoTime();

    private RenderUtils() {
    }

    /** Game ticks (20 a second) since this class was loaded. */
    public static double getCurrentTick() {
        return (System.nanoTime() - START) / 50_000_000d;
    }
}
