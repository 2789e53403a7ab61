/*
 * Defines the magic trap skill singleton with maximum level 3 and its per-level table.
 */
package pelvitix.skills.witcher.signs.yrden;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class MagicTrap extends WitcherAbilityType
{
    public static int maxLevel = 3;
    public static final MagicTrap INSTANCE = new MagicTrap();

    public MagicTrap() {
        super(new ResourceLocation("witcherworld", "magic_trap").m_135815_(), null, maxLevel, 0);
    }

    /**
     * Levels 1, 2 and 3 give 5, 15 and 25. Every other level, including 0, gives 0.
     */
    public static int getProbPerLevel(int level) {
        switch (level) {
            case 1: return 5;
            case 2: return 15;
            case 3: return 25;
            default: return 0;
        }
    }
}
