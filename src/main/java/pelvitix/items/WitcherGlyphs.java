/*
 * Holds a fixed table of glyphs and three lookups that resolve a stack's stored "glyphId" string
 * to one table entry. Each entry has a family id, a string key, a tier and a map from a
 * sign-intensity attribute to an additive modifier. Each lookup reads the stored string and
 * returns a default (0 or null) when it is empty. Otherwise it scans the constants in declaration
 * order and returns data from the first whose key equals the string. The stack is only read here,
 * and the enum constants are the only shared state.
 */
package pelvitix.items;

import pelvitix.init.ModAttributes;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

public class WitcherGlyphs {
    public enum  Glyphs {
        /**
         * Tiers 1, 2 and 3 of each sign add 2, 5 and 10 intensity. The id is the same for all
         * three tiers of a sign, for example 1 for every Aard glyph. Every constant calls the
         * ModAttributes getters when the enum is first loaded, so the table is built at that
         * moment.
         */
        LESSER_GLYPH_AARD(1,"lesser_glyph_aard",1,Map.of(ModAttributes.AARD_SIGN_INTENSITY.get(),new AttributeModifier(UUID.fromString("5a04a12a-acda-11ed-afa1-0242ac120002"), "Rune modifier",2.0, AttributeModifier.Operation.ADDITION))),
        GLYPH_AARD(1,"glyph_aard",2,Map.of(ModAttributes.AARD_SIGN_INTENSITY.get(),new AttributeModifier(UUID.fromString("6dc0eed0-acda-11ed-afa1-0242ac120002"), "Rune modifier",5.0, AttributeModifier.Operation.ADDITION))),
        GREATER_GLYPH_AARD(1,"greater_glyph_aard",3,Map.of(ModAttributes.AARD_SIGN_INTENSITY.get(),new AttributeModifier(UUID.fromString("72c4e120-acda-11ed-afa1-0242ac120002"), "Rune modifier",10.0, AttributeModifier.Operation.ADDITION))),
        LESSER_GLYPH_AXII(2,"lesser_glyph_axii",1,Map.of(ModAttributes.AXII_SIGN_INTENSITY.get(),new AttributeModifier(UUID.fromString("58ecc56a-ad98-11ed-afa1-0242ac120002"), "Rune modifier",2.0, AttributeModifier.Operation.ADDITION))),
        GLYPH_AXII(2,"glyph_axii",2,Map.of(ModAttributes.AXII_SIGN_INTENSITY.get(),new AttributeModifier(UUID.fromString("58ecc880-ad98-11ed-afa1-0242ac120002"), "Rune modifier",5.0, AttributeModifier.Operation.ADDITION))),
        GREATER_GLYPH_AXII(2,"greater_glyph_axii",3,Map.of(ModAttributes.AXII_SIGN_INTENSITY.get(),new AttributeModifier(UUID.fromString("58ecc9fc-ad98-11ed-afa1-0242ac120002"), "Rune modifier",10.0, AttributeModifier.Operation.ADDITION))),
        LESSER_GLYPH_IGNI(3,"lesser_glyph_igni",1,Map.of(ModAttributes.IGNI_SIGN_INTENSITY.get(),new AttributeModifier(UUID.fromString("9ff8c026-ad98-11ed-afa1-0242ac120002"), "Rune modifier",2.0, AttributeModifier.Operation.ADDITION))),
        GLYPH_IGNI(3,"glyph_igni",2,Map.of(ModAttributes.IGNI_SIGN_INTENSITY.get(),new AttributeModifier(UUID.fromString("9ff8c562-ad98-11ed-afa1-0242ac120002"), "Rune modifier",5.0, AttributeModifier.Operation.ADDITION))),
        GREATER_GLYPH_IGNI(3,"greater_glyph_igni",3,Map.of(ModAttributes.IGNI_SIGN_INTENSITY.get(),new AttributeModifier(UUID.fromString("9ff8c77e-ad98-11ed-afa1-0242ac120002"), "Rune modifier",10.0, AttributeModifier.Operation.ADDITION))),
        LESSER_GLYPH_QUEN(4,"lesser_glyph_quen",1,Map.of(ModAttributes.QUEN_SIGN_INTENSITY.get(),new AttributeModifier(UUID.fromString("d98a6e3e-ad98-11ed-afa1-0242ac120002"), "Rune modifier",2.0, AttributeModifier.Operation.ADDITION))),
        GLYPH_QUEN(4,"glyph_quen",2,Map.of(ModAttributes.QUEN_SIGN_INTENSITY.get(),new AttributeModifier(UUID.fromString("d98a70aa-ad98-11ed-afa1-0242ac120002"), "Rune modifier",5.0, AttributeModifier.Operation.ADDITION))),
        GREATER_GLYPH_QUEN(4,"greater_glyph_quen",3,Map.of(ModAttributes.QUEN_SIGN_INTENSITY.get(),new AttributeModifier(UUID.fromString("d98a71b8-ad98-11ed-afa1-0242ac120002"), "Rune modifier",10.0, AttributeModifier.Operation.ADDITION))),
        LESSER_GLYPH_YRDEN(5,"lesser_glyph_yrden",1,Map.of(ModAttributes.YRDEN_SIGN_INTENSITY.get(),new AttributeModifier(UUID.fromString("d98a6e3e-ad98-11ed-afa1-0242ac120002"), "Rune modifier",2.0, AttributeModifier.Operation.ADDITION))),
        GLYPH_YRDEN(5,"glyph_yrden",2,Map.of(ModAttributes.YRDEN_SIGN_INTENSITY.get(),new AttributeModifier(UUID.fromString("d98a70aa-ad98-11ed-afa1-0242ac120002"), "Rune modifier",5.0, AttributeModifier.Operation.ADDITION))),
        GREATER_GLYPH_YRDEN(5,"greater_glyph_yrden",3,Map.of(ModAttributes.YRDEN_SIGN_INTENSITY.get(),new AttributeModifier(UUID.fromString("d98a71b8-ad98-11ed-afa1-0242ac120002"), "Rune modifier",10.0, AttributeModifier.Operation.ADDITION))),
        /**
         * The only constant with two map entries, raising both Axii and Aard intensity, and the
         * only one with id 6. Map.of gives no fixed iteration order across its entries.
         */
        LEGENDARY_GLYPH(6,"legendary_glyph_wip",3,Map.of(ModAttributes.AXII_SIGN_INTENSITY.get(),new AttributeModifier(UUID.fromString("1b1de2a9-c123-4303-9f78-dfabe74e38ac"), "Rune modifier",2.0, AttributeModifier.Operation.ADDITION), ModAttributes.AARD_SIGN_INTENSITY.get(),new AttributeModifier(UUID.fromString("fcc5f116-ae0d-4ab7-845f-0d7247066a1a"), "Rune modifier",5.0, AttributeModifier.Operation.ADDITION)));


