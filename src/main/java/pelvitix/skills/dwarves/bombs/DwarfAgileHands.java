/*
 * Defines the four-level bomb ability that follows DwarfHeavyArtillery and needs 12 points, with a
 * percentage per level.
 */
package pelvitix.skills.dwarves.bombs;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class DwarfAgileHands extends WitcherAbilityType {

    /**
     * Declared before INSTANCE so the constructor reads 4, not the default 0.
     */
    public static int maxLevel = 4;

    public final static DwarfAgileHands INSTANCE = new DwarfAgileHands();

    public DwarfAgileHands() {
        super(new ResourceLocation("witcherworld", "dwarf_agile_hands").m_135815_(), DwarfHeavyArtillery.INSTANCE, maxLevel, 12);
    }

    /**
     * Levels 1 to 4 give 10, 30, 50 and 70; any other level, including 0, gives 10.
     */
    public static double getPercentPerLevel(int lvl){
        return switch (lvl){
            case 1 -> 10;
            case 2 -> 30;
            case 3 -> 50;
            case 4 -> 70;
            default -> 10;
        };
    }
}
