/*
 * Defines a one-level ability needing 32 points that follows the hammer techniques.
 */
package pelvitix.skills.dwarves.combat;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class DwarfProvocativeScream extends WitcherAbilityType {

    public static int maxLevel = 1;

    public final static DwarfProvocativeScream INSTANCE = new DwarfProvocativeScream();

    public DwarfProvocativeScream() {
        // The builder is a new DwarfHammerTechniques, not its INSTANCE, so the child link lands on
        // that new object.
        super(new ResourceLocation("witcherworld", "dwarf_provocative_scream").m_135815_(), new DwarfHammerTechniques(), maxLevel, 32);
    }

}
