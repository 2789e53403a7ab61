// Stand-in for Mixin's @Redirect annotation: only what witcherworld uses; not the real class.
package org.spongepowered.asm.mixin.injection;

public @interface Redirect {
    String[] method() default {};

    At at();
}
