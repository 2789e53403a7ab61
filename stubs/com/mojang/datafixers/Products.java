// Stand-in for DataFixerUpper's Products: groups of record fields waiting for a constructor.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface Products {
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <F extends K1, R> App<F, R> build(List<App<F, ?>> parts, Function<Object[], R> ctor) {
        return (App<F, R>) (App) RecordCodecBuilder.combine((List) parts, ctor);
    }

    record P1<F extends K1, T1>(App<F, T1> t1) {
        /**
         * The instance argument is ignored here; DataFixerUpper's apply combines the fields
         * through that applicative instance.
         */
        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(Object instance, Function<T1, R> ctor) {
            return build(List.of(t1), a -> ctor.apply((T1) a[0]));
        }
    }

    record P2<F extends K1, T1, T2>(App<F, T1> t1, App<F, T2> t2) {
        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(Object instance, BiFunction<T1, T2, R> ctor) {
            return build(List.of(t1, t2), a -> ctor.apply((T1) a[0], (T2) a[1]));
        }
    }

    record P3<F extends K1, T1, T2, T3>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3) {
        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(Object instance, Function3<T1, T2, T3, R> ctor) {
            return build(List.of(t1, t2, t3), a -> ctor.apply((T1) a[0], (T2) a[1], (T3) a[2]));
        }
    }

    record P4<F extends K1, T1, T2, T3, T4>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4) {
        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(Object instance, Function4<T1, T2, T3, T4, R> ctor) {
            return build(List.of(t1, t2, t3, t4), a -> ctor.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3]));
        }
    }
}
