/*
 * Shows a radial spell picker for the player's class and sends the entry under the cursor to the
 * server when the spell wheel key event reaches m_7920_. On init the screen fills one of three
 * static lists: every Sign for a witcher, or only the elder-blood or sorcerer spells whose ability
 * the player holds, closing at once if fewer than two remain. Rendering and selection share one
 * geometry: the list size splits the circle into equal segments, segment 0 is centred above the
 * middle, and the cursor angle picks the segment. Closing nulls all lists, so any later render or
 * select call returns early.
 */
package pelvitix.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import pelvitix.Signs;
import pelvitix.Spells;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.oldblood.IPlayerOldBlood;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;
import pelvitix.capability.sorcerer.IPlayerSorcerer;
import pelvitix.capability.sorcerer.PlayerSorcererCapability;
import pelvitix.init.KeyRegistry;
import pelvitix.network.Networking;
import pelvitix.network.SetElderSpellPacket;
import pelvitix.network.SetSignPacket;
import pelvitix.network.SetSorcererSpellPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;

import org.joml.Matrix4f;

/**
 * A screen that is built with a class, filled in m_7856_, drawn each frame by renderWheel and
 * ended by selectSpell or by any of the close paths.
 */
public class WheelMenu extends Screen {
    /**
     * Scale for the icon ring. renderWheel divides it by the segment angle, so radius =
     * DIAGONAL_SPELL * segments / (2π). Going from 4 to 8 entries halves the angle and doubles the
     * radius.
     */
    static final float DIAGONAL_SPELL = Mth.f_13994_*32;

    /**
     * The lists and the class are static, so every instance shares them and each constructor
     * overwrites playerClass. Only the list that matches playerClass is filled in m_7856_.
     */
    private static List<Spells.Sorcerer> sorcererSpells;
    private static List<Spells.OldBlood> elderSpells;
    private static List<Signs> witcherSpells;
    private static IPlayerClass.Classes playerClass;

