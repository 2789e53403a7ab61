/*
 * Declares a three-level skill built on a new Penitence object, with two lookup tables indexed by
 * skill level: a range and a damage percentage.
 */
package pelvitix.skills.human.elder.distortion;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class PenitenceIntensity extends WitcherAbilityType {

    public static int maxLevel = 3;
    public static final PenitenceIntensity INSTANCE = new PenitenceIntensity();

    public PenitenceIntensity() {
        super(new ResourceLocation("witcherworld", "human_penitence_intensity").m_135815_(), new Penitence(), maxLevel, 23);
    }

    /**
     * Unknown levels such as 0 or 4 fall back to the level-1 values, here and in
     * getDmgPercentPerLevel, so they give range 2 and 20 percent damage.
     */
    public static int getRangePerLevel(int level) {
        switch (level) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                return 2;
        }
    }

    public static int getDmgPercentPerLevel(int level) {
        switch (level) {
            case 1:
                return 20;
            case 2:
                return 50;
            case 3:
                return 100;
            default:
                return 20;
        }
    }
}
