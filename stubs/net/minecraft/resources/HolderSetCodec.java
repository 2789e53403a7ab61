// Stand-in for Minecraft's HolderSetCodec: a set of registry entries written as an id, a list of ids or a "#tag"; not the real class.
package net.minecraft.resources;

import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.RegistryManager;

/** Entries resolve against the registry the server built from the data; a tag's members are read when asked. */
public final class HolderSetCodec<E> implements Codec<HolderSet<E>> {
    private final ResourceKey<? extends Registry<E>> registry;
    private final RegistryFixedCodec<E> element;

    private HolderSetCodec(ResourceKey<? extends Registry<E>> registry) {
        this.registry = registry;
        this.element = RegistryFixedCodec.create(registry);
    }

    public static <E> HolderSetCodec<E> create(ResourceKey<? extends Registry<E>> registry) {
        return new HolderSetCodec<>(registry);
    }

    private record Named<E>(TagKey<E> tag) implements HolderSet<E> {
        /**
         * Reads the tag's members from Forge's registry tags on each call, where the game's named
         * set instead asks the holder whether it carries the tag.
         */
        public boolean m_203333_(Holder<E> holder) {
            return RegistryManager.getRegistry(tag.registry()).tags().getTag(tag).contains(holder.m_203334_());
        }
    }

    private record Direct<E>(List<Holder<E>> holders) implements HolderSet<E> {
        /**
         * Compares the holders' values by identity and never matches an unbound holder, where the
         * game's direct set looks the holder itself up in a set of its contents.
         */
        public boolean m_203333_(Holder<E> holder) {
            return holders.stream().anyMatch(h -> h.m_203334_() != null && h.m_203334_() == holder.m_203334_());
        }
    }

    @Override
    public <T> DataResult<HolderSet<E>> parse(DynamicOps<T> ops, T input) {
        DataResult<String> id = ops.getStringValue(input);
        if (id.result().isPresent() && id.result().get().startsWith("#")) {
            try {
                return DataResult.success(new Named<>(TagKey.m_203882_(registry, new ResourceLocation(id.result().get().substring(1)))));
            } catch (IllegalArgumentException e) {
                return DataResult.error(e.getMessage());
            }
        }
        if (id.result().isPresent()) return element.parse(ops, input).map(h -> new Direct<>(List.of(h)));
        return ops.getList(input).flatMap(list -> {
            List<Holder<E>> holders = new ArrayList<>();
            for (T t : list) {
                DataResult<Holder<E>> h = element.parse(ops, t);
                if (h.error().isPresent()) return DataResult.error(h.error().get());
                holders.add(h.result().get());
            }
            return DataResult.success(new Direct<>(holders));
        });
    }

    @Override
    public <T> DataResult<T> encodeStart(DynamicOps<T> ops, HolderSet<E> value) {
        if (value instanceof Named<E> n) return DataResult.success(ops.createString("#" + n.tag().location()));
        if (!(value instanceof Direct<E> d)) return DataResult.error("Not a holder set of " + registry.m_135782_());
        List<T> ids = new ArrayList<>();
        for (Holder<E> h : d.holders()) {
            DataResult<T> r = element.encodeStart(ops, h);
            if (r.error().isPresent()) return r;
            ids.add(r.result().get());
        }
        return DataResult.success(ops.createList(ids));
    }
}
