package pelvitix;

import com.pelvitix.bjornlib.util.BjornLibUtil;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the toxicity bar at the configured toxicity position, and only for players whose class is
 * WITCHER.
 */
public class GuiToxicityHUD {

    /**
     * This is client-only, as in GuiPlayerSorcererHUD, and is fetched once when the class loads.
     */
    @OnlyIn(Dist.CLIENT)
    private static final Minecraft minecraft = Minecraft.m_91087_();
    /**
     * One 40x14 texture holds both the background row and the fill row.
     */
    private static final ResourceLocation texture = new ResourceLocation("witcherworld", "textures/gui/toxicity_ui.png");

    @OnlyIn(Dist.CLIENT)
    public void drawHUD(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        PoseStack ms = guiGraphics.m_280168_();
        IPlayerSigns signs = PlayerSignsCapability.getSigns(minecraft.f_91074_).orElse(null);
        IPlayerClass pcla = PlayerClassCapability.getPlayerClass(minecraft.f_91074_).orElse(null);
        // Without both capabilities there is nothing to draw.
        if (signs == null || pcla == null || pcla.getclass() != IPlayerClass.Classes.WITCHER) {
            return;
        }

        // Measured against the player's own maximum, which skills raise above 100.
        double toxicity = BjornLibUtil.fractionOfValue(signs.getToxicity(), signs.getMaxToxicity());
        // These are the width and height of one row; the texture itself is twice this height.
        int toxicityWidth = 40;
        int toxicityHeight = 7;
        int x = WitcherUtil.getScreenWidthLimit(ClientConfig.toxicityX.get(), toxicityWidth);
        int y = WitcherUtil.getScreenHeightLimit(ClientConfig.toxicityY.get(), toxicityHeight);
        ms.m_85836_();
        // Blending is on only for the two draws below and is turned off right after them.
        RenderSystem.enableBlend();
        // Laid out like the stamina bar: the texture is 40x14, rows 7 to 13 are the background,
        // drawn at full width first, and rows 0 to 6 are the fill, cut to 40 * fraction.
        guiGraphics.m_280163_(texture, x, y, 0.0F, (float) 7, toxicityWidth, toxicityHeight, toxicityWidth, toxicityHeight * 2);
        // The cast truncates, so a fraction of 0.49 fills 19 pixels rather than 19.6. The fill is
        // drawn after the background so that it lies on top.
        guiGraphics.m_280163_(texture, x, y, 0.0F, (float) 0, (int) ((float) toxicityWidth * toxicity), toxicityHeight, toxicityWidth, toxicityHeight * 2);
        RenderSystem.disableBlend();
        ms.m_85849_();
    }
}
