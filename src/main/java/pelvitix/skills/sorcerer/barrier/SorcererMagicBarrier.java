package pelvitix.skills.sorcerer.barrier;

import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

/**
 * A magic shield raised at the target block; it has no prerequisite (null parent).
 */
public class SorcererMagicBarrier extends WitcherAbilityType {

    public static final int maxLevel = 5;
    public static final SorcererMagicBarrier INSTANCE = new SorcererMagicBarrier();

    public SorcererMagicBarrier() {
        super(
                new ResourceLocation("witcherworld", "sorcerer_magic_barrier").m_135815_(),
                null,
                maxLevel,
                0, 40,
                AbilityType.AbilityCastType.BLOCK_TARGET
                );
    }

    /**
     * Seconds the shield stands: 6, 8, 10, 12, 15 for levels 1 to 5; any other level returns 6.
     */
    public static int getDurationPerLevel(int lvl){
        // Steps of two seconds up to level 4, then three to level 5. A level above 5 falls back to
        // 6, so keep this in step with maxLevel.
        switch (lvl){
            case 1: return 6;
            case 2: return 8;
            case 3: return 10;
            case 4: return 12;
            case 5: return 15;
        }
        return 6;
    }

}
