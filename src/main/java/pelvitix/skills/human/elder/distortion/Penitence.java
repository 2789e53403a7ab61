package pelvitix.skills.human.elder.distortion;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

/**
 * Follows ElderDash: the dash hurts the mobs it runs through.
 */
public class Penitence extends WitcherAbilityType {

    /**
     * This is declared before INSTANCE because static fields are set in order and maxLevel isn't a
     * constant. Moved below, the constructor would read 0.
     */
    public static int maxLevel = 3;
    public static final Penitence INSTANCE = new Penitence();

    public Penitence() {
        super(new ResourceLocation("witcherworld", "human_penitence").m_135815_(), ElderDash.INSTANCE, maxLevel, 12);
    }

    /**
     * Most mobs hit by one dash: 1, 2, 3 for levels 1 to 3; any other level returns 1.
     */
    public static int getCountPerLevel(int level) {
        // Keep in step with maxLevel. A level above 3 falls to the default and gets 1, not 3.
        switch (level) {
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            default: return 1;
        }
    }
}
