// Stand-in for Minecraft's OptionInstance: only what witcherworld calls; not the real class.
package net.minecraft.client;

/** One option value. */
public final class OptionInstance<T> {
    private final String caption;
    private T value;

    public OptionInstance(String caption, T initialValue) {
        this.caption = caption;
        this.value = initialValue;
    }

    // get
    public T m_231551_() {
        return this.value;
    }

    // set
    public void m_231514_(T value) {
        // Stored as given; the real option validates the value and calls its change listener.
        this.value = value;
    }
}
