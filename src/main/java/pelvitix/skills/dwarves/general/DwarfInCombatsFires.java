/*
 * Declares the single-level dwarf_in_combats_fires ability with no handlers of its own; the
 * constructor links it to a DwarfSurvivalInstinct object and passes a trailing 0.
 */
package pelvitix.skills.dwarves.general;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class DwarfInCombatsFires extends WitcherAbilityType {
    public static int maxLevel = 1;
    public static final DwarfInCombatsFires INSTANCE = new DwarfInCombatsFires();
    public DwarfInCombatsFires(){
        super(new ResourceLocation("witcherworld","dwarf_in_combats_fires").m_135815_(),new DwarfSurvivalInstinct(),maxLevel,0);
    }

}
