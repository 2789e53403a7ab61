/*
 * Defines the sorcerer_fire_rain ability type with 5 levels and the BLOCK_TARGET cast type, and
 * gives a percentage for each level. Its constructor passes SorcererFireBall.INSTANCE, so that
 * class is loaded first.
 */
package pelvitix.skills.sorcerer.fire;

import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class SorcererFireRain extends WitcherAbilityType {

    public static final int maxLevel = 5;
    public static final SorcererFireRain INSTANCE = new SorcererFireRain();

    public SorcererFireRain() {
        super(
                new ResourceLocation("witcherworld", "sorcerer_fire_rain").m_135815_(),
                SorcererFireBall.INSTANCE,
                maxLevel,
                20, 90,
                AbilityType.AbilityCastType.BLOCK_TARGET
                );

    }

    /**
     * Gives the percentage for levels 1 to 5, rising from 3 to 45, for example 13 at level 3. Any
     * other level, including 0, falls back to 3, the same as level 1.
     */
    public static int getPercentPerLevel(int lvl){
        switch (lvl){
            case 1: return 3;
            case 2: return 5;
            case 3: return 13;
            case 4: return 25;
            case 5: return 45;
        }
        return 3;
    }

}
