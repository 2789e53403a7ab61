// Stand-in for Forge's ForgeConfigSpec: only what witcherworld calls; not the real class.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import org.apache.commons.lang3.tuple.Pair;

/**
 * A list of values under dotted section paths. Once the mod registers it (ModLoadingContext), it is
 * bound to its file: values in the file are read (a missing, malformed or invalid one keeps its
 * default) and the whole spec is written back. Reading a value before that fails, as in Forge.
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private Path file;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        for (ConfigValue<?> v : values) v.spec = this;
    }

    public boolean isLoaded() {
        return file != null;
    }

    /** Binds the spec to its file, reads it if it exists and saves the result. */
    public synchronized void setConfigFile(Path path) {
        this.file = path;
        if (Files.exists(path)) {
            try {
                // Unlike Forge, which reads full TOML, this stub reads the file line by line, so
                // it does not load a list or string that spans several lines, or an inline table.
                // A value that fails to parse ends the reading, and every value after it keeps its
                // default.
                Map<String, String> raw = TomlLite.read(Files.readAllLines(path, StandardCharsets.UTF_8));
                for (ConfigValue<?> v : values) {
                    String text = raw.get(TomlLite.key(v.path));
                    if (text != null) v.load(TomlLite.parse(text));
                }
            } catch (IOException | RuntimeException e) {
                // An unreadable file keeps the defaults and is rewritten below.
            }
        }
        save();
    }

    public synchronized void save() {
        if (file == null) return;
        // Values grouped by section, root values first (TOML puts them before any [section]).
        Map<List<String>, List<ConfigValue<?>>> sections = new LinkedHashMap<>();
        sections.put(List.of(), new ArrayList<>());
        for (ConfigValue<?> v : values) sections.computeIfAbsent(v.path.subList(0, v.path.size() - 1), k -> new ArrayList<>()).add(v);
        StringBuilder out = new StringBuilder();
        for (Map.Entry<List<String>, List<ConfigValue<?>>> section : sections.entrySet()) {
            if (section.getValue().isEmpty()) continue;
            if (!section.getKey().isEmpty()) out.append('\n').append('[').append(TomlLite.key(section.getKey())).append("]\n");
            for (ConfigValue<?> v : section.getValue()) {
                if (v.comment != null) for (String line : v.comment.split("\n")) out.append("\t#").append(line).append('\n');
                out.append('\t').append(TomlLite.quoteKey(v.path.get(v.path.size() - 1))).append(" = ").append(TomlLite.write(v.value)).append('\n');
            }
        }
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
            Files.writeString(file, out.toString(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /**
         * Unlike Forge, where a comment pending at push becomes that section's comment, push here
         * leaves it pending, so it goes on the next value defined.
         */
        public Builder push(String path) {
            currentPath.addAll(List.of(path.split("\\.")));
            return this;
        }

        public Builder pop() {
            if (currentPath.isEmpty()) throw new IllegalArgumentException("Attempted to pop past the root");
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public Builder comment(String text) {
            comment = text;
            return this;
        }

        private <V, C extends ConfigValue<V>> C add(C value, String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(List.of(path.split("\\.")));
            value.path = List.copyOf(full);
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return define(path, defaultValue, o -> o != null && defaultValue.getClass().isAssignableFrom(o.getClass()));
        }

        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
            return add(new ConfigValue<>(defaultValue, validator), path);
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(defaultValue), path);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(defaultValue, min, max), path);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(defaultValue, min, max), path);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(new ArrayList<>(values));
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T o = consumer.apply(this);
            return Pair.of(o, build());
        }
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec spec;
        List<String> path;
        String comment;
        private final T defaultValue;
        private final Predicate<Object> validator;
        T value;

        ConfigValue(T defaultValue, Predicate<Object> validator) {
            this.defaultValue = defaultValue;
            this.validator = validator;
            this.value = defaultValue;
        }

        /** Turns a value read from the file into T, or null if it can't be one. */
        @SuppressWarnings("unchecked")
        T convert(Object raw) {
            if (defaultValue instanceof List<?> && raw instanceof List<?> l) {
                return (T) new ArrayList<>(l);
            }
            return defaultValue.getClass().isInstance(raw) ? (T) raw : null;
        }

        void load(Object raw) {
            T v = convert(raw);
            if (v != null && validator.test(v)) value = v;
        }

        public T get() {
            if (spec == null || !spec.isLoaded()) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return value;
        }

        public void set(T newValue) {
            value = newValue;
        }

        public void save() {
            if (spec != null) spec.save();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) {
            super(defaultValue, o -> o instanceof Boolean);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue, int min, int max) {
            super(defaultValue, o -> o instanceof Integer i && i >= min && i <= max);
        }

        @Override
        Integer convert(Object raw) {
            return raw instanceof Long l && l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE ? (Integer) l.intValue() : null;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue, double min, double max) {
            super(defaultValue, o -> o instanceof Double d && d >= min && d <= max);
        }

        @Override
        Double convert(Object raw) {
            return raw instanceof Number n ? (Double) n.doubleValue() : null;
        }
    }

    /** The small part of TOML these files use: [sections], key = value, booleans, numbers, strings, lists. */
    static final class TomlLite {
        static String quoteKey(String k) {
            return k.matches("[A-Za-z0-9_-]+") ? k : quote(k);
        }

        static String key(List<String> parts) {
            StringBuilder b = new StringBuilder();
            for (String p : parts) {
                if (b.length() > 0) b.append('.');
                b.append(quoteKey(p));
            }
            return b.toString();
        }

        static String quote(String s) {
            return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
        }

        static String write(Object v) {
            if (v instanceof String s) return quote(s);
            if (v instanceof List<?> l) {
                List<String> parts = new ArrayList<>();
                for (Object o : l) parts.add(write(o));
                return "[" + String.join(", ", parts) + "]";
            }
            return String.valueOf(v);
        }

        /** Full dotted key (as key(path) writes it) -> raw value text. */
        static Map<String, String> read(List<String> lines) {
            Map<String, String> out = new LinkedHashMap<>();
            String section = "";
            for (String line : lines) {
                String t = line.trim();
                if (t.isEmpty() || t.startsWith("#")) continue;
                if (t.startsWith("[")) {
                    section = t.substring(1, t.lastIndexOf(']')).trim();
                    continue;
                }
                int eq = indexOutsideQuotes(t, '=');
                if (eq < 0) continue;
                String k = t.substring(0, eq).trim();
                out.put(section.isEmpty() ? k : section + "." + k, t.substring(eq + 1).trim());
            }
            return out;
        }

        private static int indexOutsideQuotes(String s, char c) {
            boolean inQuotes = false;
            for (int i = 0; i < s.length(); i++) {
                char ch = s.charAt(i);
                if (ch == '\\' && inQuotes) i++;
                else if (ch == '"') inQuotes = !inQuotes;
                else if (ch == c && !inQuotes) return i;
            }
            return -1;
        }

        static Object parse(String text) {
            int[] pos = {0};
            Object v = parseValue(text, pos);
            return v;
        }

        private static Object parseValue(String s, int[] pos) {
            skipSpace(s, pos);
            char c = s.charAt(pos[0]);
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                pos[0]++;
                while (s.charAt(pos[0]) != '"') {
                    char ch = s.charAt(pos[0]++);
                    if (ch == '\\') ch = s.charAt(pos[0]++);
                    b.append(ch);
                }
                pos[0]++;
                return b.toString();
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                pos[0]++;
                skipSpace(s, pos);
                while (s.charAt(pos[0]) != ']') {
                    list.add(parseValue(s, pos));
                    skipSpace(s, pos);
                    if (s.charAt(pos[0]) == ',') pos[0]++;
                    skipSpace(s, pos);
                }
                pos[0]++;
                return list;
            }
            int start = pos[0];
            while (pos[0] < s.length() && ",]# \t".indexOf(s.charAt(pos[0])) < 0) pos[0]++;
            String word = s.substring(start, pos[0]);
            if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
            if (word.matches("[+-]?\\d+")) return Long.valueOf(word);
            return Double.valueOf(word);
        }

        private static void skipSpace(String s, int[] pos) {
            while (pos[0] < s.length() && Character.isWhitespace(s.charAt(pos[0]))) pos[0]++;
        }
    }
}
