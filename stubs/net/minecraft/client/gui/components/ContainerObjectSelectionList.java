// Stand-in for Minecraft's ContainerObjectSelectionList: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.components;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

/** A selection list whose rows hold their own widgets. */
public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>> extends AbstractSelectionList<E> {
    public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        super(minecraft, width, height, y0, y1, itemHeight);
    }

    public abstract static class Entry<E extends Entry<E>> extends AbstractSelectionList.Entry<E> implements ContainerEventHandler {
        private GuiEventListener focused;
        private boolean dragging;

        // narratables
        public List<? extends NarratableEntry> m_142437_() {
            // Empty by default in this stub, whereas Minecraft leaves narratables and children
            // abstract so that each entry must list its own widgets.
            return List.of();
        }

        @Override
        public List<? extends GuiEventListener> m_6702_() {
            return List.of();
        }

        @Override
        public GuiEventListener m_7222_() {
            return this.focused;
        }

        @Override
        public void m_7522_(GuiEventListener focused) {
            this.focused = focused;
        }

        @Override
        public boolean m_7282_() {
            return this.dragging;
        }

        @Override
        public void m_7897_(boolean dragging) {
            this.dragging = dragging;
        }
    }
}
