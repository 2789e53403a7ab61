/*
 * Defines the refreshment ability as a three-level singleton linked to
 * HeightenedTolerance.INSTANCE, and maps its level to a heal amount.
 */
package pelvitix.skills.witcher.alchemy.potions;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class Refreshment extends WitcherAbilityType {
    
    public static int maxLevel = 3;
    
    public static final Refreshment INSTANCE = new Refreshment();


    public Refreshment() {
        super(new ResourceLocation("witcherworld", "refreshment").m_135815_(), HeightenedTolerance.INSTANCE, maxLevel, 6);
    }
    
    /**
     * Levels 1 to 3 double from 4 to 8 to 16, and any other level returns 16, the highest value.
     */
    public static int getHealPerLevel(int level){
        return switch (level) {
            case 1 -> 4;
            case 2 -> 8;
            case 3 -> 16;
            default -> 16;
        };
    }
    
}
