/*
 * Defines the sorcerer_chaos_regen ability type with a cap of 10 levels and gives the chaos
 * regeneration amount for each level. Its constructor passes SorcererChaosControl.INSTANCE, so
 * that class is loaded first.
 */
package pelvitix.skills.sorcerer.chaos;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class SorcererChaosRegen extends WitcherAbilityType {

    public static final int maxLevel = 10;
    public static final SorcererChaosRegen INSTANCE = new SorcererChaosRegen();

    public SorcererChaosRegen() {
        super(
                new ResourceLocation("witcherworld", "sorcerer_chaos_regen").m_135815_(),
                SorcererChaosControl.INSTANCE,
                maxLevel,
                20,
                0

        );
    }
    /**
     * Level n gives n*10/20, so level 4 gives 40/20 = 2.0. The cast to float comes before the
     * division, which keeps the fraction: level 1 gives 0.5, where int division would give 0.
     * Out-of-range levels return 0.5.
     */
    public static float getChaosRegenPerLevel(int lvl){
        switch (lvl){
            case 1: return (float) 10 /20;
            case 2: return (float) 20 /20;
            case 3: return (float) 30 /20;
            case 4: return (float) 40 /20;
            case 5: return (float) 50/20;
            case 6: return (float) 60/20;
            case 7: return (float) 70/20;
            case 8: return (float) 80 /20;
            case 9: return (float) 90 /20;
            case 10: return (float) 100/20;
        }
        return (float) 10/20;
    }
}
