// Stand-in for AzureLib's Animation: only what witcherworld calls; not the real class.
package mod.azure.azurelib.core.animation;

public record Animation(String name, Animation.LoopType loopType) {
    public enum LoopType { DEFAULT, LOOP, PLAY_ONCE, HOLD_ON_LAST_FRAME }
}
