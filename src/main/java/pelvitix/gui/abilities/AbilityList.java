/*
 * One column of the ability tree on the abilities screen, built from a root ability type. Each
 * render builds new slots for the root and for every type in its single-child chain. The slots are
 * stacked 21 pixels apart from y = 40, with icons, a lock overlay when unusable, and level
 * numbers. Each slot is appended to the screen's slot list. Ability state is read from the client
 * player's abilities capability, and nothing happens unless the screen's index is 0. The listener
 * and narration overrides do nothing and never take focus.
 */
package pelvitix.gui.abilities;

import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.client.screen.AbilitySlot;
import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.skills.WitcherAbilityType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class AbilityList implements GuiEventListener, NarratableEntry {
    /**
     * Owning screen: its index gates drawing and its slots list receives every slot built here.
     */
    final AbilitiesScreen craft;
    final AbilityType ability;
    /**
     * When false, descendants skip the parent requirement; the two-argument constructor sets it
     * true.
     */
    final boolean needParent;
    int maxNameWidth;
    public int id = 0;

    public AbilityList(AbilitiesScreen screen, AbilityType ab) {
        this.craft = screen;
        this.ability = ab;
        this.needParent = true;
    }

    public AbilityList(AbilitiesScreen screen, AbilityType ab, boolean needParent) {
        this.craft = screen;
        this.ability = ab;
        this.needParent = needParent;
    }

    public void render(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTicks, int x) {

        // Only tab 0 draws this column; on other indexes no slots are added.
        if (craft.index == 0) {

            IPlayerAbilities abis = PlayerAbilitiesCapabilities.getAbility(Minecraft.m_91087_().f_91074_).orElse((IPlayerAbilities) null);
            if (abis == null)return;

            // A new slot object is built on every render call.
            AbilitySlot slot = new AbilitySlot(ability, x, 40);
            slot.requieredPoints = ((WitcherAbilityType)ability).requieredPoints;

            boolean locked = false;

            slot.parentUnlocked = true;
            for (Ability a : abis.getActives()) {
                // An ability already in the active list marks this slot locked.
                if (a.type.getName() == ability.getName()) {locked = true;}
            }

            List<Ability> ab = abis.getRoots();
            // Unlocked is set only for slots that cannot hold abilities and whose type is among
            // the player's roots; otherwise it keeps the value AbilitySlot gives it.
            if (!slot.canHoldAbilities){for (Ability a : ab) { if (a.type.getName().equals(slot.ability.getName())) {slot.unlocked = true;}}}

            // A locked or not-unlocked slot gets its icon plus the lock overlay on top and cannot
            // be clicked.
            if (locked || !slot.unlocked){
                slot.isClickable = false;
                renderIcon(guiGraphics, new ResourceLocation("witcherworld","textures/icon/abilities/"+ability.getName()+".png"),x, 40);
                renderIcon(guiGraphics, new ResourceLocation("witcherworld","textures/icon/abilities/locked.png"),x, 40);
            }
            else {
                slot.isClickable = true;
                renderIcon(guiGraphics, new ResourceLocation("witcherworld","textures/icon/abilities/"+ability.getName()+".png"),x, 40);
            }

            // The level number is drawn only for an owned ability with a non-zero level, 14 right
            // and 12 below the icon.
            for (Ability a : abis.getRoots()){
                if (a.type.getName().equals(ability.getName()) && a.level != 0) {
                    slot.abilityLevel = a.level;
                    guiGraphics.m_280430_(AbilitiesScreen.sfont, Component.m_237113_(String.valueOf(a.level)), x+14, 52, 16777215);
                }
            }

            craft.slots.add(slot);

            // The list starts with the root itself, so the loop begins at 1; entry i sits at y =
            // 40 + 21i, e.g. i = 2 gives 82.
            List<AbilityType> abs = getAllChildrens(ability);
            if (!abs.isEmpty()) {
                for (int i = 1; i < abs.size(); i++) {
                        AbilitySlot s = new AbilitySlot(abs.get(i), x, 40 + ((i) * 21));
                        s.requieredPoints = ((WitcherAbilityType)abs.get(i)).requieredPoints;
                        boolean locked2 = false;

                        for (Ability a : abis.getActives()) {
                            if (a.type.getName() == abs.get(i).getName()) {locked2 = true;}
                        }

                        if (!s.canHoldAbilities){for (Ability a : ab) { if (a.type.getName().equals(s.ability.getName())) {s.unlocked = true;}}}

                        // The parent counts as unlocked only if the type's getParent name matches
                        // one of the player's roots.
                        boolean parentUnlocked = false;
                        for (Ability a : abis.getRoots()) {
                            if (a.type.getName().equals(abs.get(i).getParent().getName())) {
                                s.parentUnlocked = true;
                                parentUnlocked = true;
                            }
                        }

                        // With needParent false, each descendant is marked as neither needing nor
                        // missing its parent.
                        if (!needParent){
                            s.needParent = false;
                            s.parentUnlocked = true;
                        }

                        // The parent test runs before the active/owned test; both failing branches
                        // draw the same icon with the lock overlay.
                        if (s.needParent && !parentUnlocked) {
                            s.isClickable = false;
                            renderIcon(guiGraphics, new ResourceLocation("witcherworld","textures/icon/abilities/"+abs.get(i).getName()+".png"),x, 40 + (i * 21));
                            renderIcon(guiGraphics, new ResourceLocation("witcherworld","textures/icon/abilities/locked.png"),x, 40 + (i * 21));
                        } else if (locked2 || !s.unlocked) {
                            s.isClickable = false;
                            renderIcon(guiGraphics, new ResourceLocation("witcherworld","textures/icon/abilities/"+abs.get(i).getName()+".png"),x, 40 + (i * 21));
                            renderIcon(guiGraphics, new ResourceLocation("witcherworld","textures/icon/abilities/locked.png"),x, 40 + (i * 21));
                        }
                        else {
                            s.isClickable = true;
                            renderIcon(guiGraphics, new ResourceLocation("witcherworld", "textures/icon/abilities/" + abs.get(i).getName() + ".png"), x, 40 + (i * 21));
                        }

                        for (Ability a : abis.getRoots()){
                            if (a.type.getName().equals(abs.get(i).getName()) && a.level != 0) {
                                s.abilityLevel = a.level;
                                guiGraphics.m_280430_(AbilitiesScreen.sfont, Component.m_237113_(String.valueOf(a.level)), x+14, 52 + (i * 21), 16777215);
                            }
                        }

                    craft.slots.add(s);
                }
            }
        }
    }

    /**
     * Blending lets the lock overlay's transparent pixels show the icon under it; the full 32x32
     * texture is scaled into 20x20.
     */
    public static void renderIcon(GuiGraphics guiGraphics, ResourceLocation location, int x, int y){
        RenderSystem.enableBlend();
        guiGraphics.m_280411_(location,x,y,20,20,0,0,32,32,32,32);
    }

    /**
     * Walks getChildren from the last element until it returns null; for a root A whose child is
     * B, and B's child C, the result is [A, B, C]. The loop ends only on null.
     */
    public List<AbilityType> getAllChildrens(AbilityType parent){
        List<AbilityType> abs = new ArrayList<>();

        abs.add(parent);
        boolean end = false;

        while (!end){
            AbilityType ch = getChild(abs.get(abs.size() - 1));
            if (ch != null) {
                abs.add(ch);
            }
            else {
                end = true;
            }
        }

        return abs;
    }

    private AbilityType getChild(AbilityType parent){
        return ((WitcherAbilityType)parent).getChildren();
    }


    /**
     * Narration and focus hooks are empty, and the entry never reports focus.
     */
    @Override
    public void m_142291_(NarrationElementOutput pNarrationElementOutput) {}
    @Override
    public NarrationPriority m_142684_() { return NarrationPriority.NONE;}
    @Override
    public void m_93692_(boolean pFocused) {}
    @Override
    public boolean m_93696_() { return false; }
}