    /**
     * Stores the class statically, and m_7856_ then uses it to pick which list to build.
     */
    public WheelMenu(IPlayerClass.Classes cl){
        super(Component.m_237115_("witcherworld.spell_wheel"));
        playerClass = cl;
    }
    /**
     * Builds the list for the current class. A missing abilities capability, or fewer than two
     * usable spells, closes the screen. That close also nulls every list, so render and select
     * find nothing to draw or pick.
     */
    @Override
    protected void m_7856_() {
     // Witchers get every Sign, in enum order and without any ability check, so that order fixes
     // each sign's segment index.
     if(playerClass==IPlayerClass.Classes.WITCHER){
            witcherSpells = new ArrayList<>();
            witcherSpells.clear();
            for(int i = 0;i<Signs.values().length;i++){
                witcherSpells.add(Signs.values()[i]);
            }
     }else if (playerClass==IPlayerClass.Classes.ELDER_BLOOD) {
         // f_96541_.f_91074_ is the entity whose capability is read. If the capability is absent,
         // the method returns before a list is built.
         IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(this.f_96541_.f_91074_).orElse(null);
         if(playerAbilities==null){
             this.m_7379_();
             return;
         }
            elderSpells = new ArrayList<>();
            elderSpells.clear();
            for(int i = 0;i<Spells.OldBlood.values().length;i++){
                // A spell is kept only when the player's ability for its abilityType is non-empty.
                // The list order follows the enum order, with gaps removed.
                if(!playerAbilities.getAbility(Spells.OldBlood.values()[i].abilityType).isEmpty()){
                    elderSpells.add(Spells.OldBlood.values()[i]);
                }
            }
            // An empty list or a single spell closes the screen, so the wheel only stays open with
            // at least two choices.
            if(elderSpells==null || elderSpells.isEmpty() || elderSpells.size()==1){
                this.m_7379_();
            }
        }else if (playerClass==IPlayerClass.Classes.SORCERER) {
         // Uses the same capability check and filtering as the elder-blood branch, but applied to
         // Spells.Sorcerer.
         IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(this.f_96541_.f_91074_).orElse(null);
         if(playerAbilities==null){
             this.m_7379_();
             return;
         }
            sorcererSpells = new ArrayList<>();
            sorcererSpells.clear();
            for(int i = 0;i<Spells.Sorcerer.values().length;i++){
                if(!playerAbilities.getAbility(Spells.Sorcerer.values()[i].abilityType).isEmpty()){
                    sorcererSpells.add(Spells.Sorcerer.values()[i]);
                }
            }
            if(sorcererSpells==null || sorcererSpells.isEmpty() || sorcererSpells.size()==1){
                this.m_7379_();
            }
        }

    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * Clearing the lists here is what makes selectSpell and renderWheel take their early return if
     * they run after close.
     */
    @Override
    public void m_7379_() {
        sorcererSpells=null;
        witcherSpells =null;
        elderSpells=null;
        // The superclass close is skipped when f_96541_ is null. In that case only the lists are
        // cleared.
        if(this.f_96541_ !=null)
        super.m_7379_();
    }

    /**
     * Runs the close path as soon as either the client reference or its f_91074_ entity is gone.
     * Without this, later calls that dereference them would fail.
     */
    @Override
    public void m_86600_() {
        if(this.f_96541_==null || this.f_96541_.f_91074_==null) {
            this.m_7379_();
        }
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {

        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    /**
     * The spell choice happens only for the key whose code matches KeyRegistry.spell_wheel; every
     * key event is still passed on to super.
     */
    @Override
    public boolean m_7920_(int keyCode, int scanCode, int modifiers) {
        if(keyCode== KeyRegistry.spell_wheel.getKey().m_84873_()){
            // convert the raw cursor position to GUI-scaled coordinates
            int mouseX = (int)(this.f_96541_.f_91067_.m_91589_() * (double)this.f_96541_.m_91268_().m_85445_() / (double)this.f_96541_.m_91268_().m_85443_());
            int mouseY = (int)(this.f_96541_.f_91067_.m_91594_() * (double)this.f_96541_.m_91268_().m_85446_() / (double)this.f_96541_.m_91268_().m_85444_());

            // The result of selectSpell is ignored. Its only effects are the packet it may send
            // and the close it always performs.
            selectSpell(mouseX,mouseY);
        }
        return super.m_7920_(keyCode, scanCode, modifiers);
    }

    /**
     * Finds the segment under the given GUI-scaled point, sends the matching set packet, and then
     * closes. It returns false on every path. An empty or null list for the class closes without
     * sending anything.
     */
    public boolean selectSpell(double mouseX, double mouseY){
        int segments = 0;
        if(playerClass==IPlayerClass.Classes.WITCHER){
            if(witcherSpells==null || witcherSpells.isEmpty()){
                this.m_7379_();
                return false;
            }
            segments=witcherSpells.size();
        } else if(playerClass==IPlayerClass.Classes.ELDER_BLOOD){
            if(elderSpells==null || elderSpells.isEmpty()){
                this.m_7379_();
                return false;
            }
            segments=elderSpells.size();
        } else if(playerClass==IPlayerClass.Classes.SORCERER){
            if(sorcererSpells==null || sorcererSpells.isEmpty()){
                this.m_7379_();
                return false;
            }
            segments=sorcererSpells.size();
        }
        // This is the width of each segment in radians. With 3 entries it is 2π/3, about 2.094.
        float angle = 2*(float)Math.PI / segments;

        // Integer division finds the centre before the cast. A width of 427 gives x = 213.
        float x = (float) (this.f_96543_ / 2);
        float y = (float) (this.f_96544_ / 2);

        // The valid band runs from bottom = -π/2 - angle/2 up to top = 3π/2 + angle/2. Angles
        // below bottom are shifted up by 2π. With 4 entries (angle π/2), a cursor at -2.5 rad
        // becomes about 3.78 rad, which falls in segment 3's range [3π/4, 5π/4).
        float top = segments*angle - (float)Math.PI/2+angle/2;
        float bottom = -(float)Math.PI/2-angle/2;
        // The cursor angle is taken from its y and x offsets from the centre. Because screen y
        // grows downward, -π/2 points above the centre, where segment 0 sits.
        float mouseAngle = (float)Mth.m_14136_(mouseY-y, mouseX-x);

        if(mouseAngle > top){
            mouseAngle-=2*(float)Math.PI;
        }
        if(mouseAngle < bottom){
            mouseAngle+=2*(float)Math.PI;
        }

        int i = 0;
        // A cursor exactly at the centre has no direction, so nothing is sent. The screen still
        // closes.
        if (mouseX!=x || mouseY !=y) {
            if (playerClass==IPlayerClass.Classes.WITCHER) {
                for (Signs sign : witcherSpells) {
                    // Segment i covers the half-open range [i*angle - π/2 - angle/2, i*angle - π/2
                    // + angle/2). A boundary angle therefore belongs only to the later segment.
                    float currentAngle = i * angle - (float)Math.PI / 2;
                    boolean hovering = (mouseAngle >= (currentAngle - angle / 2)) && (mouseAngle < (currentAngle + angle / 2));
                    if (hovering) {
                        // The first matching segment sends its packet and stops the loop, so at
                        // most one packet goes out per call.
                        Networking.sendToServer(new SetSignPacket(sign));
                        break;
                    }
                    i++;
                }
            }else if (playerClass==IPlayerClass.Classes.ELDER_BLOOD){
                for (Spells.OldBlood spell : elderSpells) {
                    float currentAngle = i * angle - (float)Math.PI / 2;
                    boolean hovering = (mouseAngle >= (currentAngle - angle / 2)) && (mouseAngle < (currentAngle + angle / 2));
                    if (hovering) {
                        Networking.sendToServer(new SetElderSpellPacket(spell));
                        break;
                    }
                    i++;
                }
            }else if (playerClass==IPlayerClass.Classes.SORCERER){
                for (Spells.Sorcerer spell : sorcererSpells) {
                    float currentAngle = i * angle - (float)Math.PI / 2;
                    boolean hovering = (mouseAngle >= (currentAngle - angle / 2)) && (mouseAngle < (currentAngle + angle / 2));
                    if (hovering) {
                        Networking.sendToServer(new SetSorcererSpellPacket(spell));
                        break;
                    }
                    i++;
                }
            }
        }
        // The screen closes whether or not a segment was matched.
        this.m_7379_();
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderWheel(guiGraphics, mouseX, mouseY);
    }
    /**
     * Draws one ring segment and icon per entry, highlights the hovered one, and shows its name at
     * the cursor. It uses the same angle bounds as selectSpell, so the highlighted segment is the
     * one that gets selected.
     */
    private void renderWheel(GuiGraphics guiGraphics, int mouseX, int mouseY){
        int segments = 0;
        if(playerClass==IPlayerClass.Classes.WITCHER){
            if(witcherSpells==null || witcherSpells.isEmpty()) return;
            segments=witcherSpells.size();
        } else if(playerClass==IPlayerClass.Classes.ELDER_BLOOD){
            if(elderSpells==null || elderSpells.isEmpty()) return;
            segments=elderSpells.size();
        } else if(playerClass==IPlayerClass.Classes.SORCERER){
            if(sorcererSpells==null || sorcererSpells.isEmpty()) return;
            segments=sorcererSpells.size();
        }
        float angle = 2*(float)Math.PI / segments;

        float x = (float) (this.f_96543_ / 2);
        float y = (float) (this.f_96544_ / 2);

        // Only this coordinate sum is compared with the centre's sum. Any cursor whose mouseX +
        // mouseY equals x + y highlights nothing.
        int mouse = mouseX + mouseY;
        // The int cast truncates the radius. A larger angle, meaning fewer entries, gives a
        // smaller ring.
        int radius = (int) (DIAGONAL_SPELL/angle);
        float top = segments*angle - (float)Math.PI/2+angle/2;
        float bottom = -(float)Math.PI/2-angle/2;
        float mouseAngle = (float)Mth.m_14136_(mouseY-y, mouseX-x);

        if(mouseAngle > top){
            mouseAngle-=2*(float)Math.PI;
        }
        if(mouseAngle < bottom){
            mouseAngle+=2*(float)Math.PI;
        }

       // Each holder stores the hovered entry from its loop, so the name label can be drawn after
       // every icon.
       Signs currentSign = null;
        Spells.OldBlood currentElderSpell = null;
        Spells.Sorcerer currentSorcererSpell = null;

        int i = 0;
        if(playerClass==IPlayerClass.Classes.WITCHER){
            for(Signs sign : witcherSpells){
                float currentAngle = i*angle - (float)Math.PI/2;
                boolean hovering = (mouse != x+y) && (mouseAngle >= (currentAngle - angle/2)) && (mouseAngle < (currentAngle + angle/2));
                // A hovered segment gets the first colour and every other segment gets the second.
                int color = hovering ? 0xFAA5A5A5 : 0xE0808080;
                // Each segment is drawn as two halves meeting at its centre angle. This gives its
                // outer edge two straight chords instead of one.
                drawSegment(guiGraphics, x, y, radius, (float) (currentAngle - angle / 2), currentAngle, color);
                drawSegment(guiGraphics, x, y, radius, currentAngle, (float) (currentAngle + angle / 2), color);
                // The icon sits on the circle of the int radius, along the segment's centre angle.
                float iconX = x + radius * Mth.m_14089_(currentAngle);
                float iconY = y + radius * Mth.m_14031_(currentAngle);
                // The position is floored and offset by 8 on each axis, which centres the 16x16
                // icon on the point.
                guiGraphics.m_280411_(sign.texture, Mth.m_14143_(iconX- 8.0F), Mth.m_14143_(iconY- 8.0F), 16, 16, 0f, 0.0F, 32, 30, 32, 30);
                if(hovering){
                    currentSign = sign;
                }
                i++;
            }
            // The label is drawn after the loop, so it lies over all the icons.
            if(currentSign != null){
                Component text = Component.m_237113_(currentSign.name).m_130940_(ChatFormatting.RED);

                guiGraphics.m_280557_(this.f_96547_, text, mouseX, mouseY);
            }
        }
        if(playerClass==IPlayerClass.Classes.ELDER_BLOOD){
           // The elder-blood capability supplies the chaos value used for cost labels. If it is
           // missing, or its current spell is EMPTY, the screen closes during rendering.
           IPlayerOldBlood playerOldBlood = PlayerOldBloodCapability.getSpells(this.f_96541_.f_91074_).orElse(null);

            if(playerOldBlood==null || playerOldBlood.getCurrentSpell()==Spells.OldBlood.EMPTY){
                this.m_7379_();
                return;
            }

            // The first pass draws only segments, so that the icons and cost text from the second
            // pass land on top of them.
            for(Spells.OldBlood spell : elderSpells){
                float currentAngle = i*angle - (float)Math.PI/2;
                boolean hovering = (mouse != x+y) && (mouseAngle >= (currentAngle - angle/2)) && (mouseAngle < (currentAngle + angle/2));
                int color = hovering ? 0xFAA5A5A5 : 0xE0808080;
                drawSegment(guiGraphics, x, y, radius, (float) (currentAngle - angle / 2), currentAngle, color);
                drawSegment(guiGraphics, x, y, radius, currentAngle, (float) (currentAngle + angle / 2), color);
                i++;
            }

            // The index is reset so the icon pass uses the same angles as the segment pass.
            i=0;

            for(Spells.OldBlood spell : elderSpells){
                float currentAngle = i*angle - (float)Math.PI/2;
                boolean hovering = (mouse != x+y) && (mouseAngle >= (currentAngle - angle/2)) && (mouseAngle < (currentAngle + angle/2));
                float iconX = x + radius * Mth.m_14089_(currentAngle);
                float iconY = y + radius * Mth.m_14031_(currentAngle);
                guiGraphics.m_280411_(spell.texture, Mth.m_14143_(iconX- 8.0F), Mth.m_14143_(iconY- 8.0F), 16, 16, 0f, 0.0F, 32, 30, 32, 30);

                // When chaos is below the spell's cost, the floored cost is printed centred on the
                // icon, 3 pixels above its middle. A cost of 12.7 shows as "12".
                if(playerOldBlood.getChaos()<spell.abilityType.getCost()){
                    guiGraphics.m_280137_(this.f_96547_,String.valueOf(Mth.m_14143_(spell.abilityType.getCost())),Mth.m_14143_(iconX),Mth.m_14143_(iconY-3.0F), FastColor.ARGB32.m_13660_(255, 255, 0, 12));
                }

                if(hovering){
                    currentElderSpell = spell;
                }
                i++;
            }
            if(currentElderSpell != null){
                Component text = Component.m_237113_(currentElderSpell.name).m_130940_(ChatFormatting.RED);

                guiGraphics.m_280557_(this.f_96547_, text, mouseX, mouseY);
            }
        }
        if(playerClass==IPlayerClass.Classes.SORCERER){
            // This branch repeats the elder-blood logic against the sorcerer capability and its
            // chaos value, including closing when the current spell is EMPTY.
            IPlayerSorcerer playerSorcerer = PlayerSorcererCapability.getSpells(this.f_96541_.f_91074_).orElse(null);

            if(playerSorcerer==null || playerSorcerer.getCurrentSpell()==Spells.Sorcerer.EMPTY){
                this.m_7379_();
                return;
            }

            for(Spells.Sorcerer spell : sorcererSpells){
                float currentAngle = i*angle - (float)Math.PI/2;
                boolean hovering = (mouse != x+y) && (mouseAngle >= (currentAngle - angle/2)) && (mouseAngle < (currentAngle + angle/2));
                int color = hovering ? 0xFAA5A5A5 : 0xE0808080;
                drawSegment(guiGraphics, x, y, radius, (float) (currentAngle - angle / 2), currentAngle, color);
                drawSegment(guiGraphics, x, y, radius, currentAngle, (float) (currentAngle + angle / 2), color);
                i++;
            }

            i=0;

            for(Spells.Sorcerer spell : sorcererSpells){
                float currentAngle = i*angle - (float)Math.PI/2;
                boolean hovering = (mouse != x+y) && (mouseAngle >= (currentAngle - angle/2)) && (mouseAngle < (currentAngle + angle/2));
                float iconX = x + radius * Mth.m_14089_(currentAngle);
                float iconY = y + radius * Mth.m_14031_(currentAngle);

                guiGraphics.m_280168_().m_85836_();
                guiGraphics.m_280411_(spell.texture, Mth.m_14143_(iconX- 8.0F), Mth.m_14143_(iconY- 8.0F), 16, 16, 0f, 0.0F, 32, 30, 32, 30);
                // The cost label appears only for spells the current chaos cannot cover.
                if(playerSorcerer.getChaos()<spell.abilityType.getCost()){
                    guiGraphics.m_280137_(this.f_96547_,String.valueOf(Mth.m_14143_(spell.abilityType.getCost())),Mth.m_14143_(iconX),Mth.m_14143_(iconY-3.0F), FastColor.ARGB32.m_13660_(255, 255, 0, 12));
                }
                guiGraphics.m_280168_().m_85849_();
                if(hovering){
                    currentSorcererSpell = spell;
                }
                i++;
            }
            if(currentSorcererSpell!=null){
                Component text = Component.m_237113_(currentSorcererSpell.name).m_130940_(ChatFormatting.RED);

                guiGraphics.m_280557_(this.f_96547_, text, mouseX, mouseY);
            }
        }
    }

    /**
     * Fills one ring section between angles start and end with the colour rgb. Its edges are
     * straight between the four corner points, so wider angle spans look more angular.
     */
    public void drawSegment(GuiGraphics guiGraphics, float x, float y, float radius, float start, float end, int rgb) {
        guiGraphics.m_280168_().m_85836_();

        // The vertices are transformed by the current pose matrix, so the quad follows any
        // transform already pushed on the stack.
        Matrix4f matrix4f = guiGraphics.m_280168_().m_85850_().m_252922_();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        Tesselator tessellator = Tesselator.m_85913_();
        RenderSystem.setShader(GameRenderer::m_172811_);
        BufferBuilder bufferBuilder = tessellator.m_85915_();
        // Four vertices in fan mode form two triangles that share the first vertex, which covers
        // the quad.
        bufferBuilder.m_166779_(VertexFormat.Mode.TRIANGLE_FAN, DefaultVertexFormat.f_85815_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        // The band reaches 14 inward and 16 outward from radius. A radius of 10 gives inner 0, so
        // the section becomes a wedge from the centre, and an outer edge of 26.
        float innerRadius = Math.max(radius - 14, 0);
        float outerRadius = radius + 16;
        // The corners are visited in order around the quad (inner start, inner end, outer end,
        // outer start). The fan's triangles therefore cover it without crossing each other.
        bufferBuilder.m_252986_(matrix4f, x + innerRadius * Mth.m_14089_(start), y + innerRadius * Mth.m_14031_(start), 0).m_193479_(rgb).m_5752_();
        bufferBuilder.m_252986_(matrix4f, x + innerRadius * Mth.m_14089_(end), y + innerRadius * Mth.m_14031_(end), 0).m_193479_(rgb).m_5752_();
        bufferBuilder.m_252986_(matrix4f, x + outerRadius * Mth.m_14089_(end), y + outerRadius * Mth.m_14031_(end), 0).m_193479_(rgb).m_5752_();
        bufferBuilder.m_252986_(matrix4f, x + outerRadius * Mth.m_14089_(start), y + outerRadius * Mth.m_14031_(start), 0).m_193479_(rgb).m_5752_();
        // The built vertices are drawn before blending is switched off and the pose is popped.
        tessellator.m_85914_();
        RenderSystem.disableBlend();

        guiGraphics.m_280168_().m_85849_();
    }
}
