// Stand-in for Mixin's @Shadow annotation: only what witcherworld uses; not the real class.
package org.spongepowered.asm.mixin;

public @interface Shadow {
}
