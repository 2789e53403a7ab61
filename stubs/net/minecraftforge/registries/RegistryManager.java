// Stand-in for Forge's RegistryManager: every registry by its name, in creation order; not the real class.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public final class RegistryManager {
    private static final Map<ResourceLocation, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    private RegistryManager() {
    }

    /** The registry under this key; made (empty, no default) on first use. */
    public static <V> ForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key) {
        ForgeRegistries.init(); // Forge's own registries first, with their defaults and in their order
        return getRegistry(key, null);
    }

    @SuppressWarnings("unchecked")
    static synchronized <V> ForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key, ResourceLocation defaultKey) {
        // Unknown keys get a new registry here; Forge's RegistryManager returns null for them.
        return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(key.m_135782_(),
                k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key, defaultKey));
    }

    public static synchronized List<ForgeRegistry<?>> getRegistries() {
        return new ArrayList<>(REGISTRIES.values());
    }

    /** Fires one RegisterEvent per registry on the mod bus, in creation order (ForgeRegistries' order first). */
    public static void postRegisterEvents(IEventBus modBus) {
        ForgeRegistries.init();
        for (ForgeRegistry<?> r : getRegistries()) modBus.post(new RegisterEvent(r.getRegistryKey(), r));
    }
}
