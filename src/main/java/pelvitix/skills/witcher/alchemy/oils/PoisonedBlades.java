package pelvitix.skills.witcher.alchemy.oils;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

/**
 * Prerequisite for Fixative, passed as its parent; it has no parent of its own. An effective oil on
 * a silver sword may poison the target.
 */
public class PoisonedBlades extends WitcherAbilityType
{
    public static int maxLevel = 3;
    /**
     * Must stay below maxLevel. maxLevel is not a constant, so if INSTANCE came first the
     * constructor would pass 0 as the level cap.
     */
    public static final PoisonedBlades INSTANCE = new PoisonedBlades();

    public PoisonedBlades() {
        super(new ResourceLocation("witcherworld", "poisoned_blades").m_135815_(), null, maxLevel, 0);
    }

    /**
     * Chance in percent: 5, 10, 15 for levels 1 to 3; any other level returns 0.
     */
    public static int getChancePerLevel(int level) {
        switch (level) {
            case 1: return 5;
            case 2: return 10;
            case 3: return 15;
            // Unlike the sibling skills, a level outside 1 to 3 gives no chance at all.
            default: return 0;
        }
    }
}
