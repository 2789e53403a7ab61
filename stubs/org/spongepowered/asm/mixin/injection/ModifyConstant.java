// Stand-in for Mixin's @ModifyConstant annotation: only what witcherworld uses; not the real class.
package org.spongepowered.asm.mixin.injection;

public @interface ModifyConstant {
    String[] method() default {};

    Constant[] constant() default {};

    int require() default -1;
}
