// Stand-in for Minecraft's GuiGraphics: only what witcherworld calls; not the real class.
package net.minecraft.client.gui;

import java.util.List;
import java.util.Optional;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

/** The GUI drawing surface: keeps a pose stack; every draw call draws nothing. */
public class GuiGraphics {
    private final Minecraft minecraft;
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource bufferSource;

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this.minecraft = minecraft;
        this.bufferSource = bufferSource;
    }

    // pose
    public PoseStack m_280168_() {
        return this.pose;
    }

    // bufferSource
    public MultiBufferSource.BufferSource m_280091_() {
        return this.bufferSource;
    }

    // drawString(font, String, x, y, color): returns the x after the text
    public int m_280488_(Font font, String text, int x, int y, int color) {
        return x + font.m_92895_(text);
    }

    // drawString(font, String, x, y, color, dropShadow)
    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        return x + font.m_92895_(text);
    }

    // drawString(font, Component, x, y, color)
    public int m_280430_(Font font, Component text, int x, int y, int color) {
        return x + font.m_92852_(text);
    }

    // drawString(font, Component, x, y, color, dropShadow)
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return x + font.m_92852_(text);
    }

    public int drawString(Font font, FormattedCharSequence text, float x, float y, int color, boolean dropShadow) {
        return (int) x + font.m_92724_(text);
    }

    // drawCenteredString
    public void m_280137_(Font font, String text, int x, int y, int color) {
    }

    // blit(texture, x, y, u, v, width, height)
    public void m_280218_(ResourceLocation texture, int x, int y, int uOffset, int vOffset, int width, int height) {
    }

    // blit(texture, x, y, u, v, width, height, textureWidth, textureHeight)
    public void m_280163_(ResourceLocation texture, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
    }

    // blit(texture, x, y, blitOffset, u, v, width, height, textureWidth, textureHeight)
    public void m_280398_(ResourceLocation texture, int x, int y, int blitOffset, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
    }

    // blit(texture, x, y, width, height, u, v, uWidth, vHeight, textureWidth, textureHeight)
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float uOffset, float vOffset, int uWidth, int vHeight, int textureWidth, int textureHeight) {
    }

    // blit(x, y, blitOffset, width, height, sprite)
    public void m_280159_(int x, int y, int blitOffset, int width, int height, TextureAtlasSprite sprite) {
    }

    // blitNineSliced
    public void m_280027_(ResourceLocation texture, int x, int y, int width, int height, int sliceWidth, int sliceHeight, int uWidth, int vHeight, int uOffset, int vOffset) {
    }

    // fill
    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
    }

    // fillGradient(renderType, ...)
    public void m_285978_(RenderType renderType, int x1, int y1, int x2, int y2, int colorFrom, int colorTo, int z) {
    }

    // enableScissor / disableScissor
    public void m_280588_(int minX, int minY, int maxX, int maxY) {
    }

    public void m_280618_() {
    }

    // renderItem(stack, x, y)
    public void m_280203_(ItemStack stack, int x, int y) {
    }

    // renderItem(stack, x, y, seed)
    public void m_280256_(ItemStack stack, int x, int y, int seed) {
    }

    // renderFakeItem
    public void m_280480_(ItemStack stack, int x, int y) {
    }

    // renderItemDecorations(font, stack, x, y)
    public void m_280370_(Font font, ItemStack stack, int x, int y) {
    }

    // renderItemDecorations(font, stack, x, y, text)
    public void m_280302_(Font font, ItemStack stack, int x, int y, String text) {
    }

    // renderTooltip(font, stack, x, y): the stack's tooltip lines are made (nothing is drawn)
    public void m_280153_(Font font, ItemStack stack, int mouseX, int mouseY) {
        net.minecraft.client.gui.screens.Screen.m_280152_(Minecraft.m_91087_(), stack);
    }

    // renderTooltip(font, Component, x, y)
    public void m_280557_(Font font, Component text, int mouseX, int mouseY) {
    }

    // renderComponentTooltip
    public void m_280666_(Font font, List<Component> tooltips, int mouseX, int mouseY) {
    }

    public void renderTooltip(Font font, List<Component> textComponents, Optional<TooltipComponent> tooltipComponent, ItemStack stack, int mouseX, int mouseY) {
    }
}
