// Stand-in for Minecraft's GameRules: only what witcherworld calls; not the real class.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

// The rules of one level: each key holds its own value, made from the key's default on first use.
public class GameRules {
    // The two boolean rules witcherworld reads or sets; they are known here only by these keys.
    public static final GameRules.Key<GameRules.BooleanValue> f_46124_ = new Key<>("f_46124_", () -> new BooleanValue(true));
    public static final GameRules.Key<GameRules.BooleanValue> f_46133_ = new Key<>("f_46133_", () -> new BooleanValue(false));

    private final Map<Key<?>, Object> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T m_46170_(GameRules.Key<T> key) {
        return (T) rules.computeIfAbsent(key, k -> key.defaultValue.get());
    }

    public boolean m_46207_(GameRules.Key<GameRules.BooleanValue> key) {
        return m_46170_(key).m_46223_();
    }

    public static final class Key<T> {
        private final String id;
        private final Supplier<T> defaultValue;

        Key(String id, Supplier<T> defaultValue) {
            this.id = id;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() {
            return id;
        }
    }

    public static class BooleanValue {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        public boolean m_46223_() {
            return value;
        }

        public void m_46246_(boolean value, @Nullable MinecraftServer server) {
            // The server is ignored; the game also runs the rule's change callback.
            this.value = value;
        }
    }
}
