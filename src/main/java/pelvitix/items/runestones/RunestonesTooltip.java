/*
 * Shows a weapon stack's rune slots and its summed critical, bleed and poison chances as an item
 * tooltip. The text pass draws a blue "witcherworld.runestones" heading when the weapon allows
 * runes. The image pass draws the same 23-pixel slot grid as the glyph tooltip, then a stats line
 * under the last row. That line has three 8x10 icons cut from the slot texture, each followed by a
 * gold percentage. The reported height grows to make room for that line, and the sword stack's
 * item must be a WitcherWeapon for the casts to succeed.
 */
package pelvitix.items.runestones;

import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.init.ModAttributes;
import pelvitix.items.WitcherWeapon;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

public class RunestonesTooltip implements TooltipComponent, ClientTooltipComponent {

    public static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("witcherworld", "textures/gui/rune_slot.png");

    private final NonNullList<ItemStack> runes;
    private final ItemStack sword;

    public RunestonesTooltip(NonNullList<ItemStack> runes, ItemStack sword) {
        this.runes = runes;
        this.sword = sword;
    }

    public NonNullList<ItemStack> getItems() {
        return this.runes;
    }

    public ItemStack getSword() {
        return this.sword;
    }

    @Override
    public void m_142440_(Font font, int x, int y, Matrix4f pose, MultiBufferSource.BufferSource bufferSource) {
        if(((WitcherWeapon) getSword().m_41720_()).getMaxRunes() > 0) {
            font.m_272077_(Component.m_237115_("witcherworld.runestones").m_130940_(ChatFormatting.BLUE), x, y, 16777215, true, pose, bufferSource, Font.DisplayMode.SEE_THROUGH , 1 , 1);
        }
        ClientTooltipComponent.super.m_142440_(font, x, y, pose, bufferSource);
    }

    @Override
    public void m_183452_(Font font, int x, int y, GuiGraphics guiGraphics) {
        int i = this.gridSizeX();
        int j = this.gridSizeY();
        int k = 0;

        // This starting value is kept only when the grid has no rows, which happens when there are
        // no runes and the limit is 0. The stats line then sits 10 pixels under the tooltip top.
        int u = y + 10;

        for(int l = 0; l < j; ++l) {
            for(int i1 = 0; i1 < i; ++i1) {
                int j1 = x + i1 * 23 + 1;
                int k1 = y + l * 23 + 1;
                // Each row moves the stats line down by one 23 pixel slot height past a fixed 44
                // offset, so it sits at y + 44 + 23 times the last row index.
                u = y + 20 + l * 23 + 23 + 1;
                if(k < ((WitcherWeapon)getSword().m_41720_()).getMaxRunes()) {
                    // The source rectangle at (0, 0), 22 by 22 on the 128 by 128 sheet, is the
                    // slot frame. Frames are drawn only in cells below the weapon's rune limit.
                    this.blit(guiGraphics, j1, k1 + 10, 0, 0, 0, 22, 22);
                }
                this.renderSlot(j1, k1 + 10, k++, font, guiGraphics, 0);
            }
        }
        // The three stat icons come from 8x10 regions of the same sheet at u = 38, 22 and 30. They
        // are placed at x, x + 50 and x + 100, with each number 12 pixels to the right of its
        // icon.
        this.blit(guiGraphics, x , u, 0, 38, 0, 8, 10);
        // The main-hand modifiers the stack reports for the attribute are summed by amount; with
        // none the sum is 0.0. String.valueOf prints the raw double, such as "12.5%".
        final double critChance = getSword().m_41638_(EquipmentSlot.MAINHAND).get(ModAttributes.CRITICAL_CHANCE.get()).stream()
                .map(AttributeModifier::m_22218_).mapToDouble(Double::doubleValue).sum();
        font.m_272077_(Component.m_237113_(String.valueOf(critChance) + "%").m_130940_(ChatFormatting.GOLD), x + 12, u + 2, 0xFFFFFF,
                true, guiGraphics.m_280168_().m_85850_().m_252922_(), guiGraphics.m_280091_(), Font.DisplayMode.SEE_THROUGH, 1, 1);
        this.blit(guiGraphics, x + 50, u, 0, 22, 0, 8, 10);
        final double bleedChance = getSword().m_41638_(EquipmentSlot.MAINHAND).get(ModAttributes.BLEED_CHANCE.get()).stream()
                .map(AttributeModifier::m_22218_).mapToDouble(Double::doubleValue).sum();
        font.m_272077_(Component.m_237113_(String.valueOf(bleedChance) + "%").m_130940_(ChatFormatting.GOLD), x + 62 , u + 2, 0xFFFFFF,
                true, guiGraphics.m_280168_().m_85850_().m_252922_(), guiGraphics.m_280091_(), Font.DisplayMode.SEE_THROUGH, 1, 1);
        this.blit(guiGraphics, x + 100, u, 0, 30, 0, 8, 10);
        final double poisonChance = getSword().m_41638_(EquipmentSlot.MAINHAND).get(ModAttributes.POISON_CHANCE.get()).stream()
                .map(AttributeModifier::m_22218_).mapToDouble(Double::doubleValue).sum();
        font.m_272077_(Component.m_237113_(String.valueOf(poisonChance) + "%").m_130940_(ChatFormatting.GOLD), x + 112 , u + 2, 0xFFFFFF,
                true, guiGraphics.m_280168_().m_85850_().m_252922_(), guiGraphics.m_280091_(), Font.DisplayMode.SEE_THROUGH, 1, 1);

    }

    private void renderSlot(int x, int y, int index, Font font, GuiGraphics guiGraphics, int i) {
        if (index < this.runes.size()) {
            ItemStack itemstack = this.runes.get(index);
            // The rune stack and its decorations are drawn 3 pixels inside the 22-pixel frame.
            guiGraphics.m_280256_(itemstack, x + 3, y + 3, index);
            guiGraphics.m_280370_(font, itemstack, x + 3, y + 3);
        }
    }

    private void blit(GuiGraphics guiGraphics, int x, int y, int index, int sx, int sy, int width, int height) {
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        guiGraphics.m_280398_(TEXTURE_LOCATION, x, y, index, sx, sy, width, height, 128, 128);
    }

    @Override
    public int m_142103_() {
        if(((WitcherWeapon) getSword().m_41720_()).getMaxRunes() > 0) {
            // With runes allowed, 25 extra pixels hold the stats line, so 1 row gives 30 + 2 + 4 +
            // 25 = 61.
            return this.gridSizeY() * 30 + 2 + 4 + 25;
        }
        // This branch is taken when the weapon allows no runes. With no runes slotted the row
        // count is 0, leaving 15 pixels for the stats line.
        return this.gridSizeY() * 30 + 15;
    }

    @Override
    public int m_142069_(Font font) {
        return this.gridSizeX() * 18 + 2;
    }

    private int gridSizeX() {
        // There are at least 3 columns, otherwise ceil(sqrt(count + 1)); 9 runes give 4 columns.
        return Math.max(3, (int)Math.ceil(Math.sqrt((double)this.runes.size() + 1.)));
    }

    private int gridSizeY() {
        // With no runes, one empty row appears only if the weapon allows runes.
        if(this.runes.size() == 0.) {
            if(((WitcherWeapon) this.getSword().m_41720_()).getMaxRunes() == 0) {
                return 0;
            }
            return 1;
        }
        // The row count is the rune count divided by the columns, rounded up; 5 runes over 3
        // columns give 2 rows.
        return (int)Math.ceil((double)this.runes.size() / (double)this.gridSizeX());
    }
}
