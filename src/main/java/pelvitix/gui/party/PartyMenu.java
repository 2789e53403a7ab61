/*
 * Lets the player create, join or leave a party and shows who is in it. Create and Join send
 * ManagePartyToServerPacket with the local player's id and the text-box contents as read at press
 * time. Leave sends only the id. Every frame the screen rebuilds the member list and draws the
 * team name. It also shows and enables Leave only while the player has a team.
 */
package pelvitix.gui.party;

import pelvitix.network.ManagePartyToServerPacket;
import pelvitix.network.Networking;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Team;

public class PartyMenu extends Screen {

    public EditBox textbox1;
    TeamMembersList membersList;
    Button create;
    Button join;
    Button leave;

    public PartyMenu() {
        super(Component.m_237119_());
    }
    @Override
    protected void m_7856_() {
        super.m_7856_();

        // TeamMembersList reads this screen's f_96544_ in its constructor to place its top and
        // bottom.
        this.membersList = new TeamMembersList(this, 100, 500, this.f_96541_);
        // This x matches width / 2 - 50, where each entry places its member button.
        this.membersList.m_93507_(this.f_96543_ / 2 -50);
        this.m_142416_(membersList);

        // The Create and Join buttons sit 22 below this box, which is 20 tall, so they line up
        // just under it.
        this.textbox1 = new EditBox(this.f_96547_, this.f_96543_ / 2 -180, this.f_96544_ / 4, 108, 20, Component.m_237113_("Party Name"));
        this.m_142416_(textbox1);

        create = Button.m_253074_(Component.m_237113_("Create"),  (b) ->
        {Networking.INSTANCE.sendToServer(new ManagePartyToServerPacket(this.f_96541_.f_91074_.m_20148_(), ManagePartyToServerPacket.Party.CREATE, textbox1.m_94155_()));}).
                m_252987_(this.f_96543_ / 2 -181, this.f_96544_ / 4 +22, 50, 15).m_253136_();
        this.m_142416_(this.create);

        // Join is 60 to the right of Create and takes the same text-box value.
        join = Button.m_253074_(Component.m_237113_("Join"),  (b) ->
        {Networking.INSTANCE.sendToServer(new ManagePartyToServerPacket(this.f_96541_.f_91074_.m_20148_(), ManagePartyToServerPacket.Party.JOIN, textbox1.m_94155_()));}).
                m_252987_(this.f_96543_ / 2 -121, this.f_96544_ / 4 +22, 50, 15).m_253136_();
        this.m_142416_(this.join);

        // Its y, f_96544_ / 4 + 140, is the bottom edge given to the member list.
        leave = Button.m_253074_(Component.m_237113_("Leave"),  (b) ->
        {Networking.INSTANCE.sendToServer(new ManagePartyToServerPacket(this.f_96541_.f_91074_.m_20148_(), ManagePartyToServerPacket.Party.LEAVE));}).
                m_252987_(this.f_96543_ / 2 -50, this.f_96544_ /4 +140, 50, 15).m_253136_();
        this.m_142416_(this.leave);
    }

    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // Rebuilt before drawing, so members who joined or left since the last frame appear
        // without reopening the screen.
        this.membersList.updateList(this);
        m_280039_(pGuiGraphics);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        Player player = this.f_96541_.f_91074_;
        Team team = player.m_5647_();
        pGuiGraphics.m_280488_(this.f_96547_, team != null ? "Your Party : " + team.m_5758_() : "Your Party : ",this.f_96543_ /2 -40,this.f_96544_ /4 -30,16777215);
        // Checked every frame, so Leave follows team changes made on the server while the screen
        // is open.
        if (team == null) {
            leave.f_93624_=false;
            leave.f_93623_=false;
        }
        else {
            leave.f_93624_=true;
            leave.f_93623_=true;
        }
    }
}
