// Stand-in for AzureLib's PlayState: only what witcherworld calls; not the real class.
package mod.azure.azurelib.core.object;

public enum PlayState {
    CONTINUE, STOP
}
