/*
 * Declares a five-level self-cast healing ability; its level-to-percentage table is the same as
 * SorcererHealer's.
 */
package pelvitix.skills.sorcerer.healing;

import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class SorcererSelfHealing extends WitcherAbilityType {
    public static final int maxLevel = 5;
    public static final SorcererSelfHealing INSTANCE = new SorcererSelfHealing();

    public SorcererSelfHealing() {
        // Passes null as the second argument, maximum level 5, then 0 and 40.0f, and the SELF cast
        // type.
        super(new ResourceLocation("witcherworld", "sorcerer_self_healing").m_135815_(), null, maxLevel, 0,40.0f,
                AbilityType.AbilityCastType.SELF);
    }

    /**
     * For example, level 3 returns 10; a level outside 1 to 5 returns the level-1 value of 5, so
     * callers never receive zero.
     */
    public static int getPercentPerLevel(int level) {
        switch (level) {
            case 1:
                return 5;
            case 2:
                return 8;
            case 3:
                return 10;
            case 4:
                return 17;
            case 5:
                return 26;
            default:
                return 5;
        }
    }
}
