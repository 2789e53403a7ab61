/*
 * Client screen offering three travel buttons, with the Skellige button's flag set each frame from
 * a level threshold of 200. The constructor reads the level capability from a field of the
 * inventory. The m_7856_ override closes the screen if that capability is missing; otherwise it
 * builds the buttons and registers them. The Velen and overworld buttons send a
 * TeleportToDimensionPacket carrying a dimension id to the server and then close the screen. Each
 * frame the buttons are repositioned around the centre and drawn before the tooltip.
 */
package pelvitix.gui.dimensions;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.gui.WitcherScreen;
import pelvitix.gui.bestiary.UsefulSlot;
import pelvitix.network.Networking;
import pelvitix.network.TeleportToDimensionPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ContainerScreenSelectDimension  extends WitcherScreen<ContainerSelectDimension> {


    IEntityLevel pl_lvl;
    public int edgeSpacingX;
    Button velenButton;
    Button skelligeButton;
    Button owButton;
    public ContainerScreenSelectDimension(ContainerSelectDimension container, Inventory inv, Component name) {
        super(container, name);
        // orElse(null) leaves pl_lvl null when the capability is missing, which the m_7856_
        // override checks.
        if (pl_lvl == null) {
            pl_lvl = (IEntityLevel) EntityLevelCapability.getLevel(inv.f_35978_).orElse(null);

        }
    }

    @Override
    protected void m_7856_() {
        // The screen closes and returns before any button is built or pl_lvl is read.
        if(pl_lvl==null){
            m_7379_();
            return;
        }
        this.edgeSpacingX = (this.f_96543_ - this.f_96541_.f_91080_.f_96543_) / 2;

        velenButton = Button.m_253074_(Component.m_237115_("witcherworld.ui.velen"), (p) -> {

            Networking.INSTANCE.sendToServer(new TeleportToDimensionPacket("witcherworld:velen"));
            m_7379_();
        }).m_257505_(Tooltip.m_257550_(Component.m_237115_("witcherworld.ui.velen.active"))).m_252987_(0, 0, 80, 20).m_253136_();
        this.m_7787_(velenButton);
        // The tooltip key is chosen once, from the level at this point, while the button flag in
        // m_88315_ is rechecked every frame.
        String sktip="witcherworld.ui.skellige.active";
        if( pl_lvl.getLevel()<200){
            sktip="witcherworld.ui.skellige.inactive";
        }

        // Unlike the other two buttons, this one only closes the screen and sends no packet.
        skelligeButton = Button.m_253074_(Component.m_237115_("witcherworld.ui.skellige"), (p) -> {
            m_7379_();
        }).m_257505_(Tooltip.m_257550_(Component.m_237115_(sktip))).m_252987_(0, 0, 80, 20).m_253136_();
        this.m_7787_(skelligeButton);

        owButton = Button.m_253074_(Component.m_237115_("witcherworld.ui.overworld"), (p) -> {

            Networking.INSTANCE.sendToServer(new TeleportToDimensionPacket("minecraft:overworld"));
            m_7379_();
        }).m_257505_(Tooltip.m_257550_(Component.m_237115_("witcherworld.ui.overworld.active"))).m_252987_(0, 0, 80, 20).m_253136_();
        this.m_7787_(owButton);
        super.m_7856_();
    }
    List<UsefulSlot> useSlot=new ArrayList<>();
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280039_(guiGraphics);
        // middleX is the centre minus half the 80-pixel button width; for example, width 400 gives
        // 160, placing the overworld, Velen and Skellige buttons at x 60, 160 and 260.
        int middleX=f_96543_/2-40;
        // The title is centred by subtracting half its measured text width, sits 50 pixels above
        // mid-height and is drawn in white.
        guiGraphics.m_280430_(this.f_96547_,Component.m_237115_("witcherworld.ui.travel"),f_96543_/2 - this.f_96547_.m_92895_(Component.m_237115_("witcherworld.ui.travel").getString()) / 2,f_96544_ / 2-50,16777215);
        velenButton.m_252865_(middleX);
        velenButton.m_253211_(this.f_96544_ / 2 + 5);
        velenButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

        skelligeButton.m_252865_(middleX+100);
        skelligeButton.m_253211_(this.f_96544_ / 2 + 5);
        // Below level 200 the flag is cleared and otherwise it is set, matching the tooltip
        // threshold.
        if( pl_lvl.getLevel()<200){
            skelligeButton.f_93623_=false;
        }else{
            skelligeButton.f_93623_=true;
        }

        skelligeButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        owButton.m_252865_(middleX-100);
        owButton.m_253211_(f_96544_ / 2+5);
        owButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        renderTooltip(guiGraphics.m_280168_(),mouseX, mouseY);
    }
}
