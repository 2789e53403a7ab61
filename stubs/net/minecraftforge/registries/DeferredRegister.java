// Stand-in for Forge's DeferredRegister: only what witcherworld calls; not the real class.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Collects name -> supplier; once attached to the mod bus, the RegisterEvent for its registry runs
 * every supplier and stores the value under modid:name, and the RegistryObjects then resolve.
 */
public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private RegistryBuilder<T> registryBuilder;
    private boolean attached;
    private boolean registered;

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(ResourceKey.m_135788_(registry.getRegistryName()), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (registered) throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
        ResourceLocation id = new ResourceLocation(modid, name);
        @SuppressWarnings("unchecked")
        RegistryObject<I> ret = new RegistryObject<>(id, (ResourceKey<? extends Registry<I>>) (ResourceKey<?>) registryKey);
        for (RegistryObject<T> existing : entries.keySet()) {
            if (existing.getId().equals(id)) throw new IllegalArgumentException("Duplicate registration " + name);
        }
        @SuppressWarnings("unchecked")
        RegistryObject<T> asT = (RegistryObject<T>) (RegistryObject<?>) ret;
        entries.put(asT, sup);
        return ret;
    }

    /** The registry this register makes itself (a new custom registry); available once made. */
    public <E extends T> Supplier<IForgeRegistry<T>> makeRegistry(Supplier<RegistryBuilder<E>> sup) {
        if (registryBuilder != null) throw new IllegalStateException("makeRegistry called twice for " + registryKey.m_135782_());
        // Forge calls the builder supplier only when NewRegistryEvent fires; this stub calls it at
        // once and makes the registry here.
        @SuppressWarnings("unchecked")
        RegistryBuilder<T> b = (RegistryBuilder<T>) (RegistryBuilder<?>) sup.get();
        registryBuilder = b;
        ForgeRegistry<T> reg = RegistryManager.getRegistry(registryKey, b.getDefaultKey());
        return () -> reg;
    }

    public void register(IEventBus bus) {
        if (attached) throw new IllegalStateException("DeferredRegister already attached to a bus");
        attached = true;
        RegistryManager.getRegistry(registryKey); // so that its RegisterEvent is fired
        bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, this::addEntries);
    }

    private void addEntries(RegisterEvent event) {
        if (!event.getRegistryKey().m_135782_().equals(registryKey.m_135782_())) return;
        registered = true;
        for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> e : entries.entrySet()) {
            Supplier<? extends T> sup = e.getValue();
            event.register(registryKey, e.getKey().getId(), () -> sup.get());
        }
    }
}
