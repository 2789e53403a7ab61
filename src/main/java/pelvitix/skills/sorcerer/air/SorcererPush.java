/*
 * Defines the sorcerer_push ability type in the witcherworld namespace, with a level cap of 5 and
 * the VIEWING cast type, and gives a percentage for each level; one shared object is kept in
 * INSTANCE.
 */
package pelvitix.skills.sorcerer.air;

import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class SorcererPush extends WitcherAbilityType {

    public static final int maxLevel = 5;
    public static final SorcererPush INSTANCE = new SorcererPush();


    public SorcererPush() {
        super(
                new ResourceLocation("witcherworld", "sorcerer_push").m_135815_(),
                null,
                maxLevel,
                0, 20,
                AbilityType.AbilityCastType.VIEWING
                );

    }

    /**
     * Looks up the percentage for levels 1 to 5, so level 3 gives 17. Any other value, including 0
     * or anything above maxLevel, falls through to 5, the same as level 1.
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
