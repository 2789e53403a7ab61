// Stand-in for Minecraft's SimpleWeightedRandomList: only what witcherworld calls; not the real class.
package net.minecraft.util.random;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.util.RandomSource;

public class SimpleWeightedRandomList<E> {
    private final List<WeightedEntry.Wrapper<E>> entries;

    /**
     * The list is copied into a mutable list that entries() hands out as is; in the game the list
     * is immutable.
     */
    public SimpleWeightedRandomList(List<WeightedEntry.Wrapper<E>> entries) { this.entries = new ArrayList<>(entries); }

    public List<WeightedEntry.Wrapper<E>> entries() { return entries; }

    // empty
    public static <E> SimpleWeightedRandomList<E> m_185864_() { return new SimpleWeightedRandomList<>(List.of()); }

    // single entry of weight 1
    public static <E> SimpleWeightedRandomList<E> m_185862_(E e) { return new SimpleWeightedRandomList<>(List.of(new WeightedEntry.Wrapper<>(e, 1))); }

    // getRandom, weighted
    public Optional<WeightedEntry.Wrapper<E>> m_216829_(RandomSource random) {
        int total = entries.stream().mapToInt(WeightedEntry.Wrapper::weight).sum();
        if (total <= 0) return Optional.empty();
        int r = random.m_188503_(total);
        for (WeightedEntry.Wrapper<E> w : entries) {
            r -= w.weight();
            if (r < 0) return Optional.of(w);
        }
        return Optional.empty();
    }
}
