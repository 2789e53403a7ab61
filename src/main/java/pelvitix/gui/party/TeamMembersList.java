/*
 * Lists the players whose team equals the local player's team, taken from the client's PlayerInfo
 * collection. The constructor fills the list and PartyMenu calls updateList every frame to rebuild
 * it. Each entry holds a name button that does nothing and a KickButton that sends a LEAVE packet
 * with that member's profile id. Drawing, clicking and scrolling all do nothing while the local
 * player has no team. Clicks reach only the kick buttons, through this class's own hit test rather
 * than entry children.
 */
package pelvitix.gui.party;

import com.google.common.collect.ImmutableList;
import com.mojang.authlib.GameProfile;

import pelvitix.network.ManagePartyToServerPacket;
import pelvitix.network.Networking;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class TeamMembersList extends ContainerObjectSelectionList<TeamMembersList.Entry> {

    final PartyMenu party;
    int maxNameWidth;

    public TeamMembersList(PartyMenu pParty, int pWidth, int pHeight, Minecraft minecraft) {
        // Top and bottom are one quarter of the screen height, minus 18 and plus 140; PartyMenu
        // places its Leave button at that bottom.
        super(minecraft, pWidth, pHeight, pParty.f_96544_ / 4 - 18, pParty.f_96544_ / 4 + 140, 20);
        this.party = pParty;
        this.m_93488_(true);
        this.m_93496_(true);
        for (PlayerInfo player : minecraft.f_91074_.f_108617_.m_105142_()) {
            // Players without a team are skipped, and when the local player has no team no player
            // matches, so the list stays empty.
            if (player.m_105340_() != null && player.m_105340_().equals(minecraft.f_91074_.m_5647_())) {
                this.m_7085_(new PartyEntry(player.m_105312_()));
            }
        }
    }

    public void updateList(PartyMenu pParty) {
        // Clearing first matters because this runs every frame; without it the entries would pile
        // up.
        this.m_6702_().clear();
        for (PlayerInfo player1 : f_93386_.f_91074_.f_108617_.m_105142_()) {
            if (player1.m_105340_() != null && player1.m_105340_().equals(f_93386_.f_91074_.m_5647_())) {
                this.m_7085_(new PartyEntry(player1.m_105312_()));
            }
        }
    }
    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        if (this.party.getMinecraft().f_91074_.m_5647_() != null) {
            super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
            for (var entry : this.m_6702_()) {
                // The tooltip is drawn by hand at the pointer, only for a kick button that is
                // under the pointer and whose m_142518_ is true.
                if (entry instanceof PartyEntry && isMouseOver(pMouseX, pMouseY, ((PartyEntry) entry).kick)  && ((PartyEntry) entry).kick.m_142518_()) {
                    pGuiGraphics.m_280557_(party.getMinecraft().f_91062_, Component.m_237113_("Kick").m_130940_(ChatFormatting.RED), pMouseX, pMouseY);

                }
            }
        }
    }

    @Override
    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        if (this.party.getMinecraft().f_91074_.m_5647_() != null) {
            for (var entry : this.m_6702_()) {
                // The first entry whose kick area holds the pointer takes the click, and true is
                // returned whatever the button itself returns.
                if (entry instanceof PartyEntry && isMouseOver((int) pMouseX, (int) pMouseY, ((PartyEntry) entry).kick)) {
                    ((PartyEntry) entry).kick.m_6375_(pMouseX, pMouseY, pButton);
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    // Hit test against the 10x10 kick button area
    protected boolean isMouseOver(int pMouseX, int pMouseY, Button button) {
        // The area is half-open: a button at (210, 50) is hit at (219, 59) but not at x 220. The
        // 10 matches the size the entries give their kick button.
        return pMouseX >= button.m_252754_() && pMouseY >= button.m_252907_() && pMouseX < button.m_252754_()+10 && pMouseY < button.m_252907_()+10;
    }

    @Override
    public boolean m_6050_(double pMouseX, double pMouseY, double pDelta) {
        // Without a team, scroll input is not consumed and the list stays where it is.
        if (this.party.getMinecraft().f_91074_.m_5647_() != null) {
            return super.m_6050_(pMouseX, pMouseY, pDelta);
        } else {
            return false;
        }
    }

    protected int m_5756_() {
        return 99940;
    }

    @OnlyIn(Dist.CLIENT)
    public abstract static class Entry extends ContainerObjectSelectionList.Entry<TeamMembersList.Entry> {
    }
    @OnlyIn(Dist.CLIENT)
    public class PartyEntry extends TeamMembersList.Entry {
        final Button member;
        final GameProfile profile;
        final KickButton kick;

        /**
         * The button positions are placeholders; m_6311_ moves both buttons before each draw.
         */
        public PartyEntry(GameProfile player) {
            this.profile = player;
            this.member = Button.m_253074_(Component.m_237113_(player.getName()), (b) -> {}).m_252987_(0,0,100,20).m_253136_();
            // It sends the listed member's profile id, not the local player's, so pressing it
            // removes that member.
            this.kick = new KickButton(0, 0, 10, 10, Component.m_237119_(), b -> Networking.INSTANCE.sendToServer(new ManagePartyToServerPacket(player.getId(), ManagePartyToServerPacket.Party.LEAVE)));
        }

        public void m_6311_(GuiGraphics pGuiGraphics, int pIndex, int pTop, int pLeft, int pWidth, int pHeight, int pMouseX, int pMouseY, boolean pIsMouseOver, float pPartialTick) {
            pGuiGraphics.m_280168_().m_85836_();
            // Example: screen width 400, pTop 60 and pHeight 20 put the member button at (150, 62)
            // and the kick button at (235, 67), inside the name button's right end.
            this.member.m_264152_(TeamMembersList.this.party.f_96543_ / 2 - 50, pTop + pHeight -18);
            this.kick.m_264152_(TeamMembersList.this.party.f_96543_ / 2 + 35, pTop + pHeight -13);
            this.member.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
            this.kick.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
            pGuiGraphics.m_280168_().m_85849_();
        }

        public boolean changeFocus(boolean pFocusForward) {
            return false;
        }

        public List<? extends GuiEventListener> m_6702_() {
            // With no children, list input is not passed into the entries; clicks reach the kick
            // button only through TeamMembersList.m_6375_.
            return ImmutableList.of();
        }

        public List<? extends NarratableEntry> m_142437_() {
            // Each entry narrates a single element with priority HOVERED and an empty title.
            return ImmutableList.of(new NarratableEntry() {
                public NarratableEntry.NarrationPriority m_142684_() {
                    return NarratableEntry.NarrationPriority.HOVERED;
                }

                public void m_142291_(NarrationElementOutput pNarrationElementOutput) {
                    pNarrationElementOutput.m_169143_(NarratedElementType.TITLE, "");
                }
            });
        }
    }
}
