/*
 * Runestone kinds, each linking an NBT name to a family id, a tier and one attribute modifier.
 * Each of the three lookups reads the "runeId" string from a stack's NBT and scans the constants
 * in declaration order for an equal rune name. They return that constant's id, attribute or
 * modifier, or 0 or null when the string is empty or matches none.
 */
package pelvitix.items;

import pelvitix.init.ModAttributes;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

public class WitcherRunestones {

    /**
     * Twelve constants in four families of three tiers; the id is shared within a family and the
     * level goes from 1 to 3.
     */
    public enum Runestones {
        /**
         * Chernobog and Veles scale their attribute by MULTIPLY_TOTAL, so 0.05 multiplies the
         * final value by 1.05.
         */
        LESSER_CHERNOBOG_RUNESTONE(1,"lesser_chernobog_runestone",1,Attributes.f_22281_,
                new AttributeModifier(UUID.fromString("5a04a12a-acda-11ed-afa1-0242ac120002"),"Rune modifier",0.02,AttributeModifier.Operation.MULTIPLY_TOTAL)),
        CHERNOBOG_RUNESTONE(1,"chernobog_runestone",2,Attributes.f_22281_,
                new AttributeModifier(UUID.fromString("6dc0eed0-acda-11ed-afa1-0242ac120002"),"Rune modifier",0.03,AttributeModifier.Operation.MULTIPLY_TOTAL)),
        GREATER_CHERNOBOG_RUNESTONE(1,"greater_chernobog_runestone",3,Attributes.f_22281_,
                new AttributeModifier(UUID.fromString("72c4e120-acda-11ed-afa1-0242ac120002"),"Rune modifier",0.05,AttributeModifier.Operation.MULTIPLY_TOTAL)),
        /**
         * Each constant has its own modifier UUID, so modifiers on the same attribute are kept
         * apart.
         */
        LESSER_VELES_RUNESTONE(2,"lesser_veles_runestone",1, ModAttributes.SIGN_INTENSITY.get(),
                new AttributeModifier(UUID.fromString("58ecc56a-ad98-11ed-afa1-0242ac120002"),"Rune modifier",0.02,AttributeModifier.Operation.MULTIPLY_TOTAL)),
        VELES_RUNESTONE(2,"veles_runestone",2, ModAttributes.SIGN_INTENSITY.get(),
                new AttributeModifier(UUID.fromString("58ecc880-ad98-11ed-afa1-0242ac120002"),"Rune modifier",0.03,AttributeModifier.Operation.MULTIPLY_TOTAL)),
        GREATER_VELES_RUNESTONE(2,"greater_veles_runestone",3, ModAttributes.SIGN_INTENSITY.get(),
                new AttributeModifier(UUID.fromString("58ecc9fc-ad98-11ed-afa1-0242ac120002"),"Rune modifier",0.05,AttributeModifier.Operation.MULTIPLY_TOTAL)),
        /**
         * Morana and Devana add flat amounts of 2, 3 or 5 to their chance attribute.
         */
        LESSER_MORANA_RUNESTONE(3,"lesser_morana_runestone",1, ModAttributes.POISON_CHANCE.get(),
                new AttributeModifier(UUID.fromString("9ff8c026-ad98-11ed-afa1-0242ac120002"),"Rune modifier",2d,AttributeModifier.Operation.ADDITION)),
        MORANA_RUNESTONE(3,"morana_runestone",2, ModAttributes.POISON_CHANCE.get(),
                new AttributeModifier(UUID.fromString("9ff8c562-ad98-11ed-afa1-0242ac120002"),"Rune modifier",3d,AttributeModifier.Operation.ADDITION)),
        GREATER_MORANA_RUNESTONE(3,"greater_morana_runestone",3, ModAttributes.POISON_CHANCE.get(),
                new AttributeModifier(UUID.fromString("9ff8c77e-ad98-11ed-afa1-0242ac120002"),"Rune modifier",5d,AttributeModifier.Operation.ADDITION)),
        LESSER_DEVANA_RUNESTONE(4,"lesser_devana_runestone",1, ModAttributes.BLEED_CHANCE.get(),
                new AttributeModifier(UUID.fromString("d98a6e3e-ad98-11ed-afa1-0242ac120002"),"Rune modifier",2d,AttributeModifier.Operation.ADDITION)),
        DEVANA_RUNESTONE(4,"devana_runestone",2, ModAttributes.BLEED_CHANCE.get(),
                new AttributeModifier(UUID.fromString("d98a70aa-ad98-11ed-afa1-0242ac120002"),"Rune modifier",3d,AttributeModifier.Operation.ADDITION)),
        GREATER_DEVANA_RUNESTONE(4,"greater_devana_runestone",3, ModAttributes.BLEED_CHANCE.get(),
                new AttributeModifier(UUID.fromString("d98a71b8-ad98-11ed-afa1-0242ac120002"),"Rune modifier",5d,AttributeModifier.Operation.ADDITION)),
        ;
        public final int id;
        /**
         * Name matched against the stack's "runeId" NBT string.
         */
        public final String rune;
        public final int level;
        public final Attribute attribute;
        public final AttributeModifier modifier;

         Runestones(int i, String rune, int level, Attribute attribute, AttributeModifier modifier ) {
            this.id = i;
            this.rune = rune;
            this.level = level;
            this.attribute = attribute;
            this.modifier = modifier;
        }
    }

    /**
     * Returns the integer family id as a float, e.g. "veles_runestone" gives 2.0; an empty or
     * unknown name gives 0.
     */
    public static float getruneId(ItemStack item) {
        if (!item.m_41784_().m_128461_("runeId").matches("")) {
            for (Runestones rune : Runestones.values()) {
                if (rune.rune.equals(item.m_41784_().m_128461_("runeId"))){
                    return rune.id;
                }
            }
        }
        return 0;
    }

    /**
     * Callers must handle null, which is returned for an empty or unknown runeId.
     */
    public static Attribute getRuneAttribute(ItemStack itemStack) {
        if (!itemStack.m_41784_().m_128461_("runeId").matches("")) {
            for (Runestones rune : Runestones.values()) {
                if (rune.rune.equals(itemStack.m_41784_().m_128461_("runeId"))){
                    return rune.attribute;
                }
            }
        }
        return null;
    }

    /**
     * Returns the constant's single shared modifier instance, or null under the same conditions.
     */
    public static AttributeModifier getRuneAttributeMod(ItemStack itemStack) {
        if (!itemStack.m_41784_().m_128461_("runeId").matches("")) {
            for (Runestones rune : Runestones.values()) {
                if (rune.rune.equals(itemStack.m_41784_().m_128461_("runeId"))){
                    return rune.modifier;
                }
            }
        }
        return null;
    }

}
