package pelvitix.skills.witcher.signs.quen;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

/**
 * Third Quen skill, after QuenIntensity: a share of the damage the shield takes is sent back to the attacker.
 */
public class QuenDischarge extends WitcherAbilityType
{
    public static int maxLevel = 3;
    /**
     * Must stay below maxLevel. maxLevel is not a constant, so if INSTANCE came first the
     * constructor would read 0 for it.
     */
    public static final QuenDischarge INSTANCE = new QuenDischarge();

    public QuenDischarge() {
        super(new ResourceLocation("witcherworld", "quen_discharge").m_135815_(), new QuenIntensity(), maxLevel, 28);
    }

    /**
     * Percent of the damage sent back: 10, 20, 30 for levels 1 to 3; any other level returns 10.
     */
    public static int getPercentPerLevel(int level) {
        switch(level) {
            case 1: return 10;
            case 2: return 20;
            case 3: return 30;
            // Levels outside 1 to 3, 0 included, get level 1's 10%.
            default: return 10;
        }
    }
}
