// Stand-in for Mixin's CallbackInfo: only what witcherworld uses; not the real class.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
}
