/*
 * Declares a five-level skill cast with the ENTITY_TARGET type, and maps its level to a damage
 * percentage.
 */
package pelvitix.skills.human.elder.internalblast;

import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class InternalBlast extends WitcherAbilityType {

    public static final int maxLevel = 5;
    public static final InternalBlast INSTANCE = new InternalBlast();

    public InternalBlast() {
        super(new ResourceLocation("witcherworld", "human_internal_blast").m_135815_(), null, maxLevel, 30, 60f, AbilityType.AbilityCastType.ENTITY_TARGET);
    }

    /**
     * Each level adds 5, from 10 at level 1 up to 30 at level 5. Any other level, such as 0 or 6,
     * gives 20, not the level-1 value.
     */
    public static int getDmgPercentPerLevel(int level) {
        return switch (level) {
            case 1 -> 10;
            case 2 -> 15;
            case 3 -> 20;
            case 4 -> 25;
            case 5 -> 30;
            default -> 20;
        };
    }

}
