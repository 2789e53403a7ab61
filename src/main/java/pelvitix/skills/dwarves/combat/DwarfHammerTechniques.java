/*
 * Defines the five-level hammer ability built on DwarfHammerMastery.INSTANCE, needing 16 points,
 * with a percentage per level.
 */
package pelvitix.skills.dwarves.combat;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class DwarfHammerTechniques extends WitcherAbilityType {

    public static int maxLevel = 5;

    public final static DwarfHammerTechniques INSTANCE = new DwarfHammerTechniques();

    public DwarfHammerTechniques() {
        super(new ResourceLocation("witcherworld", "dwarf_hammer_techniques").m_135815_(), DwarfHammerMastery.INSTANCE, maxLevel, 16);
    }

    /**
     * Levels 1 to 5 give 5, 10, 20, 26 and 33; any other level gives 5.
     */
    public static int getPercentPerLevel(int lvl){
        return switch (lvl){
            case 1 -> 5;
            case 2 -> 10;
            case 3 -> 20;
            case 4 -> 26;
            case 5 -> 33;
            default -> 5;
        };
    }
}
