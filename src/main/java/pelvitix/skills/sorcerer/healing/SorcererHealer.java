/*
 * Declares a five-level healing ability cast at a target entity, with a fixed table that turns a
 * level into a percentage.
 */
package pelvitix.skills.sorcerer.healing;

import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class SorcererHealer extends WitcherAbilityType {
    public static final int maxLevel = 5;
    public static final SorcererHealer INSTANCE = new SorcererHealer();

    public SorcererHealer() {
        // Names SorcererSelfHealing.INSTANCE as the second argument, with maximum level 5, then 14
        // and 0f, and the ENTITY_TARGET cast type.
        super(new ResourceLocation("witcherworld", "sorcerer_healer").m_135815_(), SorcererSelfHealing.INSTANCE, maxLevel, 14,0f,
                AbilityType.AbilityCastType.ENTITY_TARGET);
    }

    /**
     * Levels 1 to 5 give 5, 8, 10, 17 and 26; any other level, including 0 or a negative, falls
     * back to 5.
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
