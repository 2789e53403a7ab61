// Stand-in for Minecraft's RegistryAccess: here every registry is one of BuiltInRegistries; not the real class.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    public static final RegistryAccess BUILTIN = new RegistryAccess();

    // registry(key)
    @SuppressWarnings("unchecked")
    public <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) {
        // Never empty here, unlike Minecraft.
        return Optional.of((Registry<E>) BuiltInRegistries.registry((ResourceKey) key));
    }
}
