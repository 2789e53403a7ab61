// Stand-in for Mixin's @ModifyArg annotation: only what witcherworld uses; not the real class.
package org.spongepowered.asm.mixin.injection;

public @interface ModifyArg {
    String[] method() default {};

    At at();

    int index() default -1;
}
