/*
 * Draws the player's level panel: a framed icon with a player texture inset, the level text, an XP
 * progress line below the max level, a marker when canLevelUp(false) is false, and an XP pouch
 * icon with a label. Every position comes from a ClientConfig value passed through a WitcherUtil
 * limit method together with the element's size. Nothing is drawn when the player has no level
 * capability.
 */
package pelvitix;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GuiPlayerLevelHUD {

    @OnlyIn(Dist.CLIENT)
    private static final Minecraft minecraft = Minecraft.m_91087_();

    @OnlyIn(Dist.CLIENT)
    public void drawHUD(GuiGraphics guiGraphics, int screenWidth, int screenHeight){

        IEntityLevel level = EntityLevelCapability.getLevel(minecraft.f_91074_).orElse(null);

        if(level == null){
            return;
        }

        guiGraphics.m_280411_(new ResourceLocation("witcherworld","textures/gui/player_level_ui.png"), WitcherUtil.getScreenWidthLimit(ClientConfig.playerLevelIconX.get(),32), WitcherUtil.getScreenHeightLimit(ClientConfig.playerLevelIconY.get(),32),32,32,0,0,14,14,100,100);
        // The 18 px inner image is offset by 7 because (32 - 18) / 2 = 7 centres it in the 32 px
        // frame.
        guiGraphics.m_280411_(minecraft.f_91074_.m_108560_(), WitcherUtil.getScreenWidthLimit(ClientConfig.playerLevelIconX.get(),32) + 7, WitcherUtil.getScreenHeightLimit(ClientConfig.playerLevelIconY.get(),32) + 7,18,18,8,8,8,8,64,64);
        // Text is white when canLevelUp(false) is true and dark red (0xA10000) otherwise; the same
        // boolean is also passed as the final argument.
        guiGraphics.drawString(minecraft.f_91062_,  Component.m_237113_( "Lvl: " + level.getLevel()).m_7532_(), WitcherUtil.getScreenWidthLimit(ClientConfig.playerLevelX.get(),minecraft.f_91062_.m_92852_(Component.m_237113_( "Lvl: " + level.getLevel()))) , WitcherUtil.getScreenHeightLimit(ClientConfig.playerLevelY.get(),8), level.canLevelUp(false)? 0xFFFFFF : 0xA10000,  level.canLevelUp(false));

        // The XP progress line is hidden once the level reaches CommonConfig.MaxLevel.
        if(level.getLevel() < CommonConfig.MaxLevel.get()) {
            guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_( "Xp: " + level.getXp() + " / " + level.getXpToLvlUp()).m_7532_(), WitcherUtil.getScreenWidthLimit(ClientConfig.playerXpX.get(),minecraft.f_91062_.m_92852_(Component.m_237113_( "Xp: " + level.getXp() + " / " + level.getXpToLvlUp()))), WitcherUtil.getScreenHeightLimit(ClientConfig.playerXpY.get(),8), level.canLevelUp(false)? 0xFFFFFF : 0xA10000,  level.canLevelUp(false));
        }
        if(!level.canLevelUp(false)) {
            // This marker sits 40 px right of and 15 px above the configured XP text position.
            guiGraphics.m_280411_(new ResourceLocation("witcherworld","textures/gui/player_level_ui.png"), WitcherUtil.getScreenWidthLimit(ClientConfig.playerXpX.get() + 40,32), WitcherUtil.getScreenHeightLimit(ClientConfig.playerXpY.get() - 15,32),15,12,0,31,14,13,100,100);
        }

        if(level.getLevel() < CommonConfig.MaxLevel.get()) {
            guiGraphics.m_280411_(new ResourceLocation("witcherworld","textures/gui/player_level_ui.png"), WitcherUtil.getScreenWidthLimit(ClientConfig.playerXpPouchX.get(),32), WitcherUtil.getScreenHeightLimit(ClientConfig.playerXpPouchY.get(),32),14,14,0,14,14,16,100,100);
            if(minecraft.f_91074_.m_6047_()) {
                // Subtracting half the text width and adding 7 centres the label under the 14 px
                // pouch icon: a 12 px wide number lands at X - 6 + 7 = X + 1. The +17 places it
                // just below the icon.
                guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_( String.valueOf(level.getXpPouch())).m_7532_(),WitcherUtil.getScreenWidthLimit(ClientConfig.playerXpPouchX.get() - minecraft.f_91062_.m_92852_(Component.m_237113_( String.valueOf(level.getXpPouch())))/ 2 + 7,minecraft.f_91062_.m_92852_(Component.m_237113_(String.valueOf(level.getXpPouch())))), WitcherUtil.getScreenHeightLimit(ClientConfig.playerXpPouchY.get() + 17,8), FastColor.ARGB32.m_13660_(255, 255, 255, 255), true);
            }
            else{
                // When the m_6047_ check is false, the fixed "Xp Pouch" caption replaces the pouch
                // count and is centred the same way.
                guiGraphics.drawString(minecraft.f_91062_,  Component.m_237113_( "Xp Pouch").m_7532_(), WitcherUtil.getScreenWidthLimit(ClientConfig.playerXpPouchX.get() - minecraft.f_91062_.m_92852_(Component.m_237113_( "Xp Pouch")) / 2 + 7,minecraft.f_91062_.m_92852_(Component.m_237113_(  "Xp Pouch"))), WitcherUtil.getScreenHeightLimit(ClientConfig.playerXpPouchY.get() + 17,8), 0xFFFFFF, true);
            }
        }

    }

}
