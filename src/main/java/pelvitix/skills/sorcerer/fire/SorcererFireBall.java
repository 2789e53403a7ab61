/*
 * Defines the sorcerer_fire_ball ability type with 5 levels and the VIEWING cast type, and gives a
 * percentage for each level. The shared object is kept in INSTANCE, which SorcererFireRain passes
 * to its own constructor.
 */
package pelvitix.skills.sorcerer.fire;

import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class SorcererFireBall extends WitcherAbilityType {

    public static final int maxLevel = 5;
    public static final SorcererFireBall INSTANCE = new SorcererFireBall();


    public SorcererFireBall() {
        super(
                new ResourceLocation("witcherworld", "sorcerer_fire_ball").m_135815_(),
                null,
                maxLevel,
                0, 20,
                AbilityType.AbilityCastType.VIEWING
                );

    }

    /**
     * Gives the percentage for levels 1 to 5, rising from 5 to 35, for example 23 at level 4. Any
     * other level returns 5.
     */
    public static int getPercentPerLevel(int lvl){
        switch (lvl){
            case 1: return 5;
            case 2: return 10;
            case 3: return 17;
            case 4: return 23;
            case 5: return 35;
        }
        return 5;
    }

}
