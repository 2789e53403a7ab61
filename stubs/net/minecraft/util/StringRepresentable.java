// Stand-in for Minecraft's StringRepresentable: only what witcherworld calls; not the real class.
package net.minecraft.util;

import java.util.function.Supplier;

public interface StringRepresentable {
    // getSerializedName
    String m_7912_();

    // fromEnum
    static <E extends Enum<E> & StringRepresentable> EnumCodec<E> m_216439_(Supplier<E[]> values) { return new EnumCodec<>(values.get()); }

    class EnumCodec<E extends Enum<E> & StringRepresentable> {
        private final E[] values;

        EnumCodec(E[] values) { this.values = values; }

        // byName, or null
        public E m_216455_(String name) {
            for (E e : values) if (e.m_7912_().equals(name)) return e;
            return null;
        }
    }
}
