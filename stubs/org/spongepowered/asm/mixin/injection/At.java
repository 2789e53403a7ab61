// Stand-in for Mixin's @At annotation: only what witcherworld uses; not the real class.
package org.spongepowered.asm.mixin.injection;

public @interface At {
    String value();

    String target() default "";
}
