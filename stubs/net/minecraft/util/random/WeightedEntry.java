// Stand-in for Minecraft's WeightedEntry: only what witcherworld calls; not the real class.
package net.minecraft.util.random;

public interface WeightedEntry {
    record Wrapper<E>(E data, int weight) {
        // getData
        public E m_146310_() { return data; }
    }
}
