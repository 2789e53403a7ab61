// Stand-in for Minecraft's NbtIo: the binary form of tags (type id, name, payload), as FriendlyByteBuf uses it; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NbtIo {
    public static void write(CompoundTag tag, DataOutput out) throws IOException {
        out.writeByte(Tag.TAG_COMPOUND);
        out.writeUTF("");
        writePayload(tag, out);
    }

    public static CompoundTag read(DataInput in) throws IOException {
        byte id = in.readByte();
        // A leading TAG_END gives null here, while Minecraft's NbtIo.read throws because the root
        // is not a compound.
        if (id == Tag.TAG_END) return null;
        if (id != Tag.TAG_COMPOUND) throw new IOException("Root tag must be a compound tag");
        in.readUTF();
        return (CompoundTag) readPayload(id, in, 0);
    }

    private static void writePayload(Tag t, DataOutput out) throws IOException {
        if (t instanceof CompoundTag c) {
            for (String k : c.m_128431_()) {
                Tag v = c.m_128423_(k);
                out.writeByte(v.m_7060_());
                out.writeUTF(k);
                writePayload(v, out);
            }
            out.writeByte(Tag.TAG_END);
        } else if (t instanceof ListTag l) {
            out.writeByte(l.isEmpty() ? Tag.TAG_END : l.m_7264_());
            out.writeInt(l.size());
            for (Tag e : l) writePayload(e, out);
        } else {
            ValueTag v = (ValueTag) t;
            switch (v.id) {
                case Tag.TAG_BYTE -> out.writeByte((Byte) v.value);
                case Tag.TAG_SHORT -> out.writeShort((Short) v.value);
                case Tag.TAG_INT -> out.writeInt((Integer) v.value);
                case Tag.TAG_LONG -> out.writeLong((Long) v.value);
                case Tag.TAG_FLOAT -> out.writeFloat((Float) v.value);
                case Tag.TAG_DOUBLE -> out.writeDouble((Double) v.value);
                case Tag.TAG_STRING -> out.writeUTF((String) v.value);
                case Tag.TAG_BYTE_ARRAY -> { byte[] a = (byte[]) v.value; out.writeInt(a.length); out.write(a); }
                case Tag.TAG_INT_ARRAY -> { int[] a = (int[]) v.value; out.writeInt(a.length); for (int i : a) out.writeInt(i); }
                case Tag.TAG_LONG_ARRAY -> { long[] a = (long[]) v.value; out.writeInt(a.length); for (long i : a) out.writeLong(i); }
                default -> throw new IOException("Unknown tag type " + v.id);
            }
        }
    }

    private static Tag readPayload(byte id, DataInput in, int depth) throws IOException {
        if (depth > 512) throw new IOException("Tried to read NBT tag with too high complexity");
        switch (id) {
            case Tag.TAG_COMPOUND: {
                CompoundTag c = new CompoundTag();
                byte t;
                while ((t = in.readByte()) != Tag.TAG_END) {
                    String k = in.readUTF();
                    c.m_128365_(k, readPayload(t, in, depth + 1));
                }
                return c;
            }
            case Tag.TAG_LIST: {
                byte t = in.readByte();
                int n = in.readInt();
                ListTag l = new ListTag();
                for (int i = 0; i < n; i++) l.add(readPayload(t, in, depth + 1));
                return l;
            }
            case Tag.TAG_BYTE: return new ValueTag(id, in.readByte());
            case Tag.TAG_SHORT: return new ValueTag(id, in.readShort());
            case Tag.TAG_INT: return new ValueTag(id, in.readInt());
            case Tag.TAG_LONG: return new ValueTag(id, in.readLong());
            case Tag.TAG_FLOAT: return new ValueTag(id, in.readFloat());
            case Tag.TAG_DOUBLE: return new ValueTag(id, in.readDouble());
            case Tag.TAG_STRING: return new ValueTag(id, in.readUTF());
            case Tag.TAG_BYTE_ARRAY: { byte[] a = new byte[in.readInt()]; in.readFully(a); return new ValueTag(id, a); }
            case Tag.TAG_INT_ARRAY: { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return new ValueTag(id, a); }
            case Tag.TAG_LONG_ARRAY: { long[] a = new long[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readLong(); return new ValueTag(id, a); }
            default: throw new IOException("Unknown tag type " + id);
        }
    }
}
