// Stand-in for Mixin's @Invoker annotation: only what witcherworld uses; not the real class.
package org.spongepowered.asm.mixin.gen;

public @interface Invoker {
    String value() default "";
}
