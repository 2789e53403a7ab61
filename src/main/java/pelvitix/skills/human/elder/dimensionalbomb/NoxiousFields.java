/*
 * Declares a three-level skill whose constructor takes DimensionalBomb.INSTANCE, and maps a skill
 * level to a damage percentage.
 */
package pelvitix.skills.human.elder.dimensionalbomb;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class NoxiousFields extends WitcherAbilityType {

    public static final int maxLevel = 3;

    public static final NoxiousFields INSTANCE = new NoxiousFields();

    public NoxiousFields() {
        super(new ResourceLocation("witcherworld", "human_noxious_fields").m_135815_(), DimensionalBomb.INSTANCE, maxLevel, 28);
    }

    /**
     * Level 1 gives 0, level 2 gives 20 and level 3 gives 50; any other level, such as 0 or 4,
     * falls back to 0.
     */
    public static int getDmgPercentPerLevel(int level) {
        return switch (level) {
            case 1 -> 0;
            case 2 -> 20;
            case 3 -> 50;
            default -> 0;
        };
    }

}
