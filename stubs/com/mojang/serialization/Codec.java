// Stand-in for DataFixerUpper's Codec: decode from and encode to any DynamicOps form; only what witcherworld calls.
package com.mojang.serialization;

public interface Codec<A> {
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

    default MapCodec<A> fieldOf(String name) { return MapCodec.field(this, name); }

    Codec<Integer> INT = new Codec<>() {
        public <T> DataResult<Integer> parse(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(Number::intValue); }
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Integer value) { return DataResult.success(ops.createNumeric(value)); }
    };

    static Codec<Integer> intRange(int min, int max) {
        return new Codec<>() {
            public <T> DataResult<Integer> parse(DynamicOps<T> ops, T input) {
                return INT.parse(ops, input).flatMap(v -> v >= min && v <= max ? DataResult.success(v) : DataResult.error("Value " + v + " outside of range [" + min + ":" + max + "]"));
            }
            // DataFixerUpper checks the range when encoding too; this stub writes any value, such
            // as 300 for intRange(0, 255).
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Integer value) { return INT.encodeStart(ops, value); }
        };
    }

    Codec<Float> FLOAT = new Codec<>() {
        public <T> DataResult<Float> parse(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(Number::floatValue); }
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Float value) { return DataResult.success(ops.createNumeric(value)); }
    };

    // A codec of one fixed value, written as an empty map.
    static <A> Codec<A> unit(A value) {
        return new Codec<>() {
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return DataResult.success(value); }
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A v) { return DataResult.success(ops.createMap(new java.util.LinkedHashMap<>())); }
        };
    }
}
