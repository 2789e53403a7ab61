/*
 * Defines the fixative ability as a three-level singleton linked to PoisonedBlades.INSTANCE
 * through the base constructor, and maps its level to a percentage.
 */
package pelvitix.skills.witcher.alchemy.oils;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class Fixative extends WitcherAbilityType {
    
    /**
     * Declared before INSTANCE, so it already holds 3 when the constructor reads it during class
     * initialisation.
     */
    public static int maxLevel = 3;
    
    public static final Fixative INSTANCE = new Fixative();


    public Fixative() {
        super(new ResourceLocation("witcherworld", "fixative").m_135815_(), PoisonedBlades.INSTANCE, maxLevel, 23);
    }
    
    public static int getPercentPerLevel(int level){
        return switch (level) {
            case 1 -> 33;
            case 2 -> 50;
            case 3 -> 78;
            default -> 33;
        };
    }
    
}
