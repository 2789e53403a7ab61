// Stand-in for Forge's RegistryObject: only what witcherworld calls; not the real class.
package net.minecraftforge.registries;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A handle on the entry "name" of a registry; it resolves once that entry has been registered. */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<? extends Registry<T>> registryKey;
    private volatile T value; // the entry, once registered (entries are never removed)

    RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<T>> registryKey) {
        this.name = name;
        this.registryKey = registryKey;
    }

    /** A handle on an entry that may never exist (another mod's): it then stays not present. */
    public static <T, U extends T> RegistryObject<U> createOptional(ResourceLocation name, ResourceLocation registryName, String modid) {
        return new RegistryObject<>(name, ResourceKey.m_135788_(registryName));
    }

    private T value() {
        T v = value;
        if (v == null) value = v = RegistryManager.getRegistry(registryKey).getRaw(name);
        return v;
    }

    @Override
    public T get() {
        T v = value();
        if (v == null) throw new NullPointerException("Registry Object not present: " + name);
        return v;
    }

    public ResourceLocation getId() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public ResourceKey<T> getKey() {
        return (ResourceKey<T>) ResourceKey.m_135785_(registryKey, name);
    }

    public boolean isPresent() {
        return value() != null;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        T v = value();
        if (v != null) consumer.accept(v);
    }

    @Override
    public String toString() {
        return "RegistryObject{" + name + "}";
    }
}
