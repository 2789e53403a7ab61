/*
 * Client screen where a player first picks a race and then a class, sending each choice to the
 * server as it is made. The init override builds seven fixed-size buttons. Their handlers edit the
 * player's capability object and send it in an UpdatePlayerClassToServerPacket. Race handlers also
 * set the race field and the ear-selector flag, which the render override reads every frame.
 * Rendering then either hands the frame to an EarSelectorList or lays out a race row and a class
 * row, switching class buttons on or off by race. Picking a class calls the overridden m_7379_,
 * which may request a joining kit first.
 */
package pelvitix.gui.character;

import pelvitix.CommonConfig;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.gui.WitcherScreen;
import pelvitix.network.GiveJoiningKitPacket;
import pelvitix.network.Networking;
import pelvitix.network.UpdatePlayerClassToServerPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Holds the chosen race and the ear-selector mode as plain fields that click handlers write and
 * the render override reads, so one instance carries the whole selection flow.
 */
public class SelectClassRaceScreen extends WitcherScreen<SelectClassRaceContainer> {
    public int edgeSpacingX;
    Button humanButton;
    Button elfButton;
    Button dwarfButton;
    Button witcherButton;
    Button sorcererButton;
    Button elderBloodButton;
    Button dwarfClassButton;
    /**
     * Race code that decides which class buttons are enabled: 0 before any race click, 1 human, 2
     * elf, 3 dwarf. Only the three race handlers change it.
     */
    public int race = 0;
    /**
     * All seven buttons in creation order; renderTooltip walks this list to find the one under the
     * mouse.
     */
    List<Button> buttons = new ArrayList<>();
    /**
     * Fetched on each init from the player capability, or null when the capability is absent;
     * every button handler calls into it, so clicks need the capability to be present.
     */
    IPlayerClass pClass;
    /**
     * When true, the render override shows only the ear list and sets the flag f_93623_ false on
     * all seven buttons. Within this class only the elf handler sets it true, and only the human
     * and dwarf handlers set it false.
     */
    public boolean renderEarSelector = false;
    private EarSelectorList earSelectorList;

    public SelectClassRaceScreen(SelectClassRaceContainer container, Inventory inv, Component title){
        super(container, title);
    }

