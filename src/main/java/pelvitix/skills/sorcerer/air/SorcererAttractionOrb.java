package pelvitix.skills.sorcerer.air;

import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

/**
 * Follows SorcererPush: an orb at the target block that pulls mobs in.
 */
public class SorcererAttractionOrb extends WitcherAbilityType {

    public static final int maxLevel = 5;
    public static final SorcererAttractionOrb INSTANCE = new SorcererAttractionOrb();

    public SorcererAttractionOrb() {
        super(
                new ResourceLocation("witcherworld", "sorcerer_attraction_orb").m_135815_(),
                SorcererPush.INSTANCE,
                maxLevel,
                20, 60,
                AbilityType.AbilityCastType.BLOCK_TARGET
                );
    }

    /**
     * Seconds the orb stays: 3 to 7 for levels 1 to 5; any other level returns 3.
     */
    public static int getDurationPerLevel(int lvl){
        // Each level adds one second. A level above 5 falls to 3, not 7, so keep this in step with
        // maxLevel.
        switch (lvl){
            case 1: return 3;
            case 2: return 4;
            case 3: return 5;
            case 4: return 6;
            case 5: return 7;
        }
        return 3;
    }

}
