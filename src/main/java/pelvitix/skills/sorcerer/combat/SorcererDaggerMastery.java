/*
 * Defines the sorcerer_dagger_mastery ability type with 5 levels and turns a level into a
 * percentage of a damage value.
 */
package pelvitix.skills.sorcerer.combat;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class SorcererDaggerMastery extends WitcherAbilityType {

    public static int maxLevel = 5;
    public static final SorcererDaggerMastery INSTANCE = new SorcererDaggerMastery();

    public SorcererDaggerMastery() {
        super(
                new ResourceLocation("witcherworld", "sorcerer_dagger_mastery").m_135815_(),
                null,
                maxLevel,
                0
        );
    }
    /**
     * Gives the percentage for levels 1 to 5, for example 10 at level 3. Any other level returns
     * 5.
     */
    public static int getDamagePerLevel(int lvl) {
        switch (lvl) {
            case 1:return 5;
            case 2:return 7;
            case 3:return 10;
            case 4:return 14;
            case 5:return 16;
        }
        return 5;
    }
    /**
     * The int percentage times the float damage is computed in float. For example, level 3 with
     * damage 8.0 gives 10*8.0/100 = 0.8.
     */
    public static float getDamage(int lvl,float damage) {
        return getDamagePerLevel(lvl) * damage / 100;
    }

}
