// Stand-in for Minecraft's BuiltInRegistries: only what witcherworld calls; not the real class.
// Every registry, named by its key, is a view of the Forge registry of that name (filled by the registry events).
package net.minecraft.core.registries;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class BuiltInRegistries {
    private static final Map<ResourceKey<?>, MappedRegistry<?>> REGISTRIES = new ConcurrentHashMap<>();

    public static final MappedRegistry<net.minecraft.world.level.block.Block> f_256975_ = registry(Registries.f_256747_);
    public static final MappedRegistry<net.minecraft.world.item.Item> f_257033_ = registry(Registries.f_256913_);
    public static final MappedRegistry<net.minecraft.world.entity.EntityType<?>> f_256780_ = registry(key("entity_type"));
    public static final MappedRegistry<net.minecraft.sounds.SoundEvent> f_256894_ = registry(key("sound_event"));
    public static final MappedRegistry<net.minecraft.world.entity.ai.attributes.Attribute> f_256951_ = registry(key("attribute"));
    public static final MappedRegistry<net.minecraft.core.particles.ParticleType<?>> f_257034_ = registry(key("particle_type"));

    private static <T> ResourceKey<Registry<T>> key(String name) {
        return ResourceKey.m_135788_(new ResourceLocation("minecraft", name));
    }

    // The registry named by a key (made empty on first use).
    @SuppressWarnings("unchecked")
    public static <T> MappedRegistry<T> registry(ResourceKey<? extends Registry<T>> key) {
        return (MappedRegistry<T>) REGISTRIES.computeIfAbsent(key, k -> new MappedRegistry<>(key));
    }
}
