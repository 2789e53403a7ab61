/*
 * A five-level Aard ability whose constructor passes its name, a newly built AardIntensity, its
 * maxLevel and 28 to WitcherAbilityType.
 */
package pelvitix.skills.witcher.signs.aard;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class ShockWave extends WitcherAbilityType {
    public static int maxLevel = 5;

    public static final ShockWave INSTANCE = new ShockWave();

    public ShockWave() {
        super(new ResourceLocation("witcherworld", "shock_wave").m_135815_(), new AardIntensity(), maxLevel, 28);
    }

    /**
     * Returns 40 per level for levels 1 to 5, so level 4 gives 160; any other level gives 40.
     */
    public int getDamagePerLevel(int level) {
        return switch (level) {
            case 1 -> 40;
            case 2 -> 80;
            case 3 -> 120;
            case 4 -> 160;
            case 5 -> 200;
            default -> 40;
        };
    }
}
