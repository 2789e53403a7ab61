/*
 * Declares the in_combats_fires ability with max level 1 and no event handlers of its own, passing
 * a new GriffinSchoolTechniques to the superclass.
 */
package pelvitix.skills.witcher.general;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class InCombatsFires extends WitcherAbilityType {

    public static int maxLevel = 1;
    public InCombatsFires() {
        super(new ResourceLocation("witcherworld", "in_combats_fires").m_135815_(), new GriffinSchoolTechniques(), maxLevel, 0);
    }



    public static final InCombatsFires INSTANCE = new InCombatsFires();
}
