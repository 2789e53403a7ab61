// Stand-in for Minecraft's Holder: only what witcherworld calls; not the real class.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Holder<T> {
    // value
    T m_203334_();

    // is(location)
    boolean m_203373_(ResourceLocation location);

    // is(key)
    boolean m_203565_(ResourceKey<T> key);

    // A holder of a value, known by its key when it has one.
    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        /**
         * Unbound gives null here; Minecraft throws.
         */
        public T m_203334_() { return value; }
        public boolean m_203373_(ResourceLocation location) { return key != null && key.m_135782_().equals(location); }
        public boolean m_203565_(ResourceKey<T> k) { return key == k; }
    }
}
