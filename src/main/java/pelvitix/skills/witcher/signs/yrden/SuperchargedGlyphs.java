package pelvitix.skills.witcher.signs.yrden;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

/**
 * Third Yrden skill, after YrdenIntensity: the glyph hurts what stands in it.
 */
public class SuperchargedGlyphs extends WitcherAbilityType
{
    public static int maxLevel = 3;
    /**
     * Keep this below maxLevel. A non-constant static still reads 0 in a constructor that runs
     * earlier in class initialisation.
     */
    public static final SuperchargedGlyphs INSTANCE = new SuperchargedGlyphs();

    public SuperchargedGlyphs() {
        super(new ResourceLocation("witcherworld", "supercharged_glyphs").m_135815_(), new YrdenIntensity(), maxLevel, 28);
    }

    /**
     * Damage dealt by the glyph: 1, 2, 3 for levels 1 to 3; any other level returns 1.
     */
    public static float getDamagePerLevel(int level) {
        switch (level) {
            case 1: return 1.0F;
            case 2: return 2.0F;
            case 3: return 3.0F;
            // Level 0 or any other level deals level 1's damage.
            default: return 1.0F;
        }
    }
}
