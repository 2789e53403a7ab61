/*
 * Defines the root of the dwarf bomb line: no builder, one level, zero required points, passive
 * with no chaos cost.
 */
package pelvitix.skills.dwarves.bombs;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class DwarfHeavyArtillery extends WitcherAbilityType {

    /**
     * Declared before INSTANCE so the constructor reads 1 rather than 0.
     */
    public static int maxLevel = 1;

    public final static DwarfHeavyArtillery INSTANCE = new DwarfHeavyArtillery();

    public DwarfHeavyArtillery() {
        super(new ResourceLocation("witcherworld", "dwarf_heavy_artillery").m_135815_(), null,  maxLevel, 0);
    }

}
