// Stand-in for AzureLib's AzureLib: only what witcherworld calls; not the real class.
package mod.azure.azurelib;

public class AzureLib {
    private static boolean hasInitialized;

    public static synchronized void initialize() {
        hasInitialized = true;
    }
}
