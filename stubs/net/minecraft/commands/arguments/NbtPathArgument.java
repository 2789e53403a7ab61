// Stand-in for Minecraft's NbtPathArgument: paths like {a:1}, a.b, a{b:1}, a[0], a[], a[{b:1}]; only what witcherworld calls.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.nbt.TagParser;

public class NbtPathArgument implements ArgumentType<NbtPathArgument.NbtPath> {
    private NbtPathArgument() {}

    // nbtPath
    public static NbtPathArgument m_99487_() { return new NbtPathArgument(); }

    public NbtPath parse(StringReader reader) throws CommandSyntaxException {
        List<Function<Tag, List<Tag>>> nodes = new ArrayList<>();
        int start = reader.getCursor();
        boolean root = true;
        while (reader.canRead() && reader.peek() != ' ') {
            char c = reader.peek();
            if (c == '{') {
                if (!root) throw CommandSyntaxException.at(reader, "Invalid NBT path element");
                CompoundTag pattern = new TagParser(reader).readStruct();
                nodes.add(t -> matches(pattern, t) ? List.of(t) : List.of());
            } else if (c == '[') {
                reader.skip();
                if (reader.canRead() && reader.peek() == ']') {
                    reader.skip();
                    // Only a ListTag is expanded; Minecraft also expands byte, int and long array
                    // tags here.
                    nodes.add(t -> t instanceof ListTag l ? new ArrayList<>(l) : List.of());
                } else if (reader.canRead() && reader.peek() == '{') {
                    CompoundTag pattern = new TagParser(reader).readStruct();
                    reader.expect(']');
                    nodes.add(t -> {
                        List<Tag> r = new ArrayList<>();
                        if (t instanceof ListTag l) for (Tag e : l) if (matches(pattern, e)) r.add(e);
                        return r;
                    });
                } else {
                    int index = reader.readInt();
                    reader.expect(']');
                    nodes.add(t -> {
                        // An array tag gives nothing here, while Minecraft indexes byte, int and
                        // long arrays as it does lists.
                        if (!(t instanceof ListTag l)) return List.of();
                        int i = index < 0 ? l.size() + index : index;
                        return i >= 0 && i < l.size() ? List.of(l.get(i)) : List.of();
                    });
                }
            } else {
                String key = c == '"' ? reader.readQuotedString() : readKey(reader);
                if (key.isEmpty()) throw CommandSyntaxException.at(reader, "Invalid NBT path element");
                nodes.add(t -> t instanceof CompoundTag ct && ct.m_128441_(key) ? List.of(ct.m_128423_(key)) : List.of());
                if (reader.canRead() && reader.peek() == '{') {
                    CompoundTag pattern = new TagParser(reader).readStruct();
                    nodes.add(t -> matches(pattern, t) ? List.of(t) : List.of());
                }
            }
            root = false;
            if (reader.canRead() && reader.peek() == '.') reader.skip();
        }
        return new NbtPath(reader.getString().substring(start, reader.getCursor()), nodes);
    }

    private static String readKey(StringReader reader) {
        int start = reader.getCursor();
        while (reader.canRead() && " .[]{}\"".indexOf(reader.peek()) < 0) reader.skip();
        return reader.getString().substring(start, reader.getCursor());
    }

    // Does the tag hold everything the pattern holds (lists: each pattern element somewhere in the list)?
    static boolean matches(Tag pattern, Tag tag) {
        if (pattern == tag) return true;
        if (pattern == null || tag == null) return false;
        if (pattern instanceof CompoundTag p) {
            if (!(tag instanceof CompoundTag t)) return false;
            for (String k : p.m_128431_()) if (!matches(p.m_128423_(k), t.m_128423_(k))) return false;
            return true;
        }
        if (pattern instanceof ListTag p && tag instanceof ListTag t) {
            if (p.isEmpty()) return t.isEmpty();
            for (Tag pe : p) {
                boolean found = false;
                for (Tag te : t) if (matches(pe, te)) { found = true; break; }
                if (!found) return false;
            }
            return true;
        }
        return pattern.equals(tag);
    }

    public static class NbtPath {
        private final String original;
        private final List<Function<Tag, List<Tag>>> nodes;

        NbtPath(String original, List<Function<Tag, List<Tag>>> nodes) { this.original = original; this.nodes = nodes; }

        // countMatching
        public int m_99643_(Tag tag) {
            List<Tag> current = tag == null ? List.of() : List.of(tag);
            for (Function<Tag, List<Tag>> node : nodes) {
                List<Tag> next = new ArrayList<>();
                for (Tag t : current) if (t != null) next.addAll(node.apply(t));
                current = next;
            }
            return current.size();
        }

        @Override public String toString() { return original; }
    }
}
