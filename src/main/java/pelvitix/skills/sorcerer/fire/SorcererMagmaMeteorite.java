/*
 * Defines the sorcerer_magma_meteorite ability type with 5 levels and the BLOCK_TARGET cast type,
 * and gives a percentage for each level.
 */
package pelvitix.skills.sorcerer.fire;

import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class SorcererMagmaMeteorite extends WitcherAbilityType {

    public static final int maxLevel = 5;
    public static final SorcererMagmaMeteorite INSTANCE = new SorcererMagmaMeteorite();


    public SorcererMagmaMeteorite() {
        // Passes a newly built SorcererFireRain here, not SorcererFireRain.INSTANCE, so it is a
        // different object from the shared one.
        super(
                new ResourceLocation("witcherworld", "sorcerer_magma_meteorite").m_135815_(),
                new SorcererFireRain(),
                maxLevel,
                40, 130,
                AbilityType.AbilityCastType.BLOCK_TARGET
                );

    }

    /**
     * These values go past 100, for example 280 at level 4 and 450 at level 5. Any other level
     * returns 20, the same as level 1.
     */
    public static int getPercentPerLevel(int lvl){
        switch (lvl){
            case 1: return 20;
            case 2: return 50;
            case 3: return 130;
            case 4: return 280;
            case 5: return 450;
        }
        return 20;
    }

}
