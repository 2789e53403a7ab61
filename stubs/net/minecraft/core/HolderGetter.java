// Stand-in for Minecraft's HolderGetter: only what witcherworld calls; not the real class.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface HolderGetter<T> {
    // get(key)
    Optional<Holder.Reference<T>> m_254902_(ResourceKey<T> key);
}
