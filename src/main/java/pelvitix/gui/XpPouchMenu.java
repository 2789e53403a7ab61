/*
 * A screen that shows how much experience is stored in the client player's level pouch, with a red
 * armour warning, and a button that empties the pouch. Init builds the button at a position
 * centred on the screen. Render draws the background, icon and text, then sets whether the button
 * is active from the pouch amount. Clicking the button changes the local level capability and then
 * sends the whole level to the server, so the server receives the client's copy.
 */
package pelvitix.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.network.Networking;
import pelvitix.network.UpdateEntityLevelToServerPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class XpPouchMenu extends Screen {
    int imageWidth = 256;
    int imageHeight = 122;
    Button xpPouch;

    public XpPouchMenu() {
        super(Component.m_237119_());
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Centres the 256x122 image on the screen; for example, a 427-wide screen gives (427 -
        // 256) / 2 = 85.
        int edgeSpacingX = (f_96543_ - imageWidth) / 2;
        int edgeSpacingY = (f_96544_ - imageHeight) / 2;

        xpPouch = Button.m_253074_(Component.m_237113_("Extract Xp"), button -> {

            // The capability is read at click time, not at init, so if it is missing the click
            // does nothing.
            IEntityLevel level = (IEntityLevel)EntityLevelCapability.getLevel(f_96541_.f_91074_).orElse((IEntityLevel) null);
            if(level==null)return;

            level.addXp(level.getXp(),true);
            level.setXpPouch(0);
            // The level is changed locally first and the packet is built from that same object, so
            // the server gets the values after the pouch is set to zero.
            Networking.sendToServer(new UpdateEntityLevelToServerPacket(level));

        }).m_252794_(edgeSpacingX + imageWidth / 2 - 30, edgeSpacingY - 20 + 120)
                .m_253046_(60, 16)
                .m_253136_();

        // Registering the button lets super.render draw it and pass it clicks.
        this.m_142416_(xpPouch);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {

        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        int edgeSpacingX = (f_96543_ - imageWidth) / 2;
        int edgeSpacingY = (f_96544_ - imageHeight) / 2;

        // A 256x122 region of the 256x256 texture is stretched into 300x150, shifted 24 left and
        // 20 up from the centred origin.
        guiGraphics.m_280411_(TEXTURE, edgeSpacingX - 24, edgeSpacingY - 20, 300, 150, 0, 0, imageWidth, imageHeight, 256, 256);

        guiGraphics.m_280411_(new ResourceLocation("witcherworld","textures/gui/player_level_ui.png"), edgeSpacingX - 24 + 35, edgeSpacingY - 20 + 18, 32, 32, 0, 14, 14, 16, 100, 100);
        guiGraphics.m_280056_(f_96547_, "Xp Pouch", edgeSpacingX + imageWidth / 2 - f_96547_.m_92895_("Xp Pouch") / 2, edgeSpacingY - 20 + 18, 0,false);

        IEntityLevel level = (IEntityLevel)EntityLevelCapability.getLevel(f_96541_.f_91074_).orElse((IEntityLevel) null);

        // Returning here also skips super.render, so the button is not drawn in a frame where the
        // capability is missing.
        if(level==null)return;

        guiGraphics.m_280056_(f_96547_, "Xp stored in the pouch : "+level.getXpPouch(), edgeSpacingX + imageWidth / 2 - f_96547_.m_92895_("Xp stored in the pouch : "+level.getXpPouch()) / 2, edgeSpacingY - 20 + 40, 0,false);

        guiGraphics.m_280056_(f_96547_, "Warning: your armor is below the recommended", edgeSpacingX + imageWidth / 2 - f_96547_.m_92895_("Warning: your armor is below the recommended") / 2, edgeSpacingY - 20 + 60, 0x9C0000,false);
        guiGraphics.m_280056_(f_96547_, "level, extracting experience to level up may", edgeSpacingX + imageWidth / 2 - f_96547_.m_92895_("level, extracting experience to level up may") / 2, edgeSpacingY - 20 + 70, 0x9C0000,false);
        guiGraphics.m_280056_(f_96547_, "cause enemies to kill you in one hit, consider", edgeSpacingX + imageWidth / 2 - f_96547_.m_92895_("cause enemies to kill you in one hit, consider") / 2, edgeSpacingY - 20 + 80, 0x9C0000,false);
        guiGraphics.m_280056_(f_96547_, "upgrading your armor before", edgeSpacingX + imageWidth / 2 - f_96547_.m_92895_("upgrading your armor before") / 2, edgeSpacingY - 20 + 90, 0x9C0000,false);

        // The active flag is recomputed every frame, so the button greys out as soon as the pouch
        // reaches zero or below.
        if(level.getXpPouch()<=0){
            xpPouch.f_93623_ = false;
        }
        else {
            xpPouch.f_93623_ = true;
        }
        // Called last so the button is drawn over the background and text.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    private static final ResourceLocation TEXTURE = new ResourceLocation("witcherworld","textures/gui/pouch_gui.png");
}
