// Stand-in for Minecraft's Screen: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/** A screen: its widgets and listeners; input goes to the children, drawing does nothing but call them. */
public abstract class Screen extends AbstractContainerEventHandler implements Renderable {
    protected final Component f_96539_;
    private final List<GuiEventListener> f_96540_ = new ArrayList<>();
    private final List<NarratableEntry> f_169368_ = new ArrayList<>();
    public final List<Renderable> f_169369_ = new ArrayList<>();
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    private boolean initialized;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public Minecraft getMinecraft() {
        return this.f_96541_;
    }

    @Override
    public List<? extends GuiEventListener> m_6702_() {
        return this.f_96540_;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : this.f_169369_)
            renderable.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Tab and arrow keys move no focus here, unlike Minecraft, which handles focus navigation in
     * keyPressed.
     */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape closes the screen when it allows it.
        if (keyCode == 256 && m_6913_()) {
            m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    // shouldCloseOnEsc
    public boolean m_6913_() {
        return true;
    }

    // onClose
    public void m_7379_() {
        this.f_96541_.m_91152_(null);
    }

    // addRenderableWidget
    protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
        this.f_169369_.add(widget);
        return m_7787_(widget);
    }

    // addWidget
    protected <T extends GuiEventListener & NarratableEntry> T m_7787_(T listener) {
        this.f_96540_.add(listener);
        this.f_169368_.add(listener);
        return listener;
    }

    // init(minecraft, width, height): the first keeps what the constructor added; a later one (resize) rebuilds the widgets
    public void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        if (this.initialized) {
            this.f_169369_.clear();
            this.f_96540_.clear();
            this.f_169368_.clear();
            m_7522_(null);
        }
        this.initialized = true;
        m_7856_();
    }

    // init
    protected void m_7856_() {
    }

    // resize
    public void m_6574_(Minecraft minecraft, int width, int height) {
        m_6575_(minecraft, width, height);
    }

    // tick
    public void m_86600_() {
    }

    // isPauseScreen
    public boolean m_7043_() {
        return true;
    }

    // renderBackground
    public void m_280273_(GuiGraphics guiGraphics) {
    }

    // renderDirtBackground
    public void m_280039_(GuiGraphics guiGraphics) {
    }

    // getTooltipFromItem: the stack's tooltip lines for the client's player (no advanced tooltips here)
    public static List<Component> m_280152_(Minecraft minecraft, ItemStack stack) {
        // Always passes this one flag, unlike Minecraft, which picks advanced tooltips when that
        // option is on.
        return stack.m_41651_(minecraft.f_91074_, TooltipFlag.f_256752_);
    }

    // hasShiftDown: left or right shift held in the game window
    public static boolean m_96638_() {
        long window = Minecraft.m_91087_().m_91268_().m_85439_();
        return com.mojang.blaze3d.platform.InputConstants.m_84830_(window, 340) || com.mojang.blaze3d.platform.InputConstants.m_84830_(window, 344);
    }
}
