/*
 * Defines the exploding shield skill singleton with maximum level 3 and its per-level table.
 */
package pelvitix.skills.witcher.signs.quen;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class ExplodingShield extends WitcherAbilityType
{
    public static int maxLevel = 3;

    public static final ExplodingShield INSTANCE = new ExplodingShield();

    public ExplodingShield() {
        super(new ResourceLocation("witcherworld", "exploding_shield").m_135815_(), null, maxLevel, 0);
    }

    /**
     * Level 1 yields 0, 2 yields 5 and 3 yields 10. Any other level, such as 0 or 4, returns 2.
     */
    public static int getPercentPerLevel(int level) {
        switch(level) {
            case 1: return 0;
            case 2: return 5;
            case 3: return 10;
            default: return 2;
        }
    }
}