        /**
         * Shared across tiers, so an id alone cannot tell a lesser glyph from a greater one.
         */
        public final int id;
        /**
         * Compared with the stored string by exact, case-sensitive equals.
         */
        public final String glyph;
        public final int level;
        /**
         * Holds the Map.of passed in, which is immutable.
         */
        public final Map<Attribute,AttributeModifier> attribute;    

        private Glyphs(int id, String glyph, int level,Map<Attribute,AttributeModifier> att) {
            this.id = id;
            this.glyph = glyph;
            this.level = level;
            this.attribute = att;
        }
    }

    /**
     * Returns the matching glyph's int id widened to float, or 0 when nothing is stored or no key
     * matches. Because ids start at 1, 0 means no glyph; for example "glyph_igni" gives 3.0.
     */
    public static float getglyphId(ItemStack item){
        // matches("") is a regex test that is true only for the empty string, so a string of
        // spaces skips this branch and falls through to the loop's 0.
        if (!item.m_41784_().m_128461_("glyphId").matches("")){
            for (Glyphs oil : Glyphs.values()) {
                if (oil.glyph.equals(item.m_41784_().m_128461_("glyphId")))
                {
                    return oil.id;
                }
            }
            return 0;
        }
        return 0;
    }
    /**
     * Returns the glyph's attributes as a list: one element for most glyphs, two for the legendary
     * one. It returns null when nothing is stored or no key matches, so callers must check for
     * null.
     */
    public static List<Attribute> getGlyphAttribute(ItemStack itm) {
        if (!itm.m_41784_().m_128461_("glyphId").matches("")){
            for (Glyphs oil : Glyphs.values()) {
                if (oil.glyph.equals(itm.m_41784_().m_128461_("glyphId")))
                {
                    // stream().toList() returns an unmodifiable list.
                    return oil.attribute.keySet().stream().toList();
                }
            }
            return null;
        }
        return null;
    }
    /**
     * Returns the modifiers of the matching glyph, with the same null cases as getGlyphAttribute.
     * For a single-entry glyph the one element belongs to the one attribute that getGlyphAttribute
     * returns.
     */
    public static List<AttributeModifier> getGlyphAttributeMod(ItemStack itm) {
        if (!itm.m_41784_().m_128461_("glyphId").matches("")){
            for (Glyphs oil : Glyphs.values()) {
                if (oil.glyph.equals(itm.m_41784_().m_128461_("glyphId")))
                {
                    return oil.attribute.values().stream().toList();
                }
            }
            return null;
        }
        return null;
    }
}
