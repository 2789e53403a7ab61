// Stand-in for Minecraft's Registry: only what witcherworld calls; not the real class.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T>, HolderGetter<T> {
    // getKey(value)
    ResourceLocation m_7981_(T value);

    // get(location)
    T m_7745_(ResourceLocation location);

    // getHolder(key)
    Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key);

    // getHolderOrThrow(key)
    Holder.Reference<T> m_246971_(ResourceKey<T> key);

    // stream
    default java.util.stream.Stream<T> m_123024_() { return java.util.stream.StreamSupport.stream(spliterator(), false); }

    // wrapAsHolder(value)
    Holder<T> m_263177_(T value);
}
