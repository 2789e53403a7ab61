// Stand-in for Mixin's @Inject annotation: only what witcherworld uses; not the real class.
package org.spongepowered.asm.mixin.injection;

public @interface Inject {
    String[] method() default {};

    At[] at();

    boolean cancellable() default false;
}
