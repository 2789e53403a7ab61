// Stand-in for Minecraft's ComponentUtils: only what witcherworld calls; not the real class.
package net.minecraft.network.chat;

import java.util.Collection;
import java.util.function.Function;

public class ComponentUtils {
    // formatList of plain strings
    public static Component m_130743_(Collection<String> strings) { return m_178440_(strings, Component::m_237113_); }

    // formatList, separated by ", "
    public static <T> MutableComponent m_178440_(Collection<? extends T> items, Function<T, Component> toComponent) {
        MutableComponent m = Component.m_237119_();
        boolean first = true;
        for (T t : items) {
            if (!first) m.m_130946_(", ");
            m.m_7220_(toComponent.apply(t));
            first = false;
        }
        return m;
    }
}
