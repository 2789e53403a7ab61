// Stand-in for Mixin's @Mixin annotation: only what witcherworld uses; not the real class. Mixins are not applied here.
package org.spongepowered.asm.mixin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Mixin {
    Class<?>[] value() default {};
}
