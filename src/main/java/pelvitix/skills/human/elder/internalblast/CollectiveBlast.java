package pelvitix.skills.human.elder.internalblast;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

/**
 * Follows InternalBlast: the blast spreads to mobs around the target.
 */
public class CollectiveBlast extends WitcherAbilityType {

    public static final int maxLevel = 3;
    public static final CollectiveBlast INSTANCE = new CollectiveBlast();

    public CollectiveBlast() {
        super(new ResourceLocation("witcherworld", "human_collective_blast").m_135815_(), InternalBlast.INSTANCE, maxLevel, 40);
    }

    /**
     * Most extra targets: 1, 2, 3 for levels 1 to 3; any other level returns 1.
     */
    public static int getTargetsPerLevel(int level) {
        // Keep in step with maxLevel. A level above 3 falls to the default and gets 1, not 3.
        return switch (level) {
            case 1 -> 1;
            case 2 -> 2;
            case 3 -> 3;
            default -> 1;
        };
    }
}
