// Stand-in for Minecraft's Util: only what witcherworld calls; not the real class.
package net.minecraft;

import java.util.function.Consumer;

public class Util {
    // getMillis
    public static long m_137550_() { return System.nanoTime() / 1000000L; }

    // make: the object, after the consumer set it up
    public static <T> T m_137469_(T object, Consumer<? super T> setup) {
        setup.accept(object);
        return object;
    }
}
