/*
 * A three-level Aard ability with no event handlers; it only passes its name, null, its maxLevel
 * and 0 to WitcherAbilityType.
 */
package pelvitix.skills.witcher.signs.aard;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class FarReachingAard extends WitcherAbilityType {
    public static int maxLevel = 3;

    public static final FarReachingAard INSTANCE = new FarReachingAard();

    public FarReachingAard() {
        super(new ResourceLocation("witcherworld", "far_reaching_aard").m_135815_(), null, maxLevel, 0);
    }
}
