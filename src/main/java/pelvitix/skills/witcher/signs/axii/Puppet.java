/*
 * A one-level Axii ability with no event handlers; its constructor passes its name, null, maxLevel
 * and 0 upward.
 */
package pelvitix.skills.witcher.signs.axii;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class Puppet extends WitcherAbilityType {
    public static int maxLevel = 1;
    public static final Puppet INSTANCE = new Puppet();

    public Puppet() {
        super(new ResourceLocation("witcherworld", "puppet").m_135815_(), null, maxLevel, 0);
    }
}
