// Stand-in for Minecraft's AbstractSelectionList: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;

/** A scrolling column of rows, each itemHeight tall, between y0 and y1. */
public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>> extends AbstractContainerEventHandler implements Renderable, NarratableEntry {
    protected final Minecraft f_93386_;
    protected final int f_93387_;
    private final List<E> children = new ArrayList<>();
    protected int f_93388_;
    protected int f_93389_;
    protected int f_93390_;
    protected int f_93391_;
    protected int f_93392_;
    protected int f_93393_;
    private double scrollAmount;
    private boolean renderBackground = true;
    private boolean renderTopAndBottom = true;

    public AbstractSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        this.f_93386_ = minecraft;
        this.f_93388_ = width;
        this.f_93389_ = height;
        this.f_93390_ = y0;
        this.f_93391_ = y1;
        this.f_93387_ = itemHeight;
        this.f_93393_ = 0;
        this.f_93392_ = width;
    }

    @Override
    public List<E> m_6702_() {
        return this.children;
    }

    // clearEntries
    protected void m_93516_() {
        this.children.clear();
    }

    // addEntry: returns the new entry's index
    protected int m_7085_(E entry) {
        this.children.add(entry);
        return this.children.size() - 1;
    }

    // setRenderBackground
    public void m_93488_(boolean renderBackground) {
        this.renderBackground = renderBackground;
    }

    // setRenderTopAndBottom
    public void m_93496_(boolean renderTopAndBottom) {
        this.renderTopAndBottom = renderTopAndBottom;
    }

    // setLeftPos
    public void m_93507_(int left) {
        this.f_93393_ = left;
        this.f_93392_ = left + this.f_93388_;
    }

    private int rowWidth() {
        return 220;
    }

    private int rowLeft() {
        return this.f_93393_ + this.f_93388_ / 2 - rowWidth() / 2 + 2;
    }

    // getScrollbarPosition
    protected int m_5756_() {
        return this.f_93388_ / 2 + 124;
    }

    private int maxScroll() {
        return Math.max(0, this.children.size() * this.f_93387_ + 4 - (this.f_93391_ - this.f_93390_ - 4));
    }

    private void setScroll(double scroll) {
        this.scrollAmount = Math.max(0, Math.min(scroll, maxScroll()));
    }

    private int rowTop(int index) {
        return this.f_93390_ + 4 - (int) this.scrollAmount + index * this.f_93387_;
    }

    private E entryAt(double mouseX, double mouseY) {
        int half = rowWidth() / 2;
        int center = this.f_93393_ + this.f_93388_ / 2;
        int row = (int) Math.floor(mouseY - this.f_93390_) - 4 + (int) this.scrollAmount;
        int index = row / this.f_93387_;
        if (mouseX < m_5756_() && mouseX >= center - half && mouseX <= center + half && row >= 0 && index >= 0 && index < this.children.size())
            return this.children.get(index);
        return null;
    }

    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
        return mouseY >= this.f_93390_ && mouseY <= this.f_93391_ && mouseX >= this.f_93393_ && mouseX <= this.f_93392_;
    }

    /** Lays the visible rows out and lets each draw itself (they place their own widgets). */
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Only the rows are drawn here; unlike Minecraft, which also draws the list background,
        // the top and bottom bands and a scrollbar, nothing here reads renderBackground or
        // renderTopAndBottom.
        int left = rowLeft();
        int width = rowWidth();
        for (int i = 0; i < this.children.size(); i++) {
            int top = rowTop(i);
            if (top + this.f_93387_ >= this.f_93390_ && top <= this.f_93391_) {
                E entry = this.children.get(i);
                boolean hovering = entry == entryAt(mouseX, mouseY);
                entry.m_6311_(guiGraphics, i, top, left, width, this.f_93387_ - 4, mouseX, mouseY, hovering, partialTick);
            }
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (!m_5953_(mouseX, mouseY))
            return false;
        E entry = entryAt(mouseX, mouseY);
        // Clicks on the scrollbar strip are not handled here, unlike Minecraft, where such a click
        // starts dragging the scrollbar.
        if (entry != null && entry.m_6375_(mouseX, mouseY, button)) {
            m_7522_(entry);
            m_7897_(true);
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        setScroll(this.scrollAmount - delta * this.f_93387_ / 2.0D);
        return true;
    }

    @Override
    public NarrationPriority m_142684_() {
        return m_93696_() ? NarrationPriority.FOCUSED : NarrationPriority.NONE;
    }

    /**
     * Narrates nothing, unlike Minecraft, which narrates the hovered or selected entry.
     */
    @Override
    public void m_142291_(NarrationElementOutput output) {
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        // render
        public void m_6311_(GuiGraphics guiGraphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTick) {
        }

        /**
         * Always false in this stub, unlike Minecraft, where an entry reports the mouse as over it
         * when its list finds that entry at the position.
         */
        @Override
        public boolean m_5953_(double mouseX, double mouseY) {
            return false;
        }
    }
}
