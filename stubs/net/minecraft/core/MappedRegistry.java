// Stand-in for Minecraft's MappedRegistry: as under Forge, a vanilla registry is a view of the Forge registry of the same name.
package net.minecraft.core;

import java.util.Iterator;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    private ForgeRegistry<T> store() { return RegistryManager.getRegistry(key); }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public boolean containsKey(ResourceLocation location) { return store().containsKey(location); }
    public T register(ResourceLocation location, T value) { store().register(location, value); return value; }

    public ResourceLocation m_7981_(T value) { return store().getKey(value); }
    public T m_7745_(ResourceLocation location) { return store().getValue(location); }

    private ResourceKey<T> keyOf(ResourceLocation location) { return ResourceKey.m_135785_(key, location); }

    public Optional<Holder.Reference<T>> m_254902_(ResourceKey<T> k) { return m_203636_(k); }
    /**
     * getHolderOrThrow builds on this but, unlike Minecraft, never throws for an absent key.
     */
    public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> k) {
        ForgeRegistry<T> s = store();
        return s.containsKey(k.m_135782_()) ? Optional.of(new Holder.Reference<>(k, s.getValue(k.m_135782_()))) : Optional.empty();
    }
    // A key not (yet) present gives an unbound reference, whose value is null.
    public Holder.Reference<T> m_246971_(ResourceKey<T> k) { return m_203636_(k).orElseGet(() -> new Holder.Reference<>(k, null)); }
    public Holder<T> m_263177_(T value) {
        ResourceLocation l = m_7981_(value);
        return new Holder.Reference<>(l == null ? null : keyOf(l), value);
    }

    public Iterator<T> iterator() { return store().iterator(); }
}
