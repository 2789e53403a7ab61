/*
 * Draws the Elder Blood HUD for the client player from the old blood and player class
 * capabilities. It shows a vertical chaos gauge with the value over its maximum, a horizontal
 * uncontrol bar centred near the bottom of the screen, and the current spell icon with its cost,
 * cooldown count or name. Nothing is drawn unless both capabilities are present, the class is
 * ELDER_BLOOD and the current spell's ordinal is not zero. Each position comes from ClientConfig
 * and is passed through the WitcherUtil screen limit helpers together with the element's width or
 * height. fractionOfChaos turns raw values into the fill fractions for both bars.
 */
package pelvitix;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.oldblood.IPlayerOldBlood;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;

import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class GuiPlayerOldBloodHUD {
    /**
     * Captured once when the class loads; every player lookup and font measurement below goes
     * through this instance.
     */
    @OnlyIn(Dist.CLIENT)
    private static final Minecraft minecraft = Minecraft.m_91087_();

    public GuiPlayerOldBloodHUD() {
    }
    /**
     * Returns the chaos fill as a value bounded to 0.0 and 1.0 by Mth.m_14008_; for example, chaos
     * 7.5 of a maximum of 10 gives 0.75, and 12 of 10 is held at 1.0.
     */
    public double fractionOfChaos(float chaos, int maxChaos) {
        // Exactly zero returns 0 without dividing, so zero chaos with a maximum of zero gives 0
        // rather than NaN.
        if (chaos == 0) {
            return 0;
        } else {
            double fraction = (double)chaos / (double)maxChaos;
            return (double) Mth.m_14008_(fraction, 0.0D, 1.0D);
        }
    }
    @OnlyIn(Dist.CLIENT)
    public void drawHUD(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        PoseStack ms = guiGraphics.m_280168_();
        // A missing capability becomes null here, and the check below then skips the whole HUD.
        IPlayerOldBlood spells = PlayerOldBloodCapability.getSpells(minecraft.f_91074_).orElse(null);
        IPlayerClass pcla = PlayerClassCapability.getPlayerClass(minecraft.f_91074_).orElse(null);
        if (spells != null && pcla != null) {
            Spells.OldBlood spell = spells.getCurrentSpell();

            if (pcla.getclass() == IPlayerClass.Classes.ELDER_BLOOD) {
                // A spell with ordinal zero shows no chaos gauge, uncontrol bar or spell icon.
                if (spells.getCurrentSpell().ordinal() != 0) {
                    double chaosRemaining = this.fractionOfChaos(spells.getChaos(), spells.getMaxChaos());
                    // Number of pixels cut from the top of the bar; at fraction 0.75 and scale 1
                    // it is (1 - 0.75) * 56 = 14.
                    int chaosYOffset = (int)((1.0D - chaosRemaining) * 56.0D * (ClientConfig.playerChaosScale.get()).floatValue());
                    ms.m_85836_();
                    // The frame's width limit adds the width of the chaos text plus 3, so the
                    // frame and the number beside it are kept on screen together.
                    guiGraphics.m_280163_(new ResourceLocation("witcherworld", "textures/gui/chaos_ui.png"), WitcherUtil.getScreenWidthLimit(ClientConfig.playerChaosX.get(), (int)(13.0F * (ClientConfig.playerChaosScale.get()).floatValue() + (float)minecraft.f_91062_.m_92852_(Component.m_237113_(String.valueOf(spells.getChaos()))) + 3.0F)), WitcherUtil.getScreenHeightLimit(ClientConfig.playerChaosY.get(), (int)(66.0F * (ClientConfig.playerChaosScale.get()).floatValue())), 0.0F, 0.0F, (int)(13.0F * (ClientConfig.playerChaosScale.get()).floatValue()), (int)(66.0F * (ClientConfig.playerChaosScale.get()).floatValue()), (int)(13.0F * (ClientConfig.playerChaosScale.get()).floatValue()), (int)(66.0F * (ClientConfig.playerChaosScale.get()).floatValue()));
                    // An exhausted player gets a separate bar texture, while the fill amount is
                    // worked out the same way.
                    ResourceLocation res = spells.isExhausted() ? new ResourceLocation("witcherworld", "textures/gui/chaos_exhaust_bar_ui.png") : new ResourceLocation("witcherworld", "textures/gui/chaos_bar_ui.png");
                    ms.m_252880_((ClientConfig.playerChaosScale.get()).floatValue(), 0.0F, 0.0F);
                    // The bar's y is moved down by chaosYOffset, its height is reduced by it, and
                    // its v starts at it, so the bar empties from the top; at scale 1 and offset
                    // 14 it starts at Y + 19 and is 42 pixels high.
                    guiGraphics.m_280218_(res, WitcherUtil.getScreenWidthLimit((int)((float)ClientConfig.playerChaosX.get() + 4.0F * (ClientConfig.playerChaosScale.get()).floatValue()), (int)(11.0F * (ClientConfig.playerChaosScale.get()).floatValue() + (float)minecraft.f_91062_.m_92852_(Component.m_237113_(String.valueOf(spells.getChaos()))) + 3.0F)), WitcherUtil.getScreenHeightLimit((int)((float)ClientConfig.playerChaosY.get() + 5.0F * (ClientConfig.playerChaosScale.get()).floatValue() + (float)chaosYOffset), (int)(60.0F * (ClientConfig.playerChaosScale.get()).floatValue() - (float)chaosYOffset)), (int)(0.0F * (ClientConfig.playerChaosScale.get()).floatValue()), (int)(0.0F * (ClientConfig.playerChaosScale.get()).floatValue() + (float)chaosYOffset), (int)(5.0F * (ClientConfig.playerChaosScale.get()).floatValue()), (int)(56.0F * (ClientConfig.playerChaosScale.get()).floatValue() - (float)chaosYOffset));
                    ms.m_85849_();
                    ms.m_85836_();
                    // At most one decimal is shown, so 7.0 prints as 7 and 7.5 as 7.5.
                    DecimalFormat decimalFormat = new DecimalFormat("#.#");
                    // Value, " / " and maximum are stacked 8 pixels apart, at Y + 3, Y + 11 and Y
                    // + 19.
                    guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_(String.valueOf(decimalFormat.format(spells.getChaos()))).m_7532_(), WitcherUtil.getScreenWidthLimit(ClientConfig.playerChaosX.get() + 6, minecraft.f_91062_.m_92852_(Component.m_237113_(String.valueOf(spells.getChaos())))), WitcherUtil.getScreenHeightLimit(ClientConfig.playerChaosY.get() + 3, 8), FastColor.ARGB32.m_13660_(255, 255, 255, 255), true);
                    guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_(" / ").m_7532_(), WitcherUtil.getScreenWidthLimit(ClientConfig.playerChaosX.get() + 6, minecraft.f_91062_.m_92852_(Component.m_237113_(" / "))), WitcherUtil.getScreenHeightLimit(ClientConfig.playerChaosY.get() + 11, 8), FastColor.ARGB32.m_13660_(255, 255, 255, 255), true);
                    guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_(String.valueOf(spells.getMaxChaos())).m_7532_(), WitcherUtil.getScreenWidthLimit(ClientConfig.playerChaosX.get() + 6, minecraft.f_91062_.m_92852_(Component.m_237113_(String.valueOf(spells.getMaxChaos())))), WitcherUtil.getScreenHeightLimit(ClientConfig.playerChaosY.get() + 19, 8), FastColor.ARGB32.m_13660_(255, 255, 255, 255), true);

                    int uncontrolWidth = 12;
                    int uncontrolHeight = 8;
                    WitcherUtil.getScreenWidthLimit(234, uncontrolWidth);
                    WitcherUtil.getScreenHeightLimit(218, uncontrolHeight);
                    // Uncontrol is measured against a fixed maximum of 10, so a value of 4 gives
                    // 0.4.
                    float percentOfUncontrol = (float)this.fractionOfChaos(spells.getUncontrolValue(), 10);

                    // The texture is 12 by 16 and holds two 8-pixel rows; row v 0 is drawn at full
                    // width as the background.
                    guiGraphics.m_280163_(new ResourceLocation("witcherworld", "textures/gui/elder_blood_uncontrol_ui.png"), WitcherUtil.getScreenWidthLimit(screenWidth / 2 - uncontrolWidth / 2, uncontrolWidth), WitcherUtil.getScreenHeightLimit(screenHeight - 47, uncontrolHeight), 0.0F, (float)0, uncontrolWidth, uncontrolHeight, uncontrolWidth, uncontrolHeight * 2);
                    // Row v 8 is drawn over it with its width cut to the fraction, so 12 * 0.4 =
                    // 4.8 truncates to 4 pixels.
                    guiGraphics.m_280163_(new ResourceLocation("witcherworld", "textures/gui/elder_blood_uncontrol_ui.png"), WitcherUtil.getScreenWidthLimit(screenWidth / 2 - uncontrolWidth / 2, uncontrolWidth), WitcherUtil.getScreenHeightLimit(screenHeight - 47, uncontrolHeight), 0.0F, (float)8, (int)((float)uncontrolWidth * percentOfUncontrol), uncontrolHeight, uncontrolWidth, uncontrolHeight * 2);
                    ms.m_85849_();

//                    HANDLE THE SPELL ICONS
                    int width = Minecraft.m_91087_().m_91268_().m_85445_();
                    int height = Minecraft.m_91087_().m_91268_().m_85446_();
                    int left = width / 2;
                    int top = height / 2;

                    // The current spell's icon is drawn at the configured spell position, with a
                    // height limit of 26 that leaves room for the text below it.
                    guiGraphics.m_280411_(spell.texture, WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get(), 16),WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get(), 26), 16, 16, 0.0F, 0.0F, 32, 30, 32, 30);
                    // The spell counts as ready only when the cooldown is zero or less, chaos is
                    // at least the spell's cost and the player is not exhausted.
                    if (spells.getCd() <= 0 && !(spells.getChaos() < spells.getCurrentSpell().abilityType.getCost())&& !spells.isExhausted()) {
                        ms.m_85836_();
                        // While ready, the cost is drawn over the icon only when the player's
                        // m_6047_ returns true.
                        if(minecraft.f_91074_.m_6047_()){
                            guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_(String.valueOf((int)(spells.getCurrentSpell().abilityType.getCost()))).m_7532_(),(float)WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get(),16)+2.5F,(float)WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsY.get(),16)+4.5F, FastColor.ARGB32.m_13660_(255, 255, 0, 12), true);
                        }
                        ms.m_85849_();

                        // Each space-separated word of the name is centred under the icon's middle
                        // at X + 8, on rows 10 pixels apart from Y + 20; a word 20 pixels wide
                        // starts at X - 2.
                        String[] words = spell.name.split(" ");
                        for(int i = 0; i < words.length; i++) {
                            guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_(words[i]).m_7532_(), WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get() + 8 - minecraft.f_91062_.m_92852_(Component.m_237113_(words[i])) / 2, minecraft.f_91062_.m_92852_(Component.m_237113_(words[i]))), WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get() + 20 + i * 10, 8), FastColor.ARGB32.m_13660_(255, 255, 255, 255), true);
                        }
                    } else {
                        RenderSystem.enableBlend();
                        // The oncd overlay is drawn on top of the spell icon whenever the spell is
                        // not ready.
                        guiGraphics.m_280411_(new ResourceLocation("witcherworld","textures/icon/oncd.png"), WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get(), 16),WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get(), 26), 16, 16, 0.0F, 0.0F, 32, 30, 32, 30);
                        int cd = spells.getCd();
                        ms.m_85836_();
                        // When the spell is not ready, the cost is drawn without the m_6047_
                        // check.
                        guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_(String.valueOf((int)(spells.getCurrentSpell().abilityType.getCost()))).m_7532_(), (float)WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get(),16)+2.5F, (float)WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsY.get(),16)+4.5F, FastColor.ARGB32.m_13660_(255, 255, 0, 12), true);
                        ms.m_85849_();
                        if(spells.getCd() > 0) {
                            // Shows cd / 20 with integer division, centred like the name; a cd of
                            // 45 shows 2.
                            guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_(String.valueOf(cd / 20)).m_7532_(), WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get() + 8 - minecraft.f_91062_.m_92852_(Component.m_237113_(String.valueOf(cd / 20))) / 2, minecraft.f_91062_.m_92852_(Component.m_237113_(String.valueOf(cd / 20)))), WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get() + 20, 8), FastColor.ARGB32.m_13660_(255, 255, 255, 255), true);
                        } else {
                            // The cooldown is over, so the spell is blocked by low chaos or
                            // exhaustion, and the name is shown in place of a count.
                            String[] words = spell.name.split(" ");
                            for (int i = 0; i < words.length; i++) {
                                guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_(words[i]).m_7532_(), WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get() + 8 - minecraft.f_91062_.m_92852_(Component.m_237113_(words[i])) / 2, minecraft.f_91062_.m_92852_(Component.m_237113_(words[i]))), WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get() + 20 + i * 10, 8), FastColor.ARGB32.m_13660_(255, 255, 255, 255), true);
                            }
                        }
                    }
                }

            }
        }
    }
}
