// Stand-in for Mixin's @Overwrite annotation: only what witcherworld uses; not the real class.
package org.spongepowered.asm.mixin;

public @interface Overwrite {
    boolean remap() default true;
}
