/*
 * Defines a one-level ability needing 32 points that follows the battle-axe techniques.
 */
package pelvitix.skills.dwarves.combat;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class DwarfEncouragingScream extends WitcherAbilityType {

    public static int maxLevel = 1;

    public final static DwarfEncouragingScream INSTANCE = new DwarfEncouragingScream();

    public DwarfEncouragingScream() {
        // The builder is a new DwarfBattleAxeTechniques, not its INSTANCE, so the child link lands
        // on that new object.
        super(new ResourceLocation("witcherworld", "dwarf_encouraging_scream").m_135815_(), new DwarfBattleAxeTechniques(), maxLevel, 32);
    }
}
