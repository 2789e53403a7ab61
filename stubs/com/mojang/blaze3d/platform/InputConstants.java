// Stand-in for Minecraft's InputConstants: only what witcherworld calls; not the real class.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

public class InputConstants {
    // isKeyDown: there is no game window to ask here, so no key is held
    public static boolean m_84830_(long window, int key) {
        return false;
    }

    public enum Type {
        KEYSYM, SCANCODE, MOUSE;

        private final Map<Integer, Key> keys = new HashMap<>();

        // getOrCreate
        public Key m_84895_(int value) {
            return this.keys.computeIfAbsent(value, v -> new Key(this, v));
        }
    }

    public static final class Key {
        private final Type type;
        private final int value;

        private Key(Type type, int value) {
            this.type = type;
            this.value = value;
        }

        // getType
        public Type m_84868_() {
            return this.type;
        }

        // getValue
        public int m_84873_() {
            return this.value;
        }

        @Override
        public String toString() {
            return this.type + ":" + this.value;
        }
    }
}
