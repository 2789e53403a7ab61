/*
 * Draws a button with its background taken from the mod's widget sheet, picking a texture row from
 * the button's state. The label is centred, or it slides back and forth when it is wider than the
 * space it is given.
 */
package pelvitix.gui.bestiary;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;

public class BestiaryButton extends Button {
    protected BestiaryButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress, Button.f_252438_);
    }

    public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        Minecraft minecraft = Minecraft.m_91087_();
        // The widget's alpha affects only the background, and the colour is reset to opaque white
        // right after so that later drawing is not faded.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, f_93625_);
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        guiGraphics.m_280027_(new ResourceLocation("witcherworld", "textures/gui/widgets.png"), m_252754_(), m_252907_(), m_5711_(), m_93694_(), 20, 4, 200, 20, 0, m_274533_());
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        getFGColor();
        m_280139_(guiGraphics, minecraft.f_91062_, 0);
    }

    /**
     * Row index is 0 when inactive, 2 when the m_274382_ check holds, and 1 otherwise. Times 20 it
     * becomes the pixel offset into the sheet, so a row index of 2 reads from offset 40.
     */
    private int m_274533_() {
        int i = 1;
        if (!this.f_93623_) {
            i = 0;
        } else if (this.m_274382_()) {
            i = 2;
        }

        return i * 20;
    }

    protected void m_280372_(GuiGraphics guiGraphics, net.minecraft.client.gui.Font font, int padding, int color) {
        int i = this.m_252754_() + padding;
        int j = this.m_252754_() + this.m_5711_() - padding;
        m_280138_(guiGraphics, font, this.m_6035_(), i, this.m_252907_(), j, this.m_252907_() + this.m_93694_(), color);
    }

    protected static void m_280138_(GuiGraphics guiGraphics, net.minecraft.client.gui.Font font, Component component, int left, int top, int right, int bottom, int color) {
        int i = font.m_92852_(component);
        // Baseline for a 9-pixel line centred vertically: top 0 and bottom 20 give 11/2+1 = 6.
        int j = (top + bottom - 9) / 2 + 1;
        int k = right - left;
        if (i > k) {
            int l = i - k;
            // d0 is wall-clock seconds, and the period is half a second per overflowing pixel but
            // at least 3 s. d2 eases between 0 and 1, and d3, between 0 and l, is the left shift:
            // text 150 wide in 100 gives l 50 and a 25 s cycle.
            double d0 = (double)Util.m_137550_() / 1000.0D;
            double d1 = Math.max((double)l * 0.5D, 3.0D);
            double d2 = Math.sin((Math.PI / 2D) * Math.cos((Math.PI * 2D) * d0 / d1)) / 2.0D + 0.5D;
            double d3 = Mth.m_14139_(d2, 0.0D, l);
            guiGraphics.m_280588_(left, top, right, bottom);
            guiGraphics.m_280430_(font, component, left - (int)d3, j, color);
            guiGraphics.m_280618_();
        } else {
            FormattedCharSequence formattedcharsequence = component.m_7532_();
            guiGraphics.drawString(font, formattedcharsequence, (left + right) / 2 - font.m_92724_(formattedcharsequence) / 2, j, color, false);
        }
    }
}
