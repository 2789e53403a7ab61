package pelvitix.skills.sorcerer.lighting;

import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

/**
 * A storm cloud over the target block that strikes the mobs below; it has no prerequisite (null parent).
 */
public class SorcererElectricCloud extends WitcherAbilityType {

    /**
     * A compile-time constant, so INSTANCE below sees 5 whatever the declaration order. The switch
     * in getPercentPerLevel covers exactly these five levels.
     */
    public static final int maxLevel = 5;
    public static final SorcererElectricCloud INSTANCE = new SorcererElectricCloud();

    public SorcererElectricCloud() {
        super(
                new ResourceLocation("witcherworld", "sorcerer_electric_cloud").m_135815_(),
                null,
                maxLevel,
                0, 50,
                AbilityType.AbilityCastType.BLOCK_TARGET
                );
    }

    /**
     * Extra damage in percent for levels 1 to 5; any other level returns 5.
     */
    public static int getPercentPerLevel(int lvl){
        switch (lvl){
            case 1: return 5;
            case 2: return 10;
            case 3: return 17;
            case 4: return 23;
            case 5: return 35;
        }
        // Levels outside 1 to 5, 0 included, fall back to level 1's value.
        return 5;
    }

}
