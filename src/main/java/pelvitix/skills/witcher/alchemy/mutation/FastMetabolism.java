/*
 * Declares a three-level ability whose level maps to a small integer value.
 */
package pelvitix.skills.witcher.alchemy.mutation;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

public class FastMetabolism extends WitcherAbilityType {
    public static final int maxLevel = 3;
    public static final FastMetabolism INSTANCE = new FastMetabolism();

    public FastMetabolism() {
        // Reading AcquiredTolerance.INSTANCE initializes that class first; 20 is the final
        // argument.
        super(new ResourceLocation("witcherworld", "fast_metabolism").m_135815_(), AcquiredTolerance.INSTANCE, maxLevel, 20);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Levels 1 to 3 return the level itself; any other level, including 0, returns 3.
     */
    public static int getValuePerLevel(int level) {
        switch (level) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return 3;
        }
    }

}
