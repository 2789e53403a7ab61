// Stand-in for Minecraft's ComponentContents (literal or translatable text); not the real class.
package net.minecraft.network.chat;

import java.util.Arrays;

public final class ComponentContents {
    public static final ComponentContents EMPTY = new ComponentContents("", null, new Object[0]);

    private final String text;
    private final String key;
    private final Object[] args;

    private ComponentContents(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }

    static ComponentContents literal(String text) { return new ComponentContents(text, null, new Object[0]); }
    static ComponentContents translatable(String key, Object[] args) { return new ComponentContents(null, key, args); }

    public String getKey() { return key; }

    // A translatable text reads as its key, followed by its arguments when it has some.
    String text() {
        if (key == null) return text;
        if (args.length == 0) return key;
        StringBuilder b = new StringBuilder(key).append(" [");
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            b.append(i > 0 ? ", " : "").append(a instanceof Component c ? c.getString() : String.valueOf(a));
        }
        return b.append(']').toString();
    }

    @Override public String toString() {
        return key == null ? "literal{" + text + "}" : "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
    }
}
