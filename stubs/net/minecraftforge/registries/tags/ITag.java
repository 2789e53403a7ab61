// Stand-in for Forge's ITag: only what witcherworld calls; not the real class.
package net.minecraftforge.registries.tags;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

/** The members of one tag (see ITagManager). */
public class ITag<V> implements Iterable<V> {
    private final TagKey<V> key;
    private final Supplier<List<V>> fromFiles;
    private volatile List<V> bound;

    ITag(TagKey<V> key, Supplier<List<V>> fromFiles) {
        this.key = key;
        this.fromFiles = fromFiles;
    }

    void bind(Collection<V> values) {
        bound = List.copyOf(values);
    }

    private List<V> values() {
        List<V> b = bound;
        // Until bind() is called, the members are read again from the tag files on each call;
        // Forge's tag holds none until tags load.
        return b != null ? b : fromFiles.get();
    }

    public TagKey<V> getKey() {
        return key;
    }

    public boolean contains(V value) {
        return values().contains(value);
    }

    public boolean isEmpty() {
        return values().isEmpty();
    }

    public Stream<V> stream() {
        return values().stream();
    }

    @Override
    public Iterator<V> iterator() {
        return values().iterator();
    }
}
