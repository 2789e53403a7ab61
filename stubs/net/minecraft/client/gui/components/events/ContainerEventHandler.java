// Stand-in for Minecraft's ContainerEventHandler: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.components.events;

import java.util.List;
import java.util.Optional;

/** A listener that hands input on to its children. */
public interface ContainerEventHandler extends GuiEventListener {
    // children
    List<? extends GuiEventListener> m_6702_();

    // getFocused
    GuiEventListener m_7222_();

    // setFocused
    void m_7522_(GuiEventListener focused);

    // isDragging
    boolean m_7282_();

    // setDragging
    void m_7897_(boolean dragging);

    // getChildAt
    default Optional<GuiEventListener> m_94729_(double mouseX, double mouseY) {
        for (GuiEventListener child : m_6702_())
            if (child.m_5953_(mouseX, mouseY))
                return Optional.of(child);
        return Optional.empty();
    }

    @Override
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : m_6702_()) {
            if (child.m_6375_(mouseX, mouseY, button)) {
                m_7522_(child);
                if (button == 0)
                    m_7897_(true);
                return true;
            }
        }
        return false;
    }

    @Override
    default boolean m_6348_(double mouseX, double mouseY, int button) {
        m_7897_(false);
        return m_94729_(mouseX, mouseY).filter(child -> child.m_6348_(mouseX, mouseY, button)).isPresent();
    }

    @Override
    default boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return m_7222_() != null && m_7282_() && button == 0 && m_7222_().m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    default boolean m_6050_(double mouseX, double mouseY, double delta) {
        return m_94729_(mouseX, mouseY).filter(child -> child.m_6050_(mouseX, mouseY, delta)).isPresent();
    }

    @Override
    default boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return m_7222_() != null && m_7222_().m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    default boolean m_7920_(int keyCode, int scanCode, int modifiers) {
        return m_7222_() != null && m_7222_().m_7920_(keyCode, scanCode, modifiers);
    }
}
