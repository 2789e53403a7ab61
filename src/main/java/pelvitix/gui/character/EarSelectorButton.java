/*
 * Draws a button whose background comes from the witcherworld widgets.png sheet, with a sheet
 * offset picked by the button's state, and then draws its label over it. m_87963_ sets the shader
 * alpha from f_93625_, draws the background using the offset from m_274533_, restores full opacity
 * and passes the label to m_280139_. The static m_280138_ centres a label that fits between its
 * bounds; a wider label is drawn shifted left by a time-varying amount so that it swings back and
 * forth.
 */
package pelvitix.gui.character;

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

public class EarSelectorButton extends Button {


    protected EarSelectorButton(int pX, int pY, int pWidth, int pHeight, Component pMessage, OnPress pOnPress) {
        // The caller supplies position, size, label and press action; the last argument is passed
        // through unchanged from Button.
        super(pX, pY, pWidth, pHeight, pMessage, pOnPress, f_252438_);
    }

    @Override
    public void m_87963_(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Alpha follows f_93625_ for the background only; the colour is reset to opaque straight
        // after, so later drawing is not faded.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, this.f_93625_);
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        guiGraphics.m_280027_(new ResourceLocation("witcherworld","textures/gui/widgets.png"), this.m_252754_(), this.m_252907_(), this.m_5711_(), this.m_93694_(), 20, 4, 200, 20, 0, this.m_274533_());
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        this.getFGColor();
        // A margin of 0 lets the label use the button's full width.
        this.m_280139_(guiGraphics, minecraft.f_91062_, 0);
    }

    /**
     * Returns 3 when f_93623_ is false, 5 when m_274382_ is true, and 4 otherwise, each multiplied
     * by 20, giving 60, 100 or 80.
     */
    private int m_274533_() {
        int i = 4;
        if (!this.f_93623_) {
            i = 3;
        } else if (this.m_274382_()) {
            i = 5;
        }

        return i * 20;
    }

    protected void m_280372_(GuiGraphics guiGraphics, Font font, int margin, int color) {
        // The horizontal bounds are pulled in by margin on both sides, while the vertical bounds
        // cover the full height.
        int i = this.m_252754_() + margin;
        int j = this.m_252754_() + this.m_5711_() - margin;
        m_280138_(guiGraphics, font, this.m_6035_(), i, this.m_252907_(), j, this.m_252907_() + this.m_93694_(), color);
    }

    protected static void m_280138_(GuiGraphics guiGraphics, Font font, Component text, int minX, int minY, int maxX, int maxY, int color) {
        int i = font.m_92852_(text);
        // Centres a 9-pixel-tall line vertically. For minY 20 and maxY 60 this gives (80 - 9) / 2
        // + 1 = 36.
        int j = (minY + maxY - 9) / 2 + 1;
        int k = maxX - minX;
        // l is how many pixels the text overflows the space. The label only scrolls when there is
        // overflow.
        if (i > k) {
            int l = i - k;
            double d0 = (double)Util.m_137550_() / 1000.0D;
            // The swing period in seconds is half a second per overflowing pixel, with a floor of
            // 3. For example, 20 pixels of overflow gives a 10 second cycle and 4 pixels gives 3
            // seconds.
            double d1 = Math.max((double)l * 0.5D, 3.0D);
            // sin(π/2 · cos(...)) stays within -1..1, so halving it and adding 0.5 keeps d2 within
            // 0..1. It lingers near each end of the cycle and moves fastest through the middle.
            double d2 = Math.sin(1.5707963267948966D * Math.cos((Math.PI * 2D) * d0 / d1)) / 2.0D + 0.5D;
            double d3 = Mth.m_14139_(d2, 0.0D, (double)l);
            guiGraphics.m_280588_(minX, minY, maxX, maxY);
            // The text starts at minX and moves left by d3, so the hidden part comes into view
            // over time.
            guiGraphics.m_280430_(font, text, minX - (int)d3, j, color);
            guiGraphics.m_280618_();
        } else {
            FormattedCharSequence formattedcharsequence = text.m_7532_();
            // Fitting text is centred at the midpoint of minX and maxX, minus half its width, and
            // drawn with no shadow.
            guiGraphics.drawString(font, formattedcharsequence, (minX + maxX) / 2 - font.m_92724_(formattedcharsequence) / 2, j, color, false);
        }

    }
}
