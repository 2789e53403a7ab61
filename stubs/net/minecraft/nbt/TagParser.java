// Stand-in for Minecraft's TagParser: reads tags written as SNBT (the form m_7916_ writes); not the real class.
package net.minecraft.nbt;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TagParser {
    private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");
    private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private final StringReader reader;

    public TagParser(StringReader reader) { this.reader = reader; }

    public CompoundTag readStruct() throws CommandSyntaxException {
        reader.skipWhitespace();
        reader.expect('{');
        CompoundTag c = new CompoundTag();
        reader.skipWhitespace();
        while (reader.canRead() && reader.peek() != '}') {
            int start = reader.getCursor();
            String key = reader.readString();
            if (key.isEmpty()) { reader.setCursor(start); throw CommandSyntaxException.at(reader, "Expected key"); }
            reader.skipWhitespace();
            reader.expect(':');
            c.m_128365_(key, readValue());
            if (!separator()) break;
        }
        reader.skipWhitespace();
        reader.expect('}');
        return c;
    }

    private boolean separator() {
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == ',') { reader.skip(); reader.skipWhitespace(); return true; }
        return false;
    }

    public Tag readValue() throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead()) throw CommandSyntaxException.at(reader, "Expected value");
        char c = reader.peek();
        if (c == '{') return readStruct();
        if (c == '[') return readList();
        if (c == '"' || c == '\'') return new ValueTag(Tag.TAG_STRING, reader.readQuotedString());
        int start = reader.getCursor();
        String s = reader.readUnquotedString();
        if (s.isEmpty()) { reader.setCursor(start); throw CommandSyntaxException.at(reader, "Expected value"); }
        return typed(s);
    }

    private static Tag typed(String s) {
        try {
            char last = Character.toLowerCase(s.charAt(s.length() - 1));
            String body = s.substring(0, s.length() - 1);
            if (last == 'b' && INT.matcher(body).matches()) return new ValueTag(Tag.TAG_BYTE, Byte.parseByte(body));
            if (last == 's' && INT.matcher(body).matches()) return new ValueTag(Tag.TAG_SHORT, Short.parseShort(body));
            if (last == 'l' && INT.matcher(body).matches()) return new ValueTag(Tag.TAG_LONG, Long.parseLong(body));
            if (last == 'f' && DOUBLE.matcher(body).matches()) return new ValueTag(Tag.TAG_FLOAT, Float.parseFloat(body));
            if (last == 'd' && DOUBLE.matcher(body).matches()) return new ValueTag(Tag.TAG_DOUBLE, Double.parseDouble(body));
            if (INT.matcher(s).matches()) return new ValueTag(Tag.TAG_INT, Integer.parseInt(s));
            // An unsuffixed number needs no dot here, so 007 and 1e5 become doubles; Minecraft
            // reads both as strings.
            if (DOUBLE.matcher(s).matches()) return new ValueTag(Tag.TAG_DOUBLE, Double.parseDouble(s));
        } catch (NumberFormatException ignored) {
        }
        if (s.equalsIgnoreCase("true")) return new ValueTag(Tag.TAG_BYTE, (byte) 1);
        if (s.equalsIgnoreCase("false")) return new ValueTag(Tag.TAG_BYTE, (byte) 0);
        return new ValueTag(Tag.TAG_STRING, s);
    }

    private Tag readList() throws CommandSyntaxException {
        reader.expect('[');
        reader.skipWhitespace();
        if (reader.canRead(2) && "BIL".indexOf(reader.peek()) >= 0 && reader.getString().charAt(reader.getCursor() + 1) == ';') {
            char type = reader.read();
            reader.skip();
            List<Number> values = new ArrayList<>();
            reader.skipWhitespace();
            while (reader.canRead() && reader.peek() != ']') {
                Tag t = readValue();
                // Any number is taken and narrowed here, so [B;300] gives 44; Minecraft requires
                // elements of the array's own type.
                if (!(t instanceof ValueTag v) || !v.isNumber()) throw CommandSyntaxException.at(reader, "Invalid array element");
                values.add(v.number());
                if (!separator()) break;
            }
            reader.skipWhitespace();
            reader.expect(']');
            if (type == 'B') { byte[] a = new byte[values.size()]; for (int i = 0; i < a.length; i++) a[i] = values.get(i).byteValue(); return new ValueTag(Tag.TAG_BYTE_ARRAY, a); }
            if (type == 'I') return new ValueTag(Tag.TAG_INT_ARRAY, values.stream().mapToInt(Number::intValue).toArray());
            return new ValueTag(Tag.TAG_LONG_ARRAY, values.stream().mapToLong(Number::longValue).toArray());
        }
        ListTag l = new ListTag();
        while (reader.canRead() && reader.peek() != ']') {
            Tag t = readValue();
            try { l.add(t); } catch (UnsupportedOperationException e) { throw CommandSyntaxException.at(reader, "Can't insert mixed types into a list"); }
            if (!separator()) break;
        }
        reader.skipWhitespace();
        reader.expect(']');
        return l;
    }
}
