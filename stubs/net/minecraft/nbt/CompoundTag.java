// Stand-in for Minecraft's CompoundTag: only what witcherworld calls; not the real class.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    /**
     * A linked map keeps keys in the order they were put, so m_128431_ and m_7916_ list them that
     * way; Minecraft's CompoundTag holds a hash map with no set order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public CompoundTag() {}

    public byte m_7060_() { return TAG_COMPOUND; }

    public CompoundTag m_6426_() {
        CompoundTag c = new CompoundTag();
        tags.forEach((k, v) -> c.tags.put(k, v.m_6426_()));
        return c;
    }

    public String m_7916_() {
        StringBuilder b = new StringBuilder("{");
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            if (b.length() > 1) b.append(',');
            String k = e.getKey();
            b.append(k.matches("[A-Za-z0-9._+-]+") ? k : ValueTag.quote(k)).append(':').append(e.getValue().m_7916_());
        }
        return b.append('}').toString();
    }

    // getAllKeys
    public Set<String> m_128431_() { return tags.keySet(); }
    // size
    public int m_128440_() { return tags.size(); }

    public Tag m_128365_(String key, Tag value) { if (value == null) throw new NullPointerException("Invalid null NBT value with key " + key); return tags.put(key, value); }
    public void m_128376_(String key, short v) { tags.put(key, new ValueTag(TAG_SHORT, v)); }
    public void m_128405_(String key, int v) { tags.put(key, new ValueTag(TAG_INT, v)); }
    public void m_128356_(String key, long v) { tags.put(key, new ValueTag(TAG_LONG, v)); }
    public void m_128350_(String key, float v) { tags.put(key, new ValueTag(TAG_FLOAT, v)); }
    public void m_128347_(String key, double v) { tags.put(key, new ValueTag(TAG_DOUBLE, v)); }
    public void m_128359_(String key, String v) { tags.put(key, new ValueTag(TAG_STRING, v)); }
    public void m_128379_(String key, boolean v) { tags.put(key, new ValueTag(TAG_BYTE, (byte) (v ? 1 : 0))); }
    public void m_128385_(String key, int[] v) { tags.put(key, new ValueTag(TAG_INT_ARRAY, v)); }
    public void m_128408_(String key, List<Integer> v) { m_128385_(key, v.stream().mapToInt(Integer::intValue).toArray()); }
    public void m_128362_(String key, UUID id) { tags.put(key, NbtUtils.m_129226_(id)); }

    public Tag m_128423_(String key) { return tags.get(key); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }

    // contains with a type id; 99 means any number
    public boolean m_128425_(String key, int type) {
        Tag t = tags.get(key);
        if (t == null) return false;
        int id = t.m_7060_();
        if (id == type) return true;
        return type == TAG_ANY_NUMERIC && t instanceof ValueTag v && v.isNumber();
    }

    public boolean m_128403_(String key) {
        Tag t = tags.get(key);
        return t instanceof ValueTag v && v.value instanceof int[] a && a.length == 4;
    }
    public UUID m_128342_(String key) { return NbtUtils.m_129233_(tags.get(key)); }

    private Number num(String key) {
        Tag t = tags.get(key);
        return t instanceof ValueTag v ? v.number() : 0;
    }
    public short m_128448_(String key) { return num(key).shortValue(); }
    public int m_128451_(String key) { return num(key).intValue(); }
    public long m_128454_(String key) { return num(key).longValue(); }
    public float m_128457_(String key) { return num(key).floatValue(); }
    public double m_128459_(String key) { return num(key).doubleValue(); }
    public boolean m_128471_(String key) { return num(key).byteValue() != 0; }

    public String m_128461_(String key) {
        Tag t = tags.get(key);
        return t instanceof ValueTag v && v.id == TAG_STRING ? (String) v.value : "";
    }
    public int[] m_128465_(String key) {
        Tag t = tags.get(key);
        return t instanceof ValueTag v && v.value instanceof int[] a ? a : new int[0];
    }
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }
    public ListTag m_128437_(String key, int elementType) {
        if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == elementType)) return l;
        return new ListTag();
    }
    public void m_128473_(String key) { tags.remove(key); }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && tags.equals(c.tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return m_7916_(); }
}
