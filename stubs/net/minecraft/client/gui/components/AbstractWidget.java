// Stand-in for Minecraft's AbstractWidget: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** A rectangle on screen with a message; state only, drawing does nothing. */
public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
    public static final ResourceLocation f_93617_ = new ResourceLocation("textures/gui/widgets.png");
    protected int f_93618_;
    protected int f_93619_;
    private int x;
    private int y;
    private Component message;
    protected boolean f_93622_;
    public boolean f_93623_ = true;
    public boolean f_93624_ = true;
    protected float f_93625_ = 1.0F;
    private boolean focused;
    private Tooltip tooltip;
    protected int packedFGColor = -1;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (this.f_93624_) {
            this.f_93622_ = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.f_93618_ && mouseY < this.y + this.f_93619_;
            m_87963_(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    // renderWidget
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    // renderScrollingString
    protected void m_280372_(GuiGraphics guiGraphics, Font font, int padding, int color) {
    }

    // getX / getY / setX / setY
    public int m_252754_() {
        return this.x;
    }

    public int m_252907_() {
        return this.y;
    }

    public void m_252865_(int x) {
        this.x = x;
    }

    public void m_253211_(int y) {
        this.y = y;
    }

    // setPosition
    public void m_264152_(int x, int y) {
        this.x = x;
        this.y = y;
    }

    // getWidth / getHeight
    public int m_5711_() {
        return this.f_93618_;
    }

    public int m_93694_() {
        return this.f_93619_;
    }

    // getMessage
    public Component m_6035_() {
        return this.message;
    }

    // setTooltip
    public void m_257544_(Tooltip tooltip) {
        // The tooltip is only stored; nothing here reads it, whereas Minecraft shows it while the
        // widget is hovered or focused.
        this.tooltip = tooltip;
    }

    // isActive
    public boolean m_142518_() {
        return this.f_93624_ && this.f_93623_;
    }

    // isHoveredOrFocused
    public boolean m_274382_() {
        return this.f_93622_ || this.focused;
    }

    @Override
    public boolean m_93696_() {
        return this.focused;
    }

    @Override
    public void m_93692_(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
        return this.f_93623_ && this.f_93624_ && mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.f_93618_ && mouseY < this.y + this.f_93619_;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (this.f_93623_ && this.f_93624_ && button == 0 && m_5953_(mouseX, mouseY)) {
            // Unlike Minecraft, no click sound is played before onClick runs.
            m_5716_(mouseX, mouseY);
            return true;
        }
        return false;
    }

    // onClick
    public void m_5716_(double mouseX, double mouseY) {
    }

    @Override
    public NarrationPriority m_142684_() {
        if (this.focused)
            return NarrationPriority.FOCUSED;
        return this.f_93622_ ? NarrationPriority.HOVERED : NarrationPriority.NONE;
    }

    @Override
    public void m_142291_(NarrationElementOutput output) {
        if (this.message != null)
            output.m_169143_(NarratedElementType.TITLE, this.message.getString());
    }

    public int getFGColor() {
        if (this.packedFGColor != -1)
            return this.packedFGColor;
        return this.f_93623_ ? 16777215 : 10526880;
    }

    public void setFGColor(int color) {
        this.packedFGColor = color;
    }
}
