// Stand-in for Mixin's @Constant annotation: only what witcherworld uses; not the real class.
package org.spongepowered.asm.mixin.injection;

public @interface Constant {
    float floatValue() default 0.0F;
}
