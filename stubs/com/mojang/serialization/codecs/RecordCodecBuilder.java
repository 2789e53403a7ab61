// Stand-in for DataFixerUpper's RecordCodecBuilder: a record codec from named fields and a constructor; only what witcherworld calls.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

// F: what this part decodes to; O: the record it is read from when encoding.
public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    public static final class Mu<O> implements K1 {}

    interface Decoder<F> { <T> DataResult<F> decode(DynamicOps<T> ops, Map<String, T> in); }
    interface Encoder<O> { <T> void encode(O record, DynamicOps<T> ops, Map<String, T> out); }

    private final Decoder<F> decoder;
    private final Encoder<O> encoder;

    private RecordCodecBuilder(Decoder<F> decoder, Encoder<O> encoder) { this.decoder = decoder; this.encoder = encoder; }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> field) {
        return new RecordCodecBuilder<>(new Decoder<F>() {
            public <T> DataResult<F> decode(DynamicOps<T> ops, Map<String, T> in) { return field.decode(ops, in); }
        }, new Encoder<O>() {
            public <T> void encode(O record, DynamicOps<T> ops, Map<String, T> out) { field.encode(getter.apply(record), ops, out); }
        });
    }

    // Decoding reads every part, then builds the record; encoding writes every part from the record.
    public static <O> RecordCodecBuilder<O, O> combine(List<RecordCodecBuilder<O, ?>> parts, Function<Object[], O> ctor) {
        return new RecordCodecBuilder<>(new Decoder<O>() {
            public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> in) {
                Object[] values = new Object[parts.size()];
                for (int i = 0; i < values.length; i++) {
                    DataResult<?> r = parts.get(i).decoder.decode(ops, in);
                    // Decoding stops at the first failing field; DataFixerUpper goes on and
                    // reports the errors of all failing fields together.
                    if (r.error().isPresent()) return DataResult.error(r.error().get());
                    values[i] = r.result().orElse(null);
                }
                return DataResult.success(ctor.apply(values));
            }
        }, new Encoder<O>() {
            public <T> void encode(O record, DynamicOps<T> ops, Map<String, T> out) {
                // Encoding cannot fail here, since each field part drops a value it cannot encode
                // instead of reporting an error.
                for (RecordCodecBuilder<O, ?> p : parts) p.encoder.encode(record, ops, out);
            }
        });
    }

    /**
     * Only groups of one to four fields exist here; DataFixerUpper's Instance groups up to sixteen
     * and offers point and map as well.
     */
    public static final class Instance<O> {
        public <T1> Products.P1<Mu<O>, T1> group(App<Mu<O>, T1> t1) { return new Products.P1<>(t1); }
        public <T1, T2> Products.P2<Mu<O>, T1, T2> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2) { return new Products.P2<>(t1, t2); }
        public <T1, T2, T3> Products.P3<Mu<O>, T1, T2, T3> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3) { return new Products.P3<>(t1, t2, t3); }
        public <T1, T2, T3, T4> Products.P4<Mu<O>, T1, T2, T3, T4> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3, App<Mu<O>, T4> t4) { return new Products.P4<>(t1, t2, t3, t4); }
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return mapCodec(builder).codec();
    }

    @SuppressWarnings("unchecked")
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> b = (RecordCodecBuilder<O, O>) builder.apply(new Instance<>());
        return new MapCodec<>() {
            public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> input) { return b.decoder.decode(ops, input); }
            public <T> void encode(O value, DynamicOps<T> ops, Map<String, T> out) { b.encoder.encode(value, ops, out); }
        };
    }
}
