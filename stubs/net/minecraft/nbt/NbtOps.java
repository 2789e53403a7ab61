// Stand-in for Minecraft's NbtOps: DynamicOps over NBT tags; not the real class.
package net.minecraft.nbt;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NbtOps implements DynamicOps<Tag> {
    // INSTANCE
    public static final NbtOps f_128958_ = new NbtOps();

    /**
     * Minecraft's empty value is the end tag, not a new compound.
     */
    public Tag empty() { return new CompoundTag(); }

    /**
     * Minecraft makes a double tag from any Number; here byte, short, long, float and double keep
     * their type and other numbers become an int tag.
     */
    public Tag createNumeric(Number n) {
        if (n instanceof Byte) return new ValueTag(Tag.TAG_BYTE, n);
        if (n instanceof Short) return new ValueTag(Tag.TAG_SHORT, n);
        if (n instanceof Long) return new ValueTag(Tag.TAG_LONG, n);
        if (n instanceof Float) return new ValueTag(Tag.TAG_FLOAT, n);
        if (n instanceof Double) return new ValueTag(Tag.TAG_DOUBLE, n);
        return new ValueTag(Tag.TAG_INT, n.intValue());
    }
    public Tag createString(String s) { return new ValueTag(Tag.TAG_STRING, s); }
    public Tag createBoolean(boolean b) { return new ValueTag(Tag.TAG_BYTE, (byte) (b ? 1 : 0)); }
    public Tag createMap(Map<String, Tag> map) { CompoundTag c = new CompoundTag(); map.forEach(c::m_128365_); return c; }
    public Tag createList(List<Tag> list) { ListTag l = new ListTag(); l.addAll(list); return l; }

    public DataResult<Number> getNumberValue(Tag t) {
        return t instanceof ValueTag v && v.isNumber() ? DataResult.success(v.number()) : DataResult.error("Not a number: " + t);
    }
    public DataResult<String> getStringValue(Tag t) {
        return t instanceof ValueTag v && v.id == Tag.TAG_STRING ? DataResult.success((String) v.value) : DataResult.error("Not a string: " + t);
    }
    public DataResult<Boolean> getBooleanValue(Tag t) { return getNumberValue(t).map(n -> n.byteValue() != 0); }
    public DataResult<Map<String, Tag>> getMap(Tag t) {
        if (!(t instanceof CompoundTag c)) return DataResult.error("Not a map: " + t);
        Map<String, Tag> m = new LinkedHashMap<>();
        for (String k : c.m_128431_()) m.put(k, c.m_128423_(k));
        return DataResult.success(m);
    }
    public DataResult<List<Tag>> getList(Tag t) {
        return t instanceof ListTag l ? DataResult.success(new ArrayList<>(l)) : DataResult.error("Not a list: " + t);
    }
}
