// Stand-in for Minecraft's GuiEventListener: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    // mouseClicked
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    // mouseReleased
    default boolean m_6348_(double mouseX, double mouseY, int button) {
        return false;
    }

    // mouseDragged
    default boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    // mouseScrolled
    default boolean m_6050_(double mouseX, double mouseY, double delta) {
        return false;
    }

    // keyPressed
    default boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    // keyReleased
    default boolean m_7920_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    // isMouseOver
    default boolean m_5953_(double mouseX, double mouseY) {
        return false;
    }

    // setFocused
    default void m_93692_(boolean focused) {
    }

    // isFocused
    default boolean m_93696_() {
        // Minecraft leaves setFocused and isFocused abstract; this stub's defaults drop the flag
        // and always report false.
        return false;
    }
}
