// Stand-in for Forge's ForgeRegistry: the one store behind every registry here; not the real class.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;

/** Entries by id in registration order; getValue falls back to the default key's entry, if the registry has one. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    private final ITagManager<V> tags = new ITagManager<>(this);

    ForgeRegistry(ResourceKey<Registry<V>> key, ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
    }

    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return key.m_135782_();
    }

    @Override
    public synchronized void register(ResourceLocation id, V value) {
        if (value == null) throw new IllegalArgumentException("Null value for " + id + " in " + getRegistryName());
        // Unlike Forge, which throws for entries added after its registries are locked, this stub
        // accepts entries at any time.
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + getRegistryName());
        if (byValue.containsKey(value)) throw new IllegalStateException("Value registered twice: " + id + " and " + byValue.get(value));
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override
    public void register(String id, V value) {
        // Forge gives an id without a namespace the active mod's id as its namespace; this stub
        // does not.
        register(new ResourceLocation(id), value);
    }

    @Override
    public synchronized boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    /** The entry under this exact id, or null. */
    public synchronized V getRaw(ResourceLocation id) {
        return byId.get(id);
    }

    @Override
    public synchronized V getValue(ResourceLocation id) {
        V v = byId.get(id);
        if (v == null && defaultKey != null) v = byId.get(defaultKey);
        return v;
    }

    @Override
    public synchronized ResourceLocation getKey(V value) {
        // An unregistered value gives null here, while Forge's registry returns its default key
        // when it has one.
        return byValue.get(value);
    }

    @Override
    public synchronized Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(new java.util.LinkedHashSet<>(byId.keySet()));
    }

    @Override
    public synchronized Collection<V> getValues() {
        return Collections.unmodifiableList(new java.util.ArrayList<>(byId.values()));
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }

    @Override
    public ITagManager<V> tags() {
        return tags;
    }
}
