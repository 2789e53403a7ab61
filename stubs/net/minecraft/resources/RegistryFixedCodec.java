// Stand-in for Minecraft's RegistryFixedCodec: a registry entry written as its id; not the real class.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Reads an id and gives the holder of that entry in the registry the server built from the data. As while the
 * game loads its data, an id not (yet) in the registry gives an unbound holder (whose value is null).
 */
public final class RegistryFixedCodec<E> implements Codec<Holder<E>> {
    private final ResourceKey<? extends Registry<E>> registry;

    private RegistryFixedCodec(ResourceKey<? extends Registry<E>> registry) {
        this.registry = registry;
    }

    public static <E> RegistryFixedCodec<E> create(ResourceKey<? extends Registry<E>> registry) {
        return new RegistryFixedCodec<>(registry);
    }

    @Override
    public <T> DataResult<Holder<E>> parse(DynamicOps<T> ops, T input) {
        // Ignores the ops' registries; Minecraft's codec takes them from RegistryOps and fails
        // with any other ops.
        return ops.getStringValue(input).flatMap(id -> {
            try {
                return DataResult.success(BuiltInRegistries.registry(registry).m_246971_(ResourceKey.m_135785_(registry, new ResourceLocation(id))));
            } catch (IllegalArgumentException e) {
                return DataResult.error(e.getMessage());
            }
        });
    }

    @Override
    public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Holder<E> value) {
        return value instanceof Holder.Reference<E> r && r.key() != null ? DataResult.success(ops.createString(r.key().m_135782_().toString()))
                : DataResult.error("Not a registry entry: " + value);
    }
}