    @Override
    protected void m_7856_() {
        this.edgeSpacingX = (this.f_96543_ - (this.f_96541_.f_91080_).f_96543_) / 2;
        this.pClass = (IPlayerClass) PlayerClassCapability.getPlayerClass(this.f_96541_.f_91074_).orElse(null);

        // The list is given this screen as its first argument and sized 100 by 500; the offset
        // width/2 - 50 is the screen centre minus half of that 100.
        this.earSelectorList = new EarSelectorList(this, 100, 500, this.f_96541_);
        earSelectorList.m_93507_(this.f_96543_/2 -50);
        m_7787_(earSelectorList);

        // Race handlers first reset the class to NONE, so a class picked under an earlier race
        // does not carry over. They then store the race, update the ear flag and race code, and
        // send the whole capability to the server in one packet.
        humanButton = Button.m_253074_(Component.m_237115_("witcherworld.ui.human"), button -> {
            pClass.setClass(IPlayerClass.Classes.NONE);
            pClass.setRace(IPlayerClass.Races.HUMAN);
            renderEarSelector = false;
            race = 1;
            Networking.INSTANCE.sendToServer(new UpdatePlayerClassToServerPacket(pClass));
        }).
                m_252987_(0, 0, 80, 20).m_253136_();
        m_7787_(humanButton);
        buttons.add(humanButton);

        elfButton = Button.m_253074_(Component.m_237115_("witcherworld.ui.elf"), button -> {
            pClass.setClass(IPlayerClass.Classes.NONE);
            pClass.setRace(IPlayerClass.Races.ELVE);
            // Elf is the only race that switches the screen to the ear list; the race and class
            // rows are not drawn while that mode is on.
            renderEarSelector = true;
            race = 2;
            Networking.INSTANCE.sendToServer(new UpdatePlayerClassToServerPacket(pClass));
        }).
                m_252987_(0, 0, 80, 20).m_253136_();
        m_7787_(elfButton);
        buttons.add(elfButton);

        dwarfButton = Button.m_253074_(Component.m_237115_("witcherworld.ui.dwarf"), button -> {
            pClass.setClass(IPlayerClass.Classes.NONE);
            pClass.setRace(IPlayerClass.Races.DWARF);
            renderEarSelector = false;
            race = 3;
            Networking.INSTANCE.sendToServer(new UpdatePlayerClassToServerPacket(pClass));
        }).
                m_252987_(0, 0, 80, 20).m_253136_();
        m_7787_(dwarfButton);
        buttons.add(dwarfButton);

        // Class handlers keep the race already set and store only the class. They send the update
        // before calling m_7379_, so that packet goes out ahead of any kit packet the overridden
        // m_7379_ sends.
        witcherButton = Button.m_253074_(Component.m_237115_("witcherworld.ui.witcher"), button -> {
            pClass.setClass(IPlayerClass.Classes.WITCHER);
            Networking.INSTANCE.sendToServer(new UpdatePlayerClassToServerPacket(pClass));
            m_7379_();
        }).m_252987_(0, 0, 80, 20).m_253136_();
        m_7787_(witcherButton);
        buttons.add(witcherButton);

        sorcererButton = Button.m_253074_(Component.m_237115_("witcherworld.ui.sorcerer"), button -> {
            pClass.setClass(IPlayerClass.Classes.SORCERER);
            Networking.INSTANCE.sendToServer(new UpdatePlayerClassToServerPacket(pClass));
            m_7379_();
        }).m_252987_(0, 0, 80, 20).m_253136_();
        m_7787_(sorcererButton);
        buttons.add(sorcererButton);

        elderBloodButton = Button.m_253074_(Component.m_237115_("witcherworld.ui.elder_blood"), button -> {
            pClass.setClass(IPlayerClass.Classes.ELDER_BLOOD);
            Networking.INSTANCE.sendToServer(new UpdatePlayerClassToServerPacket(pClass));
            m_7379_();
        }).m_252987_(0, 0, 80, 20).m_253136_();
        m_7787_(elderBloodButton);
        buttons.add(elderBloodButton);

        // Shares the dwarf label key with dwarfButton; renderTooltip tells the two apart only by
        // reference. This one sets the class DWARF rather than a race.
        dwarfClassButton = Button.m_253074_(Component.m_237115_("witcherworld.ui.dwarf"), button -> {
            pClass.setClass(IPlayerClass.Classes.DWARF);
            Networking.INSTANCE.sendToServer(new UpdatePlayerClassToServerPacket(pClass));
            m_7379_();
        }).m_252987_(0, 0, 80, 20).m_253136_();
        m_7787_(dwarfClassButton);
        buttons.add(dwarfClassButton);

        // The parent m_7856_ runs last, after every button and the list have been created and
        // passed to m_7787_.
        super.m_7856_();
    }

