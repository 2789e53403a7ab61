// Stand-in for Forge's OnlyIn: only what witcherworld calls; not the real class.
package net.minecraftforge.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The element exists only on that side (the event bus skips such @SubscribeEvent methods on the other side). */
@Retention(RetentionPolicy.RUNTIME)
public @interface OnlyIn {
    Dist value();
}
