// Stand-in for Minecraft's primitive NBT tags (numbers, strings, arrays) in one class; not the real classes.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.Objects;

final class ValueTag implements Tag {
    final byte id;
    final Object value;

    ValueTag(int id, Object value) { this.id = (byte) id; this.value = value; }

    public byte m_7060_() { return id; }

    public Tag m_6426_() {
        if (value instanceof int[] a) return new ValueTag(id, a.clone());
        if (value instanceof long[] a) return new ValueTag(id, a.clone());
        if (value instanceof byte[] a) return new ValueTag(id, a.clone());
        return this;
    }

    boolean isNumber() { return value instanceof Number; }
    Number number() { return value instanceof Number n ? n : 0; }

    public String m_7916_() {
        switch (id) {
            case TAG_BYTE: return value + "b";
            case TAG_SHORT: return value + "s";
            case TAG_LONG: return value + "L";
            case TAG_FLOAT: return value + "f";
            case TAG_DOUBLE: return value + "d";
            case TAG_STRING: return quote((String) value);
            case TAG_BYTE_ARRAY: { StringBuilder b = new StringBuilder("[B;"); byte[] a = (byte[]) value; for (int i = 0; i < a.length; i++) b.append(i > 0 ? "," : "").append(a[i]).append('B'); return b.append(']').toString(); }
            case TAG_INT_ARRAY: { StringBuilder b = new StringBuilder("[I;"); int[] a = (int[]) value; for (int i = 0; i < a.length; i++) b.append(i > 0 ? "," : "").append(a[i]); return b.append(']').toString(); }
            case TAG_LONG_ARRAY: { StringBuilder b = new StringBuilder("[L;"); long[] a = (long[]) value; for (int i = 0; i < a.length; i++) b.append(i > 0 ? "," : "").append(a[i]).append('L'); return b.append(']').toString(); }
            default: return String.valueOf(value);
        }
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof ValueTag t) || t.id != id) return false;
        if (value instanceof int[] a) return Arrays.equals(a, (int[]) t.value);
        if (value instanceof long[] a) return Arrays.equals(a, (long[]) t.value);
        if (value instanceof byte[] a) return Arrays.equals(a, (byte[]) t.value);
        return Objects.equals(value, t.value);
    }

    @Override public int hashCode() {
        if (value instanceof int[] a) return Arrays.hashCode(a);
        if (value instanceof long[] a) return Arrays.hashCode(a);
        if (value instanceof byte[] a) return Arrays.hashCode(a);
        return Objects.hashCode(value);
    }

    @Override public String toString() { return m_7916_(); }
}
