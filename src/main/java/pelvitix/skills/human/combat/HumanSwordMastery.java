/*
 * Declares the five-level human_sword_mastery ability and turns a damage value into the extra
 * damage for a level, using the same table and formula as HumanAxeMastery.
 */
package pelvitix.skills.human.combat;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class HumanSwordMastery extends WitcherAbilityType {

    public static int maxLevel = 5;
    public static final HumanSwordMastery INSTANCE = new HumanSwordMastery();

    public HumanSwordMastery(){
        super(new ResourceLocation("witcherworld","human_sword_mastery").m_135815_(),null,maxLevel,0);
    }



    /**
     * Percent per level is 5, 7, 10, 14 and 16 for levels 1 to 5; 0, negatives and anything above
     * 5 fall back to 5.
     */
    public static int getDamagePerLevel(int i) {
        switch (i) {
            case 1:{
                return 5;
            }
            case 2:{
                return 7;
            }
            case 3:	{
                return 10;
            }
            case 4: {
                return 14;
            }
            case 5:{
                return 16;
            }

            default:{
                return 5;
            }
        }

    }
    /**
     * Returns only the added amount: level 5 with damage 6 gives 16*6/100 = 0.96.
     */
    public static float getDamage(int lvl,float damage){
        return (float) (getDamagePerLevel(lvl)*damage/100);
    }

}
