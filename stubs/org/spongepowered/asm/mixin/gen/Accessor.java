// Stand-in for Mixin's @Accessor annotation: only what witcherworld uses; not the real class.
package org.spongepowered.asm.mixin.gen;

public @interface Accessor {
    String value() default "";
}
