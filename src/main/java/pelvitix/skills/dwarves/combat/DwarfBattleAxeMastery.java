/*
 * Defines the root battle-axe ability with five levels, turning a level into a percentage and
 * applying it to a damage value.
 */
package pelvitix.skills.dwarves.combat;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class DwarfBattleAxeMastery extends WitcherAbilityType {
    public static int maxLevel = 5;

    public final static DwarfBattleAxeMastery INSTANCE = new DwarfBattleAxeMastery();

    public DwarfBattleAxeMastery() {
        super(new ResourceLocation("witcherworld", "dwarf_battle_axe_mastery").m_135815_(), null, maxLevel, 0);
    }

    /**
     * Levels 1 to 5 give 5, 7, 10, 14 and 16; any other level falls back to 5.
     */
    public static int getDamagePerLevel(int lvl){
        return switch (lvl){
            case 1 -> 5;
            case 2 -> 7;
            case 3 -> 10;
            case 4 -> 14;
            case 5 -> 16;
            default -> 5;
        };
    }

    public static float getDamage(int lvl, float damage){
        // The percent is applied to the given damage, so level 3 with damage 20 gives 10 * 20 /
        // 100 = 2.0.
        return (float) getDamagePerLevel(lvl)*damage/100;
    }
}
