/*
 * Draws the local player's health bar and armor badge on the HUD, skipped unless both player
 * checks at the start of drawHUD are false. drawHUD lays down a full-width dark background, an
 * optional gold absorption layer, then a health fill whose colors depend on effects or toxicity,
 * followed by a "current/max" label. drawCustomBar turns a percentage into a pixel width and
 * splits the bar into a light upper half and a dark lower half. drawRect draws each piece as one
 * colored quad. All methods read the shared static minecraft field.
 */
package pelvitix;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.events.PlayerEvents;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GuiPlayerHealthArmorHUD {

    @OnlyIn(Dist.CLIENT)
    private static final Minecraft minecraft = Minecraft.m_91087_();

    @OnlyIn(Dist.CLIENT)
    public void drawHUD(GuiGraphics guiGraphics, int screenWidth, int screenHeight){

        if(!minecraft.f_91074_.m_5833_() && !minecraft.f_91074_.m_7500_()) {
            IEntityLevel level = EntityLevelCapability.getLevel(minecraft.f_91074_).orElse(null);
            PoseStack ms = guiGraphics.m_280168_();

            int health = Mth.m_14167_(minecraft.f_91074_.m_21223_());
            int absorption = Mth.m_14167_(minecraft.f_91074_.m_6103_());
            int healthMax = Mth.m_14167_(minecraft.f_91074_.m_21233_());
            int width = Minecraft.m_91087_().m_91268_().m_85445_();
            int height = Minecraft.m_91087_().m_91268_().m_85446_();
            // The bar is 80 px wide and anchored 90 px left of the window's horizontal centre and
            // 40 px above its bottom edge.
            int posX = width / 2 - 90;
            int posY = height - 40;

            //black bar
            drawCustomBar(ms, posX, posY, 80, 10, (double) healthMax * 100, 0x282828, 0x282828);
            //absorption bar
            if (absorption > 1) {
                // Drawn before the health fill, so only the part past the health fill stays gold;
                // health 14, absorption 4, max 20 gives 18/24*100 = 75, a 60 px gold layer under a
                // 47 px health fill.
                drawCustomBar(ms, posX, posY, 80, 10, (double) (health + absorption) / (healthMax + absorption) * 100, 0xD4AF37, 0xD4A200);
            }


            //poison, wither and freezing
            if (minecraft.f_91074_.m_21023_(MobEffects.f_19614_)) {
                // The first effect check that matches picks the fill colors; the later branches
                // are reached only when the earlier checks fail.
                drawCustomBar(ms, posX, posY, 80, 10, (double) health / (healthMax + absorption) * 100, 0x8B8712, 0x685308);
            }
            else if (minecraft.f_91074_.m_21023_(MobEffects.f_19615_)) {
                drawCustomBar(ms, posX, posY, 80, 10, (double) health / (healthMax + absorption) * 100, 0x2B2B2B, 0x202020);
            }
            else if (minecraft.f_91074_.m_146890_()) {
                drawCustomBar(ms, posX, posY, 80, 10, (double) health / (healthMax + absorption) * 100, 0xA8F7FF, 0x4CBAD8);
            }
            else {
                IPlayerSigns signs = PlayerSignsCapability.getSigns(minecraft.f_91074_).orElse(null);
                if(signs != null){
                    // Toxicity at or above the value PlayerEvents.percentDamage gives for 35 and
                    // the max toxicity turns the fill green.
                    if(signs.getToxicity() >= PlayerEvents.percentDamage(35d,signs.getMaxToxicity())){
                        drawCustomBar(ms, posX, posY, 80, 10, (double) health / (healthMax + absorption) * 100, 0x9BD400, 0x7BA800);
                    }
                    else{
                        drawCustomBar(ms, posX, posY, 80, 10, (double) health / (healthMax + absorption) * 100, 0xFF1313, 0xBB1313);
                    }
                }
                else{
                    // With no signs capability the fill falls back to the same red as low
                    // toxicity.
                    drawCustomBar(ms, posX, posY, 80, 10, (double) health / (healthMax + absorption) * 100, 0xFF1313, 0xBB1313);
                }
            }

            // Absorption is added to the numerator only, so 14 health, 4 absorption and 20 max
            // read "18/20".
            String stringHealth = (health + absorption) + "/" + healthMax;

            guiGraphics.m_280137_(minecraft.f_91062_, stringHealth, posX + 42, posY + 1, 0xFFFFFFFF);
            //armor
            int armor = minecraft.f_91074_.m_21230_();
            if (armor > 0) {
                ms.m_85841_(1F, 1F, 1F);

                // Badge width is 12 px for the icon, plus the font measurement of the armor
                // number, plus 2 px padding.
                int armorWidth = 12 + minecraft.f_91062_.m_92895_(String.valueOf(armor)) + 2;

                // 0xA0000000 is negative as an int, so drawRect takes its alpha from the top byte:
                // 160/255, about 0.63.
                drawRect(ms, posX, posY - 9, armorWidth, 9, 0xA0000000);

                guiGraphics.m_280488_(minecraft.f_91062_, String.valueOf(armor), posX + 12, posY - 8, 0xFFFFFFFF);
                guiGraphics.m_280218_(new ResourceLocation("textures/gui/icons.png"), posX + 1, posY -9, 34, 9, 9, 9);
            }


        }

    }

    /**
     * Fills an axis-aligned rectangle in one color through the pose matrix, with blending on and
     * depth testing off, and restores both afterwards.
     */
    public static void drawRect(PoseStack ms, int posX, int posY, int width, int height, int color) {

        // opaque white is not drawn
        if (color == 0xFFFFFFFF) {
            return;
        }

        // Values from 0 to 0xFFFFFF have no alpha byte and are treated as opaque, so 0x282828
        // draws fully solid. Any other value, including negatives such as 0xA0000000, takes its
        // alpha from the top byte.
        float alpha = color <= 0xFFFFFF && color >= 0 ? 1F : (float) (FastColor.ARGB32.m_13655_(color) & 255) / 255.0F;
        float red = (float) FastColor.ARGB32.m_13665_(color) / 255.0F;
        float green = (float) FastColor.ARGB32.m_13667_(color) / 255.0F;
        float blue = (float) FastColor.ARGB32.m_13669_(color) / 255.0F;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        RenderSystem.setShader(GameRenderer::m_172811_);

        // Depth testing is off so the quad draws over whatever is already on screen regardless of
        // depth.
        RenderSystem.disableDepthTest();

        BufferBuilder bufferBuilder = Tesselator.m_85913_().m_85915_();
        bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        // The four corners run bottom-left, bottom-right, top-right, top-left, each transformed by
        // the current pose matrix.
        bufferBuilder.m_252986_(ms.m_85850_().m_252922_(), posX, posY + height, 0F).m_85950_(red, green, blue, alpha).m_5752_();
        bufferBuilder.m_252986_(ms.m_85850_().m_252922_(), posX + width, posY + height, 0F).m_85950_(red, green, blue, alpha).m_5752_();
        bufferBuilder.m_252986_(ms.m_85850_().m_252922_(), posX + width, posY, 0F).m_85950_(red, green, blue, alpha).m_5752_();
        bufferBuilder.m_252986_(ms.m_85850_().m_252922_(), posX, posY, 0F).m_85950_(red, green, blue, alpha).m_5752_();

        // The quad is uploaded and drawn here, before blend and depth state are restored for later
        // rendering.
        BufferUploader.m_231202_(bufferBuilder.m_231175_());

        RenderSystem.disableBlend();

        RenderSystem.enableDepthTest();
    }

    /**
     * Clamps the percentage to 0..100 and converts it to a filled width, so a value such as
     * healthMax*100 always fills the whole width.
     */
    public static void drawCustomBar(PoseStack ms, int x, int y, int width, int height, double percentage, int colorBarLight, int colorBarDark){

        if(percentage < 0){
            percentage = 0;
        }
        else if(percentage > 100){
            percentage = 100;
        }

        int filledWidth = width;

        if(filledWidth < 0){
            filledWidth = 0;
        }

        int filledHeight = height;

        if(filledHeight < 0){
            filledHeight = 0;
        }

        // With width 80 and percentage 58.33 this gives round(46.67) = 47 px.
        int percentFilled = (int) Math.round((percentage / 100d) * filledWidth);
        // Integer halving gives the dark lower half the extra pixel when height is odd: height 9
        // splits into 4 light and 5 dark.
        int halfedFilledHeight = filledHeight / 2;

        //color
        drawRect(ms, x, y, percentFilled, halfedFilledHeight, colorBarLight);
        drawRect(ms, x, y + halfedFilledHeight, percentFilled, filledHeight - halfedFilledHeight, colorBarDark);

    }




}
