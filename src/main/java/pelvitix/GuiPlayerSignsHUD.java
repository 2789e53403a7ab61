/*
 * Draws the Witcher sign HUD for the client player: the current sign icon, an overlay while
 * stamina is below 100, the sign name below the icon, and a two-layer stamina bar to its right. It
 * returns early when either capability is missing or the class is not WITCHER. It reads the same
 * ClientConfig.playerSpellsX and playerSpellsY values as the Elder Blood HUD.
 */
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
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class GuiPlayerSignsHUD {

    @OnlyIn(Dist.CLIENT)
    private static final Minecraft minecraft = Minecraft.m_91087_();

    public GuiPlayerSignsHUD() {
    }

    @OnlyIn(Dist.CLIENT)
    public void drawHUD(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        PoseStack ms = guiGraphics.m_280168_();
        IPlayerSigns signs = PlayerSignsCapability.getSigns(minecraft.f_91074_).orElse(null);
        IPlayerClass pcla = PlayerClassCapability.getPlayerClass(minecraft.f_91074_).orElse(null);
        // Either capability missing means nothing is drawn.
        if (signs == null || pcla == null) {
            return;
        }
        Signs sign = signs.getCurrentSign();
        if (pcla.getclass() != IPlayerClass.Classes.WITCHER){
            return;
        }

        int width = Minecraft.m_91087_().m_91268_().m_85445_();
        int height = Minecraft.m_91087_().m_91268_().m_85446_();
        int middleX = width / 2 - 90;
        int middleY = height - 41;

        guiGraphics.m_280411_(sign.texture, WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get(), 56), WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get(), 26), 16, 16, 0.0F, 0.0F, 32, 30, 32, 30);
        // Any stamina below 100 darkens the icon with the oncd overlay, not only an empty bar.
        if(signs.getStamina() < 100){
            RenderSystem.enableBlend();
            guiGraphics.m_280411_(new ResourceLocation("witcherworld", "textures/icon/oncd.png"), WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get(), 56), WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get(), 26), 16, 16, 0.0F, 0.0F, 32, 30, 32, 30);
        }
        // The name is centred under the icon at X + 8, and 35 is added to its width limit so the
        // text stays clear of the bar.
        guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_(sign.name).m_7532_(), WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get() + 8 - minecraft.f_91062_.m_92852_(Component.m_237113_(sign.name)) / 2, minecraft.f_91062_.m_92852_(Component.m_237113_(sign.name))+35), WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get() + 20, 8), FastColor.ARGB32.m_13660_(255, 255, 255, 255), true);

        // The result scales the 40-pixel bar width below, so a value of 0.6 fills 24 pixels.
        double staminaRemaining = BjornLibUtil.fractionOfValue(signs.getStamina(), 100);
        int staminaWidth = 40;
        int staminaHeight = 7;
        ms.m_85836_();
        RenderSystem.enableBlend();

        // The texture is 40 by 14 with two 7-pixel rows; row v 7 is drawn at full width as the
        // background.
        guiGraphics.m_280163_(new ResourceLocation("witcherworld", "textures/gui/stamina_ui.png"), WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get() + 16, 40), WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get() + 5, 21), 0.0F, (float)7, staminaWidth, staminaHeight, staminaWidth, staminaHeight * 2);
        // Row v 0 is drawn over it, cut to the stamina fraction and truncated to whole pixels.
        guiGraphics.m_280163_(new ResourceLocation("witcherworld", "textures/gui/stamina_ui.png"), WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get() + 16, 40), WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get() + 5, 21), 0.0F, (float)0, (int)((float)staminaWidth * staminaRemaining), staminaHeight, staminaWidth, staminaHeight * 2);

        RenderSystem.disableBlend();
        ms.m_85849_();
    }
}
