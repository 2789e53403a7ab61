/*
 * Draws a small button from its own widget texture, with a red "Kick" tooltip set when it is
 * built. The party list entries in TeamMembersList create it with a press action that sends a
 * leave request for that member. Rendering tints and blends, draws the texture slice for the
 * current state, restores the tint and then draws the label. The label helper centres text that
 * fits and slides text that is too wide back and forth over time.
 */
package pelvitix.gui.party;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;

public class KickButton extends Button {

    protected KickButton(int pX, int pY, int pWidth, int pHeight, Component pMessage, OnPress pOnPress) {
        super(pX, pY, pWidth, pHeight, pMessage, pOnPress, f_252438_);
        this.m_257544_(Tooltip.m_257550_(Component.m_237113_("Kick").m_130940_(ChatFormatting.RED)));
    }

    public void m_87963_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Alpha comes from f_93625_; the colour is reset to opaque white right after the draw so
        // the label and later widgets are not tinted.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, this.f_93625_);
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        // The vertical texture offset comes from m_274533_, so enabling, disabling or hovering
        // switches which slice is drawn.
        pGuiGraphics.m_280027_(new ResourceLocation("witcherworld","textures/gui/widgets.png"),this.m_252754_(),this.m_252907_(),this.m_5711_(),this.m_93694_(),20,4,200,20,0,this.m_274533_());
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        this.getFGColor();
        this.m_280139_(pGuiGraphics, minecraft.f_91062_, 0);
    }

    // Texture row offset: inactive, normal or hovered state
    private int m_274533_() {
        int i = 4;
        if (!this.f_93623_) {
            i = 3;
        } else if (this.m_274382_()) {
            i = 5;
        }

        // Rows are 20 apart: disabled gives 60, hovered gives 100 and otherwise 80.
        return i * 20;
    }

    protected void m_280372_(GuiGraphics pGuiGraphics, Font pFont, int pScrollSpeed, int pColor) {
        // pScrollSpeed acts as an inset from both sides: with x 200, width 100 and inset 2, text
        // may use 202 to 298.
        int i = this.m_252754_() + pScrollSpeed;
        int j = this.m_252754_() + this.m_5711_() - pScrollSpeed;
        m_280138_(pGuiGraphics, pFont, this.m_6035_(), i, this.m_252907_(), j, this.m_252907_() + this.m_93694_(), pColor);
    }

    protected static void m_280138_(GuiGraphics pGuiGraphics, Font pFont, Component pText, int pStartX, int pStartY, int pEndX, int pEndY, int pColor) {
        int i = pFont.m_92852_(pText);
        // Example: a 10 to 30 span gives (10 + 30 - 9) / 2 + 1 = 16.
        int j = (pStartY + pEndY - 9) / 2 + 1;
        int k = pEndX - pStartX;
        // Example: text 120 wide in a 100 span gives l = 20, so d1 = max(10, 3) = 10 and one
        // back-and-forth cycle takes 10 units of d0.
        if (i > k) {
            int l = i - k;
            double d0 = (double)Util.m_137550_() / 1000.0D;
            double d1 = Math.max((double)l * 0.5D, 3.0D);
            // The sine's argument stays within ±π/2, so d2 stays within 0 to 1 and the left shift
            // d3 stays between 0 and the overflow l.
            double d2 = Math.sin((Math.PI / 2D) * Math.cos((Math.PI * 2D) * d0 / d1)) / 2.0D + 0.5D;
            double d3 = Mth.m_14139_(d2, 0.0D, (double)l);
            pGuiGraphics.m_280588_(pStartX, pStartY, pEndX, pEndY);
            pGuiGraphics.m_280430_(pFont, pText, pStartX - (int)d3, j, pColor);
            pGuiGraphics.m_280618_();
        } else {
            FormattedCharSequence formattedcharsequence = pText.m_7532_();
            // Example: span 10 to 110 with text 40 wide starts at 60 - 20 = 40.
            pGuiGraphics.drawString(pFont, formattedcharsequence, (pStartX + pEndX) / 2 - pFont.m_92724_(formattedcharsequence) / 2, j, pColor, false);
        }
    }
}
