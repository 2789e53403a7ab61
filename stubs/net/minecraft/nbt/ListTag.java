// Stand-in for Minecraft's ListTag: only what witcherworld calls; not the real class.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type = TAG_END;

    public ListTag() {}

    public byte m_7060_() { return TAG_LIST; }
    // element type
    public int m_7264_() { return type; }

    public ListTag m_6426_() {
        ListTag l = new ListTag();
        l.type = type;
        for (Tag t : list) l.list.add(t.m_6426_());
        return l;
    }

    public String m_7916_() {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) b.append(i > 0 ? "," : "").append(list.get(i).m_7916_());
        return b.append(']').toString();
    }

    private void check(Tag t) {
        if (t == null) throw new NullPointerException();
        if (type == TAG_END || list.isEmpty()) type = t.m_7060_();
        else if (type != t.m_7060_()) throw new UnsupportedOperationException("Trying to add tag of type " + t.m_7060_() + " to list of " + type);
    }

    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public Tag set(int i, Tag t) { check(t); return list.set(i, t); }
    @Override public void add(int i, Tag t) { check(t); list.add(i, t); }
    /**
     * Removing the last element leaves the element type as it was here, whereas Minecraft's
     * ListTag resets it to TAG_END, so m_7264_ on an emptied list differs.
     */
    @Override public Tag remove(int i) { return list.remove(i); }

    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }
    // getDouble
    public double m_128772_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof ValueTag v && v.id == TAG_DOUBLE ? v.number().doubleValue() : 0.0;
    }

    @Override public String toString() { return m_7916_(); }
}
