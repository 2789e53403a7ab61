// Stand-in for Minecraft's CauldronInteraction: only what witcherworld calls; not the real class.
package net.minecraft.core.cauldron;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.item.Item;

/**
 * Absent items give null here; Minecraft gives a pass interaction.
 */
public interface CauldronInteraction {
    // WATER: the interactions of a water cauldron (none here)
    Map<Item, CauldronInteraction> f_175607_ = new HashMap<>();
}
