/*
 * Shows an armor stack's glyph slots as an item tooltip by storing the glyph stacks and the armor
 * stack. In the text pass it draws a blue "witcherworld.glyphs" heading. In the image pass it lays
 * out a grid of 23-pixel cells below that heading, drawing a slot frame in cells up to the armor's
 * glyph limit and the glyph item in each filled cell. gridSizeX and gridSizeY set both the drawn
 * grid and the width and height reported to the tooltip. The armor stack's item is cast to
 * WitcherArmor in three places, so it must be one.
 */
package pelvitix.items.runestones;

import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.items.WitcherArmor;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

public class GlyphsTooltip implements TooltipComponent, ClientTooltipComponent {

    public static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("witcherworld", "textures/gui/rune_slot.png");

    private final NonNullList<ItemStack> glyphs;
    private final ItemStack armor;

    public GlyphsTooltip(NonNullList<ItemStack> glyphs, ItemStack armor) {
        this.glyphs = glyphs;
        this.armor = armor;
    }

    public NonNullList<ItemStack> getItems() {
        return this.glyphs;
    }

    public ItemStack getArmor() {
        return this.armor;
    }

    @Override
    public void m_142440_(Font font, int x, int y, Matrix4f pose, MultiBufferSource.BufferSource bufferSource) {
        // The heading only appears when the armor allows at least one glyph; armor with a limit of
        // 0 shows only the grid, if any.
        if(((WitcherArmor)getArmor().m_41720_()).getMaxGlyphs() > 0) {
            font.m_272077_(Component.m_237115_("witcherworld.glyphs").m_130940_(ChatFormatting.BLUE), x, y, 16777215, true, pose, bufferSource, Font.DisplayMode.SEE_THROUGH, 1, 1);
        }
        ClientTooltipComponent.super.m_142440_(font, x, y, pose, bufferSource);
    }

    @Override
    public void m_183452_(Font font, int x, int y, GuiGraphics guiGraphics) {
        int i = this.gridSizeX();
        int j = this.gridSizeY();
        int k = 0;


        for(int l = 0; l < j; ++l) {
            for(int i1 = 0; i1 < i; ++i1) {
                // Cells sit 23 pixels apart, and the grid is shifted 10 pixels down to clear the
                // heading. For example, column 2 of row 1 lands at x + 47, y + 34.
                int j1 = x + i1 * 23 + 1;
                int k1 = y + l * 23 + 1;
                // k counts cells in row order, so frames appear only in the first getMaxGlyphs()
                // cells; cells beyond the limit stay bare.
                if(k < ((WitcherArmor)getArmor().m_41720_()).getMaxGlyphs()) {
                    this.blit(guiGraphics, j1, k1 + 10 , 0);
                }
                // k is advanced for every cell, and renderSlot draws nothing once k passes the
                // last glyph.
                this.renderSlot(j1, k1 + 10, k++, font, guiGraphics, 0);
            }
        }
    }

    private void renderSlot(int x, int y, int index, Font font, GuiGraphics guiGraphics, int i) {
        if (index < this.glyphs.size()) {
            ItemStack itemstack = this.glyphs.get(index);
            // The stack and its decorations are drawn 3 pixels inside the 22-pixel frame.
            guiGraphics.m_280256_(itemstack, x + 3, y + 3, index);
            guiGraphics.m_280370_(font, itemstack, x + 3, y + 3);
        }
    }

    private void blit(GuiGraphics guiGraphics, int x, int y, int index) {
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.setShaderTexture(0, TEXTURE_LOCATION);
        guiGraphics.m_280398_(TEXTURE_LOCATION, x, y, index, 0, 0, 22, 22, 128, 128);
    }

    @Override
    public int m_142103_() {
        // The height is 30 pixels per row plus 6, so 2 rows report 66.
        return this.gridSizeY() * 30 + 2 + 4;
    }

    @Override
    public int m_142069_(Font font) {
        // The width is 18 pixels per column plus 2, so the minimum of 3 columns reports 56.
        return this.gridSizeX() * 18 + 2;
    }

    private int gridSizeX() {
        // There are at least 3 columns, otherwise ceil(sqrt(count + 1)). With 8 glyphs sqrt(9)
        // gives 3, and with 9 glyphs sqrt(10) rounds up to 4.
        return Math.max(3, (int)Math.ceil(Math.sqrt((double)this.glyphs.size() + 1.)));
    }

    private int gridSizeY() {
        // With no glyphs, armor that allows glyphs still gets one row of empty frames, while armor
        // with a limit of 0 gets no rows.
        if(this.glyphs.size() == 0.) {
            if(((WitcherArmor) this.getArmor().m_41720_()).getMaxGlyphs() == 0) {
                return 0;
            }
            return 1;
        }
        // The row count is the glyph count divided by the columns, rounded up. For example, 8
        // glyphs over 3 columns gives 3 rows.
        return (int)Math.ceil((double)this.glyphs.size() / (double)this.gridSizeX());
    }
}
