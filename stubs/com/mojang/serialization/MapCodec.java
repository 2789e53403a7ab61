// Stand-in for DataFixerUpper's MapCodec: reads and writes one part of a map (a named field, or a record's fields).
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);

    public abstract <T> void encode(A value, DynamicOps<T> ops, Map<String, T> out);

    public static <A> MapCodec<A> field(Codec<A> codec, String name) {
        return new MapCodec<>() {
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                T v = input.get(name);
                return v == null ? DataResult.error("No key " + name + " in " + input.keySet()) : codec.parse(ops, v);
            }
            public <T> void encode(A value, DynamicOps<T> ops, Map<String, T> out) {
                // A value that fails to encode is silently left out; in DataFixerUpper that error
                // reaches the result of encodeStart.
                codec.encodeStart(ops, value).result().ifPresent(t -> out.put(name, t));
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    // As a codec of a whole map.
    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return ops.getMap(input).flatMap(m -> self.decode(ops, m)); }
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
                Map<String, T> out = new LinkedHashMap<>();
                self.encode(value, ops, out);
                return DataResult.success(ops.createMap(out));
            }
        };
    }
}