    /**
     * Each visible button gets its position set and is drawn directly here on every frame, so a
     * change of screen size or of race takes effect on the next frame.
     */
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280039_(guiGraphics);
        // In ear mode the flag f_93623_ is set false on all seven buttons and none of them is
        // moved or drawn; only the heading and the ear list appear.
        if(renderEarSelector){
            sorcererButton.f_93623_ = false;
            witcherButton.f_93623_ = false;
            elderBloodButton.f_93623_ = false;
            dwarfClassButton.f_93623_ = false;

            humanButton.f_93623_ = false;
            dwarfButton.f_93623_ = false;
            elfButton.f_93623_ = false;
            // Headings are centred by subtracting half the text width from the screen centre: with
            // width 400 and a 60-pixel string, x = 200 - 30 = 170. A y of height/2 - 100 puts this
            // heading above where the race row would sit.
            guiGraphics.m_280430_(this.f_96547_, Component.m_237115_("witcherworld.ui.select_ears"),
                    this.f_96543_/2 -f_96547_.m_92895_(Component.m_237115_("witcherworld.ui.select_ears").getString())/2,
                    this.f_96544_/2 -100, 0xffffff);
            earSelectorList.m_88315_(guiGraphics, mouseX, mouseY, partialTicks); // ear selector
        } else{
            // Left edge that centres one 80-wide button: with width 400, middleX = 160, so the elf
            // button spans 160 to 240 around the centre 200. Human sits at 60 and dwarf at 260,
            // 100 pixels apart.
            int middleX = this.f_96543_ / 2 - 40;

            guiGraphics.m_280430_(this.f_96547_, Component.m_237115_("witcherworld.ui.select_race"),
                    this.f_96543_/2 -f_96547_.m_92895_(Component.m_237115_("witcherworld.ui.select_race").getString())/2,
                    this.f_96544_/2 -100, 0xffffff);


            elfButton.m_252865_(middleX);
            elfButton.m_253211_(this.f_96544_ /2 -55);
            elfButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

            dwarfButton.m_252865_(middleX +100);
            dwarfButton.m_253211_(this.f_96544_ /2 -55);
            dwarfButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

            humanButton.m_252865_(middleX -100);
            humanButton.m_253211_(this.f_96544_ /2 -55);
            humanButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

            guiGraphics.m_280430_(this.f_96547_, Component.m_237115_("witcherworld.ui.select_class"),
                    this.f_96543_/2 -f_96547_.m_92895_(Component.m_237115_("witcherworld.ui.select_class").getString())/2,
                    this.f_96544_/2,
                    0xffffff);

            // The race code decides which class buttons get f_93623_ true: none for 0; witcher,
            // sorcerer and elder blood for human or elf; only the dwarf class for dwarf. Each
            // branch writes all four flags, so a race change overwrites the earlier state.
            if(race==0){
                sorcererButton.f_93623_ = false;
                witcherButton.f_93623_ = false;
                elderBloodButton.f_93623_ = false;
                dwarfClassButton.f_93623_ = false;
            }
            if(race==1||race==2){
                sorcererButton.f_93623_ = true;
                witcherButton.f_93623_ = true;
                elderBloodButton.f_93623_ = true;
                dwarfClassButton.f_93623_ = false;
            }
            if(race==3){
                sorcererButton.f_93623_ = false;
                witcherButton.f_93623_ = false;
                elderBloodButton.f_93623_ = false;
                dwarfClassButton.f_93623_ = true;
            }



            // Offsets of -150, -50, +50 and +150 from middleX place the four class buttons at 10,
            // 110, 210 and 310 for width 400. Their centres run from 50 to 350, evenly spaced
            // around 200, at y = height/2 + 45 below the class heading.
            sorcererButton.m_252865_(middleX-50);
            sorcererButton.m_253211_(this.f_96544_/2 +45);
            sorcererButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

            witcherButton.m_252865_(middleX-150);
            witcherButton.m_253211_(this.f_96544_/2 +45);
            witcherButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

            elderBloodButton.m_252865_(middleX+50);
            elderBloodButton.m_253211_(this.f_96544_/2 +45);
            elderBloodButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

            dwarfClassButton.m_252865_(middleX+150);
            dwarfClassButton.m_253211_(this.f_96544_/2 +45);
            dwarfClassButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
            // Tooltips are drawn only in this branch, so none appear while the ear list is shown.
            this.renderTooltip(guiGraphics, mouseX, mouseY);
        }
    }

    /**
     * Finds the button under the cursor using the positions last set by the render override, then
     * builds its lines. Each tooltip has a grey translated title, blank "   " lines as spacers,
     * green section headers ending in " -", and blue items prefixed with "- ". Class tooltips are
     * framed by dashed rules.
     */
    @Override
    protected void renderTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.renderTooltip(guiGraphics, mouseX, mouseY);
        // The hit test ignores f_93623_, so a tooltip still shows for a class button that is
        // switched off for the current race.
        for (Button but : buttons){
            if(isMouseOver(mouseX, mouseY, but)){
                List<Component> temp = new ArrayList<>();
                if(but==humanButton){
                    temp.add(Component.m_237115_("witcherworld.ui.human").m_130940_(ChatFormatting.GRAY));
                    temp.add(Component.m_237113_("   "));
                    // Unlike the class tooltips, the race tooltips pass plain English sentences to
                    // m_237115_ as the key and wrap the resulting string in a literal component.
                    temp.add(Component.m_237113_("- "+Component.m_237115_("Humans Can Be -").getString()));
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("Witchers").getString()).m_130940_(ChatFormatting.BLUE));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("Sorcerers").getString()).m_130940_(ChatFormatting.BLUE));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("Elder Blood").getString()).m_130940_(ChatFormatting.BLUE));
                } else if(but==elfButton){
                    temp.add(Component.m_237115_("witcherworld.ui.elf").m_130940_(ChatFormatting.GRAY));
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("Elves Can Be -").getString()));
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("Witchers").getString()).m_130940_(ChatFormatting.BLUE));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("Sorcerers").getString()).m_130940_(ChatFormatting.BLUE));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("Elder Blood").getString()).m_130940_(ChatFormatting.BLUE));
                } else if(but==dwarfButton){
                    temp.add(Component.m_237115_("witcherworld.ui.dwarf").m_130940_(ChatFormatting.GRAY));
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("They are just dwarves -").getString()));
                    temp.add(Component.m_237113_("   "));
                } else if(but==witcherButton){
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237115_("witcherworld.ui.witcher").m_130940_(ChatFormatting.GRAY));
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237113_("-------------------"));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("witcherworld.ui.equipment").getString()+" -").m_130940_(ChatFormatting.GREEN));
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("witcherworld.ui.witcher_swords").getString()).m_130940_(ChatFormatting.BLUE));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("witcherworld.ui.witcher_armor").getString()).m_130940_(ChatFormatting.BLUE));
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("witcherworld.ui.extras").getString()+" -").m_130940_(ChatFormatting.GREEN));
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("witcherworld.ui.oils").getString()).m_130940_(ChatFormatting.BLUE));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("witcherworld.ui.witcher_potions").getString()).m_130940_(ChatFormatting.BLUE));
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("witcherworld.ui.chaos").getString()+" -").m_130940_(ChatFormatting.GREEN));
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("witcherworld.ui.signs").getString()).m_130940_(ChatFormatting.BLUE));
                    temp.add(Component.m_237113_("-------------------"));
                    temp.add(Component.m_237113_("   "));
                } else if(but==sorcererButton){
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237115_("witcherworld.ui.sorcerer").m_130940_(ChatFormatting.GRAY));
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237113_("-------------------"));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("witcherworld.ui.equipment").getString()+" -").m_130940_(ChatFormatting.GREEN));
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("witcherworld.ui.sorcerer_tunic").getString()).m_130940_(ChatFormatting.BLUE));
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("witcherworld.ui.chaos").getString()+" -").m_130940_(ChatFormatting.GREEN));
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("witcherworld.ui.spells").getString()).m_130940_(ChatFormatting.BLUE));
                    temp.add(Component.m_237113_("-------------------"));
                    temp.add(Component.m_237113_("   "));
                } else if(but==elderBloodButton){
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237115_("witcherworld.ui.elder_blood").m_130940_(ChatFormatting.GRAY));
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237113_("-------------------"));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("witcherworld.ui.chaos").getString()+" -").m_130940_(ChatFormatting.GREEN));
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("witcherworld.ui.elder_magic").getString()).m_130940_(ChatFormatting.BLUE));
                    temp.add(Component.m_237113_("-------------------"));
                    temp.add(Component.m_237113_("   "));
                } else if(but==dwarfClassButton){
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237115_("witcherworld.ui.dwarf").m_130940_(ChatFormatting.GRAY));
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237113_("-------------------"));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("witcherworld.ui.equipment").getString()+" -").m_130940_(ChatFormatting.GREEN));
                    temp.add(Component.m_237113_("   "));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("witcherworld.ui.hammers").getString()).m_130940_(ChatFormatting.BLUE));
                    temp.add(Component.m_237113_("- "+Component.m_237115_("witcherworld.ui.axes").getString()).m_130940_(ChatFormatting.BLUE));
                    temp.add(Component.m_237113_("-------------------"));
                    temp.add(Component.m_237113_("   "));
                }
                // Drawn once for each matching button. The 80 by 20 buttons in the two rows do not
                // overlap, so at most one matches at a time.
                guiGraphics.m_280666_(this.f_96547_, temp, mouseX, mouseY);
            }
        }
    }

    /**
     * Uses half-open bounds: a button at x = 100, y = 50 covers mouse x from 100 to 179 and y from
     * 50 to 69, so (179, 69) is inside and (180, 69) is not. The 80 and 20 must match the size
     * given at creation.
     */
    protected boolean isMouseOver(int mouseX, int mouseY, Button button) {
        return mouseX >= button.m_252754_() && mouseY >= button.m_252907_() && mouseX < button.m_252754_() + 80 && mouseY < button.m_252907_() + 20;
    }

    /**
     * Returns a constant false whatever the selection state.
     */
    public boolean m_6913_() {
        return false;
    }

    /**
     * Runs after any class button click, as well as on any other call of m_7379_. It calls m_6210_
     * on the local player, then asks the server for the joining kit when the
     * GiveWitcherKitOnFirstJoin config value is true, and only after that calls the parent.
     */
    @Override
    public void m_7379_() {
        Minecraft.m_91087_().f_91074_.m_6210_();
        if((Boolean)CommonConfig.GiveWitcherKitOnFirstJoin.get()){
            Networking.INSTANCE.sendToServer(new GiveJoiningKitPacket());
        }


        super.m_7379_();
    }
}
