// Stand-in for Mixin's @Mutable annotation: only what witcherworld uses; not the real class.
package org.spongepowered.asm.mixin;

public @interface Mutable {
}
