package pelvitix;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.sorcerer.IPlayerSorcerer;
import pelvitix.capability.sorcerer.PlayerSorcererCapability;

import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the chaos gauge and the current spell icon, and only for players whose class is SORCERER.
 * Laid out like GuiPlayerOldBloodHUD, without the uncontrol bar.
 */
public class GuiPlayerSorcererHUD {
    @OnlyIn(Dist.CLIENT)
    private static final Minecraft minecraft = Minecraft.m_91087_();

    /**
     * Zero chaos gives 0 before dividing; otherwise chaos over maxChaos, clamped to 0..1.
     */
    public double fractionOfChaos(float chaos, int maxChaos) {
        if (chaos == 0) {
            return 0;
        }
        // The casts make this a floating point division, so a maxChaos of 0 never throws; positive
        // chaos then gives infinity, which clamps to 1. For example, chaos 30 of 120 gives 0.25.
        return Mth.m_14008_((double) chaos / (double) maxChaos, 0.0D, 1.0D);
    }

    @OnlyIn(Dist.CLIENT)
    public void drawHUD(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        PoseStack ms = guiGraphics.m_280168_();
        IPlayerSorcerer spells = PlayerSorcererCapability.getSpells(minecraft.f_91074_).orElse(null);
        IPlayerClass pcla = PlayerClassCapability.getPlayerClass(minecraft.f_91074_).orElse(null);
        // Nothing is drawn until both capabilities are present, and never while the first
        // (empty) spell is selected.
        if (spells == null || pcla == null || pcla.getclass() != IPlayerClass.Classes.SORCERER || spells.getCurrentSpell().ordinal() == 0) {
            return;
        }
        Spells.Sorcerer spell = spells.getCurrentSpell();
        float scale = (ClientConfig.playerChaosScale.get()).floatValue();
        int chaosX = ClientConfig.playerChaosX.get();
        int chaosY = ClientConfig.playerChaosY.get();
        // This is the width of the chaos number as String.valueOf writes it. The frame and the bar
        // reserve this width plus 3 pixels, so the screen limit also keeps the text beside them in
        // view.
        int chaosTextWidth = minecraft.f_91062_.m_92852_(Component.m_237113_(String.valueOf(spells.getChaos())));

        // Pixels of the 56-pixel bar, scaled, that stand for spent chaos.
        int chaosYOffset = (int) ((1.0D - this.fractionOfChaos(spells.getChaos(), spells.getMaxChaos())) * 56.0D * scale);
        // With chaos 25 of 100 at scale 1, the offset is (1 - 0.25) * 56 = 42, so only the lower
        // 14 pixels of the bar are drawn.
        ms.m_85836_();
        // The whole 13x66 frame texture is drawn at 13*scale by 66*scale.
        guiGraphics.m_280163_(new ResourceLocation("witcherworld", "textures/gui/chaos_ui.png"), WitcherUtil.getScreenWidthLimit(chaosX, (int) (13.0F * scale + chaosTextWidth + 3.0F)), WitcherUtil.getScreenHeightLimit(chaosY, (int) (66.0F * scale)), 0.0F, 0.0F, (int) (13.0F * scale), (int) (66.0F * scale), (int) (13.0F * scale), (int) (66.0F * scale));
        // The exhausted bar has its own texture but keeps the same 5x56 layout.
        ResourceLocation res = spells.isExhausted() ? new ResourceLocation("witcherworld", "textures/gui/chaos_exhaust_bar_ui.png") : new ResourceLocation("witcherworld", "textures/gui/chaos_bar_ui.png");
        // This shift applies only to the bar; the pose is restored below, before any text is
        // drawn.
        ms.m_252880_(scale, 0.0F, 0.0F);
        // Top edge, height and texture v all shift by chaosYOffset, so the bar empties from the top.
        guiGraphics.m_280218_(res, WitcherUtil.getScreenWidthLimit((int) (chaosX + 4.0F * scale), (int) (11.0F * scale + chaosTextWidth + 3.0F)), WitcherUtil.getScreenHeightLimit((int) (chaosY + 5.0F * scale + chaosYOffset), (int) (60.0F * scale - chaosYOffset)), 0, chaosYOffset, (int) (5.0F * scale), (int) (56.0F * scale - chaosYOffset));
        ms.m_85849_();

        // The current value, " / " and the max, stacked 8 pixels apart.
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        // "#.#" keeps at most one decimal and drops a trailing zero, so 12.0 shows as 12.
        // DecimalFormat rounds half-even, so 7.25 shows as 7.2.
        String[] lines = {decimalFormat.format(spells.getChaos()), " / ", String.valueOf(spells.getMaxChaos())};
        for (int i = 0; i < lines.length; i++) {
            guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_(lines[i]).m_7532_(), WitcherUtil.getScreenWidthLimit(chaosX + 6, minecraft.f_91062_.m_92852_(Component.m_237113_(lines[i]))), WitcherUtil.getScreenHeightLimit(chaosY + 3 + i * 8, 8), FastColor.ARGB32.m_13660_(255, 255, 255, 255), true);
        }

        // The spell icon: a 32x30 region drawn into a 16x16 square.
        int spellX = WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get(), 16);
        // The icon and the words under it are placed from the spell position in the config, not
        // from the chaos position.
        int spellY = WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get(), 26);
        // The whole 32x30 texture is squeezed into 16x16, so its aspect ratio is not kept.
        guiGraphics.m_280411_(spell.texture, spellX, spellY, 16, 16, 0.0F, 0.0F, 32, 30, 32, 30);
        // The cast drops any fraction of the cost, so 2.9 shows as 2.
        String cost = String.valueOf((int) spell.abilityType.getCost());
        // Ready means no cooldown left, enough chaos for the cost and no exhaustion.
        boolean ready = spells.getCd() <= 0 && !(spells.getChaos() < spell.abilityType.getCost()) && !spells.isExhausted();
        // Chaos exactly equal to the cost counts as enough.
        if (!ready) {
            // Blending lets the icon show through the see-through parts of the cooldown overlay.
            RenderSystem.enableBlend();
            guiGraphics.m_280411_(new ResourceLocation("witcherworld", "textures/icon/oncd.png"), spellX, spellY, 16, 16, 0.0F, 0.0F, 32, 30, 32, 30);
        }
        // The cost shows over the icon while sneaking, or whenever the spell is not ready.
        if (!ready || minecraft.f_91074_.m_6047_()) {
            // The cost is drawn in red, offset 2.5 and 4.5 pixels into the icon.
            guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_(cost).m_7532_(), spellX + 2.5F, spellY + 4.5F, FastColor.ARGB32.m_13660_(255, 255, 0, 12), true);
        }
        // Below the icon: the cooldown in whole seconds while there is one, else the spell name,
        // one word per line, 10 pixels apart.
        String[] words = spells.getCd() > 0 ? new String[]{String.valueOf(spells.getCd() / 20)} : spell.name.split(" ");
        for (int i = 0; i < words.length; i++) {
            int wordWidth = minecraft.f_91062_.m_92852_(Component.m_237113_(words[i]));
            // Each word is centred on the icon's middle, 8 pixels in. Because wordWidth / 2 rounds
            // down, a word of odd width sits half a pixel to the right.
            guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_(words[i]).m_7532_(), WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get() + 8 - wordWidth / 2, wordWidth), WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get() + 20 + i * 10, 8), FastColor.ARGB32.m_13660_(255, 255, 255, 255), true);
        }
    }
}
