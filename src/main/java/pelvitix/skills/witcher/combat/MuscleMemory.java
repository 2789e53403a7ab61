/*
 * Defines the muscle memory ability as a five-level singleton and scales a damage value by a
 * per-level percentage.
 */
package pelvitix.skills.witcher.combat;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class MuscleMemory extends WitcherAbilityType {

    public static int maxLevel = 5;
    
    public static final MuscleMemory INSTANCE = new MuscleMemory();


    public MuscleMemory() {
        super(new ResourceLocation("witcherworld", "muscle_memory").m_135815_(), null, maxLevel, 0);
    }
    
    public static int getDamagePerLevel(int level){
        return switch (level){
            case 1 -> 5;
            case 2 -> 10;
            case 3 -> 15;
            case 4 -> 20;
            case 5 -> 25;
            default -> 5;
        };
    }

    /**
     * The multiplication is done in float, so nothing is truncated: level 3 with damage 8 gives 15
     * * 8 / 100 = 1.2.
     */
    public static float getDamage(int lvl, float damage){
        return getDamagePerLevel(lvl) * damage / 100;
    }
    
}
