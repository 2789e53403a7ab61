/*
 * Defines the pyromaniac skill singleton with no linked ability, maximum level 5, 0 as last
 * argument, and a per-level table.
 */
package pelvitix.skills.witcher.signs.igni;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class Pyromaniac extends WitcherAbilityType
{

    public static int maxLevel = 5;
    public static final Pyromaniac INSTANCE = new Pyromaniac();

    public Pyromaniac() {
        super(new ResourceLocation("witcherworld", "pyromaniac").m_135815_(), null, maxLevel, 0);
    }

    /**
     * Gives 20 per level, so level 4 yields 80. Any other level returns 20.
     */
    public static int getProbPerLevel(int level) {
        switch(level) {
            case 1: return 20;
            case 2: return 40;
            case 3: return 60;
            case 4: return 80;
            case 5: return 100;
            default: return 20;
        }
    }

}
